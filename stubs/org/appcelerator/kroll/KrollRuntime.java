// Stand-in for the Kroll runtime's base class: the one runtime of the app, which runs its scripts.
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime
{
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
		runtime.initRuntime();
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}

	/**
	 * Makes an object of the class with its no-argument constructor, as the runtime makes modules and proxies.
	 */
	public static <T> T newInstance(Class<T> type)
	{
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Unable to create " + type.getName(), e);
		}
	}

	protected abstract void initRuntime();

	public abstract void runModule(String source, String filename);
}
