// Stand-in for the Kroll runtime's module base class and its table of custom module infos.
package org.appcelerator.kroll;

import java.util.HashMap;

public class KrollModule extends KrollProxy
{
	private static final HashMap<String, KrollModuleInfo> customModuleInfos = new HashMap<String, KrollModuleInfo>();

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfos.put(info.getId(), info);
	}

	public static KrollModuleInfo getCustomModuleInfo(String id)
	{
		return customModuleInfos.get(id);
	}
}
