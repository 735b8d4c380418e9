package d.a.a.a;

import android.os.AsyncTask;

import d.a.a.a.n.c.Dependency;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

// Runs one kit; its result reaches onPostExecute and the callback on the main thread.
class InitializationTask<Result> extends AsyncTask<Void, Void, Result> implements Dependency
{
	private final Kit<Result> kit;
	private final Collection<Dependency> dependencies = new ArrayList<>();

	InitializationTask(Kit<Result> kit)
	{
		this.kit = kit;
	}

	Collection<Dependency> getDependencies()
	{
		return dependencies;
	}

	// A kit whose onPreExecute() says no is cancelled instead of run.
	void start(Executor executor, Void... params)
	{
		// Checked on the calling thread, so a declined kit never reaches the executor.
		if (kit.onPreExecute())
		{
			executeOnExecutor(executor, params);
		}
		else
		{
			// The result is null because nothing ran, yet the callback still hears of a failure.
			kit.onCancelled(null);
			kit.initializationCallback.failure(new Exception(kit.getIdentifier() + " was cancelled"));
		}
	}

	@Override
	protected Result doInBackground(Void... params)
	{
		return kit.doInBackground();
	}

	@Override
	protected void onPostExecute(Result result)
	{
		kit.onPostExecute(result);
		// Runs after the kit's own onPostExecute.
		kit.initializationCallback.success(result);
	}
}
