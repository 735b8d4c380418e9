package d.a.a.a;

import android.content.Context;

import d.a.a.a.n.b.s;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Starts kits, each after the kits it depends on.
public class c_2
{
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	ExecutorService b()
	{
		return executor;
	}

	public static c_2 start(Context context, f callback, Kit... kits)
	{
		c_2 manager = new c_2();
		s idManager = new s();
		Arrays.sort(kits);
		for (Kit kit : kits)
		{
			for (Kit other : kits)
			{
				if (other != kit && kit.b(other))
				{
					kit.c.b().add(other.c);
				}
			}
			kit.a(context, manager, callback, idManager);
		}
		for (Kit kit : kits)
		{
			kit.p();
		}
		return manager;
	}
}
