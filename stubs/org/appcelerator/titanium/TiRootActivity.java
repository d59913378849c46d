// Stand-in for the Titanium framework's root activity: it checks the task root, reads app.js through the
// asset helper, runs it in the runtime, and hands the results of activities it starts to their handlers.
package org.appcelerator.titanium;

import java.util.HashMap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class TiRootActivity extends Activity implements TiActivitySupport
{
	private final HashMap<Integer, TiActivityResultHandler> resultHandlers = new HashMap<Integer, TiActivityResultHandler>();
	private int lastResultCode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TiApplication app = (TiApplication) getApplication();
		app.setCurrentActivity(this);
		app.verifyCustomModules(this);
		if (!isTaskRoot() && app.getSystemProperties().getBool("ti.android.bug2373.finishfalseroot", false)) {
			finish();
			return;
		}
		KrollRuntime.getInstance().runModule(KrollAssetHelper.readAsset("app.js"), "app://app.js");
	}

	public int getUniqueResultCode()
	{
		return ++lastResultCode;
	}

	public void launchActivityForResult(Intent intent, int code, TiActivityResultHandler handler)
	{
		resultHandlers.put(code, handler);
		try {
			startActivityForResult(intent, code);
		} catch (Exception e) {
			resultHandlers.remove(code).onError(this, code, e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		TiActivityResultHandler handler = resultHandlers.remove(requestCode);
		if (handler != null) {
			handler.onResult(this, requestCode, resultCode, data);
		}
	}
}
