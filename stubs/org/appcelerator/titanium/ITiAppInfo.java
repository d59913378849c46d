// Stand-in for the Titanium framework's app-info interface: the getters the generated app info overrides.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getId();
	String getName();
	String getVersion();
	String getPublisher();
	String getUrl();
	String getCopyright();
	String getDescription();
	String getIcon();
	boolean isAnalyticsEnabled();
	String getGUID();
	boolean isFullscreen();
	boolean isNavBarHidden();
}
