/*
 * Exercises KitManager and Kit with two kits, Core and Feature, where Feature is annotated as
 * depending on Core. The test itself is the callback, so kit hooks and callbacks append to one
 * events list whose order is asserted. It checks that run order follows dependencies, that results
 * reach onPostExecute before the callback, that a kit refusing in onPreExecute is cancelled, and
 * how compareTo orders annotated and plain kits.
 */
package d.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import d.a.a.a.n.c.DependsOn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KitTest implements InitializationCallback<String> {
	final List<String> events = new ArrayList<>();

	class Base extends Kit<String> {
		boolean ready = true;

		protected String doInBackground() {
			events.add("run " + getIdentifier());
			return getIdentifier();
		}

		public String getIdentifier() { return getClass().getSimpleName(); }
		public String getVersion() { return "1"; }
		protected void onPostExecute(String result) { events.add("post " + result); }
		protected void onCancelled(String result) { events.add("cancelled " + result); }
		protected boolean onPreExecute() { return ready; }
	}

	class Core extends Base {
	}

	@DependsOn(Core.class)
	class Feature extends Base {
	}

	public void success(String result) { events.add("success " + result); }
	public void failure(Exception exception) { events.add("failure " + exception.getMessage()); }

	private void start(Kit... kits) throws Exception {
		// Waiting on an empty task returns once every earlier task on that single-thread executor
		// has finished; idling the main looper then delivers the posted post-execute steps.
		KitManager.start(RuntimeEnvironment.getApplication(), this, kits).getExecutor().submit(() -> { }).get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void kitsRunAfterTheirDependenciesAndReportTheirResults() throws Exception {
		Core core = new Core();
		Feature feature = new Feature();
		start(feature, core);
		// Both background runs come before any post step because the main looper is idled only
		// after the executor drains.
		assertEquals(List.of("run Core", "run Feature", "post Core", "success Core", "post Feature", "success Feature"), events);
		assertEquals(List.of(core.task), new ArrayList<>(feature.getDependencies()));
		assertEquals(0, core.getDependencies().size());
		File files = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".Fabric/Core");
		assertEquals(files, core.getContext().getFilesDir());
	}

	@Test
	public void kitThatSaysNoIsCancelledAndNeverRuns() throws Exception {
		Core core = new Core();
		core.ready = false;
		start(core);
		assertEquals(List.of("cancelled null", "failure Core was cancelled"), events);
	}

	@Test
	public void dependentsComeAfterTheirDependenciesAndAnnotatedAfterPlain() {
		Core core = new Core();
		Feature feature = new Feature();
		Base plain = new Base();
		assertEquals(1, feature.compareTo(core));
		assertEquals(-1, core.compareTo(feature));
		assertEquals(1, feature.compareTo(plain));
		assertEquals(-1, plain.compareTo(feature));
		assertEquals(0, plain.compareTo(core));
	}
}
