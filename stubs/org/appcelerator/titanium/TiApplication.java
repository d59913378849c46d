// Stand-in for the Titanium framework's application class: app info, the two property stores and the
// current activity, with the hooks the generated application calls.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

import org.appcelerator.kroll.common.Log;

public abstract class TiApplication extends Application
{
	private static final String TAG = "TiApplication";
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	private TiProperties systemProperties;
	private TiProperties appProperties;
	private Activity currentActivity;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		systemProperties = new TiProperties(this, "titanium");
		appProperties = new TiProperties(this, "ti.app");
	}

	public TiProperties getSystemProperties()
	{
		return systemProperties;
	}

	public TiProperties getAppProperties()
	{
		return appProperties;
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	public void postAppInfo()
	{
		Log.d(TAG, "App " + appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getId() + ")");
	}

	public void postOnCreate()
	{
		Log.d(TAG, "Application created, stylesheet " + stylesheet.getClass().getName());
	}

	public Activity getCurrentActivity()
	{
		return currentActivity;
	}

	void setCurrentActivity(Activity activity)
	{
		currentActivity = activity;
	}

	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
