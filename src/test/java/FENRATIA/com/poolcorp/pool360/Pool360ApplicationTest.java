/*
 * Starts the app under Robolectric and checks what start-up must produce: the application class
 * from the manifest, its name, version and id, its deploy-type and root-finish properties, the
 * barcode binding and both module infos. It also checks how the launch activity behaves as task
 * root and when it is not, and which asset paths can be read.
 */
package FENRATIA.com.poolcorp.pool360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ti.barcode.BarcodeModulePrototype;

@RunWith(RobolectricTestRunner.class)
public class Pool360ApplicationTest
{
	@Test
	public void startsFromTheManifestAndLaunches()
	{
		// The instanceof check passes only if the manifest names the app's own application class.
		TiApplication app = (TiApplication) RuntimeEnvironment.getApplication();
		assertTrue(app instanceof Pool360Application);
		assertEquals("POOL360 2.7 FENRATIA.com.poolcorp.pool360", app.getAppInfo().getName() + " "
			+ app.getAppInfo().getVersion() + " " + app.getAppInfo().getId());
		// The deploy type must read "production" in both the system and the app properties.
		assertEquals("production", app.getSystemProperties().getString("ti.deploytype", null));
		assertEquals("production", app.getAppProperties().getString("ti.deploytype", null));
		// Because the default is false, the assertion fails whether the flag is missing or is
		// false.
		assertTrue(app.getAppProperties().getBool("ti.android.bug2373.finishfalseroot", false));
		// This passes only if start-up registered the module's Java class name against its
		// prototype class before any script ran.
		assertSame(BarcodeModulePrototype.class, KrollBindings.getExternalBinding("ti.barcode.BarcodeModule"));
		assertEquals("map", KrollModule.getCustomModuleInfo("ti.map").getName());
		assertEquals("barcode", KrollModule.getCustomModuleInfo("ti.barcode").getName());

		// setup drives create, start and resume. The activity must stay open and become the
		// current activity, which BarcodeModule.capture launches from.
		Pool360Activity activity = Robolectric.buildActivity(Pool360Activity.class).setup().get();
		assertFalse(activity.isFinishing());
		assertSame(activity, app.getCurrentActivity());
	}

	@Test
	public void finishesWhenNotTheTaskRoot()
	{
		ActivityController<Pool360Activity> controller = Robolectric.buildActivity(Pool360Activity.class);
		// isTaskRoot is set to false before create, and create alone is enough for the activity to
		// finish itself.
		shadowOf(controller.get()).setIsTaskRoot(false);
		assertTrue(controller.create().get().isFinishing());
	}

	@Test
	public void readsOnlyListedAssets()
	{
		// The decoder is not shipped, so a listed script reads as "".
		assertEquals("", KrollAssetHelper.readAsset("app.js"));
		assertEquals("", KrollAssetHelper.readAsset("app/views/barcode_view.js"));
		// An unlisted path gives null, unlike the empty string of a listed one, so the Resources/
		// prefix is not part of the listed names.
		assertNull(KrollAssetHelper.readAsset("Resources/app.js"));
	}
}
