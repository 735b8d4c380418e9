/*
 * Renders MainActivity with native graphics at the position given by the system property
 * "position", or 0 when it is unset. It prints the first page text and the counter, then writes a
 * PNG of the whole window to target/screen.png. It asserts nothing and only produces output.
 */
package com.torvivan.kannadastatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Intent intent = new Intent().putExtra("position", Integer.getInteger("position", 0));
		Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup pager = activity.findViewById(R.id.pager1);
		TextView indicator = activity.findViewById(R.id.container);
		System.out.println(((TextView) pager.getChildAt(0)).getText() + " " + indicator.getText());
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; ARGB_8888 keeps full colour and alpha.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Quality 100 has no effect for lossless PNG; the target folder must already exist or the
		// stream cannot be opened.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
	}
}
