// Stand-in for the Kroll runtime's table of script bindings: a Java class name to the prototype class that binds it.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;

public class KrollBindings
{
	private static final HashMap<String, Class<? extends Proxy>> externalBindings = new HashMap<String, Class<? extends Proxy>>();

	public static void addExternalBinding(String name, Class<? extends Proxy> binding)
	{
		externalBindings.put(name, binding);
	}

	public static Class<? extends Proxy> getExternalBinding(String name)
	{
		return externalBindings.get(name);
	}
}
