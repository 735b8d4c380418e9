/*
 * Wraps a context so each kit gets its own folder under the app's files directory and its own
 * prefixed preference names.
 */
package d.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.io.File;

// Files under the kit's path, preferences under its identifier.
class KitContext extends ContextWrapper
{
	private final String identifier;
	private final String path;

	KitContext(Context context, String identifier, String path)
	{
		super(context);
		this.identifier = identifier;
		this.path = path;
	}

	@Override
	public File getFilesDir()
	{
		File dir = new File(super.getFilesDir(), path);
		// Created on every call, so callers can write into it directly.
		dir.mkdirs();
		return dir;
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode)
	{
		// For identifier Core, the name "prefs" opens "Core:prefs".
		return super.getSharedPreferences(identifier + ":" + name, mode);
	}
}
