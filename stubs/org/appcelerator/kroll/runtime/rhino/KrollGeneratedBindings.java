// Stand-in for the Kroll runtime's record of the prototype classes that hold a shared prototype, which it
// disposes when it is torn down; this runtime lives as long as the app, so nothing is kept.
package org.appcelerator.kroll.runtime.rhino;

public class KrollGeneratedBindings
{
	public static void registerUsedPrototypeClass(Class<? extends Proxy> prototypeClass)
	{
	}
}
