// Stand-in for the Kroll runtime's build configuration: whether debug lines are logged.
package org.appcelerator.kroll.common;

public class TiConfig
{
	public static final boolean LOGD = false;
}
