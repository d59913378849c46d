/*
 * Gives the Titanium runtime fixed application metadata through ITiAppInfo, and its constructor
 * writes startup flags into the application's system and app property stores. Every getter returns
 * a literal, so identity, version and display settings change only by editing this code. The
 * constructor dereferences both property stores, so they must be non-null.
 */
package FENRATIA.com.poolcorp.pool360;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class Pool360AppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public Pool360AppInfo(TiApplication app)
	{
		TiProperties appSystemProperties = app.getSystemProperties();
		TiProperties appAppProperties = app.getAppProperties();
		// The same flag goes into both stores so that a lookup in either one reads true.
		appSystemProperties.setBool("ti.android.bug2373.finishfalseroot", true);
		appAppProperties.setBool("ti.android.bug2373.finishfalseroot", true);
	
		// Deploy type is mirrored in the same way, so both stores report production.
		appSystemProperties.setString("ti.deploytype", "production");
		appAppProperties.setString("ti.deploytype", "production");
	}

	@Override
	public String getId()
	{
		return "FENRATIA.com.poolcorp.pool360";
	}

	@Override
	public String getName()
	{
		return "POOL360";
	}

	@Override
	public String getVersion()
	{
		return "2.7";
	}

	@Override
	public String getPublisher()
	{
		return "Acme Supply Group";
	}

	@Override
	public String getUrl()
	{
		return "http://portal.example";
	}

	@Override
	public String getCopyright()
	{
		return " 2011 Copyright (c) 2011 EXAMPLECORP";
	}

	@Override
	public String getDescription()
	{
		return "EXAMPLECORP Inc. B2B Ordering system for mobile smart phones. The app give the service professional information about lifestyle products while on the job site or on the road.";
	}

	@Override
	public String getIcon()
	{
		return "appicon.png";
	}

	@Override
	public boolean isAnalyticsEnabled()
	{
		// Analytics are disabled by a constant rather than by a property.
		return false;
	}
	
	@Override
	public String getGUID()
	{
		return "00000000-0000-0000-0000-000000000000";
	}
	
	@Override
	public boolean isFullscreen()
	{
		return false;
	}
	
	@Override
	public boolean isNavBarHidden()
	{
		return false;
	}
}
