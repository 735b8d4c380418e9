/*
 * Sorts the kits and gives each one the tasks of the other kits it depends on, plus one shared
 * manager, callback and IdManager. Only after all kits are injected does it initialize each in
 * sorted order.
 */
package d.a.a.a;

import android.content.Context;

import d.a.a.a.n.b.IdManager;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Starts kits, dependencies first.
public class KitManager
{
	/**
	 * With a single thread, anything submitted here runs after all earlier submissions.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	ExecutorService getExecutor()
	{
		return executor;
	}

	public static KitManager start(Context context, InitializationCallback callback, Kit... kits)
	{
		KitManager manager = new KitManager();
		IdManager idManager = new IdManager();
		Arrays.sort(kits);
		for (Kit kit : kits)
		{
			for (Kit other : kits)
			{
				if (other != kit && kit.dependsOn(other))
				{
					kit.getDependencies().add(other.task);
				}
			}
			kit.inject(context, manager, callback, idManager);
		}
		for (Kit kit : kits)
		{
			kit.initialize();
		}
		return manager;
	}
}
