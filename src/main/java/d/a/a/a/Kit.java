package d.a.a.a;

import android.content.Context;

import d.a.a.a.n.b.IdManager;
import d.a.a.a.n.c.Dependency;
import d.a.a.a.n.c.DependsOn;

import java.io.File;
import java.util.Collection;

/**
 * The natural order puts a kit after the kits its annotation names, and annotated kits after
 * unannotated ones.
 */
public abstract class Kit<Result> implements Comparable<Kit>
{
	Context context;
	KitManager b;
	IdManager idManager;
	InitializationTask<Result> c = new InitializationTask<>(this);
	InitializationCallback<Result> initializationCallback;
	/**
	 * This is read once from the runtime class, and it is null when the annotation is absent.
	 */
	final DependsOn g = getClass().getAnnotation(DependsOn.class);

	protected abstract Result doInBackground();

	public abstract String getIdentifier();

	public abstract String getVersion();

	protected void onPostExecute(Result result)
	{
	}

	protected void onCancelled(Result result)
	{
	}

	protected boolean q()
	{
		return true;
	}

	public Context getContext()
	{
		return context;
	}

	public KitManager j()
	{
		return b;
	}

	protected IdManager getIdManager()
	{
		return idManager;
	}

	/**
	 * With identifier "x" and a "/" separator this gives ".Fabric/x".
	 */
	public String getPath()
	{
		return ".Fabric" + File.separator + getIdentifier();
	}

	protected Collection<Dependency> getDependencies()
	{
		return c.b();
	}

	// Whether this class carries the dependency annotation.
	boolean o()
	{
		return g != null;
	}

	// True if the annotation lists a type that the given kit is assignable to.
	boolean b(Kit kit)
	{
		if (o())
		{
			Class[] value = g.value();
			for (Class type : value)
			{
				if (type.isAssignableFrom(kit.getClass()))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A kit that depends on the other compares greater, so an ascending sort puts its dependencies
	 * before it.
	 */
	@Override
	public int compareTo(Kit kit)
	{
		if (b(kit))
		{
			return 1;
		}
		if (kit.b(this))
		{
			return -1;
		}
		if (o() && !kit.o())
		{
			return 1;
		}
		if (!o() && kit.o())
		{
			return -1;
		}
		return 0;
	}

	// Stores the collaborators and wraps the context with this kit's identifier and path.
	void a(Context context, KitManager manager, InitializationCallback<Result> callback, IdManager idManager)
	{
		this.b = manager;
		this.context = new KitContext(context, getIdentifier(), getPath());
		this.initializationCallback = callback;
		this.idManager = idManager;
	}

	// Runs the task on the executor provided by the manager.
	final void p()
	{
		c.a(b.b(), new Void[]{null});
	}
}
