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
	KitManager manager;
	IdManager idManager;
	InitializationTask<Result> task = new InitializationTask<>(this);
	InitializationCallback<Result> initializationCallback;
	/**
	 * This is read once from the runtime class, and it is null when the annotation is absent.
	 */
	final DependsOn annotation = getClass().getAnnotation(DependsOn.class);

	protected abstract Result doInBackground();

	public abstract String getIdentifier();

	public abstract String getVersion();

	protected void onPostExecute(Result result)
	{
	}

	protected void onCancelled(Result result)
	{
	}

	protected boolean onPreExecute()
	{
		return true;
	}

	public Context getContext()
	{
		return context;
	}

	public KitManager getManager()
	{
		return manager;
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
		return task.getDependencies();
	}

	// Whether this class carries the dependency annotation.
	boolean isAnnotated()
	{
		return annotation != null;
	}

	// True if the annotation lists a type that the given kit is assignable to.
	boolean dependsOn(Kit kit)
	{
		if (isAnnotated())
		{
			for (Class type : annotation.value())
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
		if (dependsOn(kit))
		{
			return 1;
		}
		if (kit.dependsOn(this))
		{
			return -1;
		}
		if (isAnnotated() && !kit.isAnnotated())
		{
			return 1;
		}
		if (!isAnnotated() && kit.isAnnotated())
		{
			return -1;
		}
		return 0;
	}

	// Stores the collaborators and wraps the context with this kit's identifier and path.
	void inject(Context context, KitManager manager, InitializationCallback<Result> callback, IdManager idManager)
	{
		this.manager = manager;
		this.context = new KitContext(context, getIdentifier(), getPath());
		this.initializationCallback = callback;
		this.idManager = idManager;
	}

	// Runs the task on the executor provided by the manager.
	final void initialize()
	{
		task.start(manager.getExecutor(), new Void[]{null});
	}
}
