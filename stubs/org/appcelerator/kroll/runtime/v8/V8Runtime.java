// Stand-in for the Kroll runtime on V8, which the JVM cannot load: it runs scripts in Rhino, in interpreted
// mode as Android loads no generated classes, bootstraps the external modules, and gives scripts require().
package org.appcelerator.kroll.runtime.v8;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class V8Runtime extends KrollRuntime
{
	private final LinkedHashMap<String, Class<? extends KrollExternalModule>> externalModules = new LinkedHashMap<String, Class<? extends KrollExternalModule>>();
	private final HashMap<String, Scriptable> modules = new HashMap<String, Scriptable>();
	private ScriptableObject scope;

	public void addExternalModule(String libName, Class<? extends KrollExternalModule> moduleClass)
	{
		externalModules.put(libName, moduleClass);
	}

	@Override
	protected void initRuntime()
	{
		Context cx = enter();
		try {
			scope = cx.initStandardObjects();
			scope.defineProperty("require", new LambdaFunction(scope, "require", 1,
				(c, s, thisObj, args) -> require(ScriptRuntime.toString(args, 0))), ScriptableObject.DONTENUM);
		} finally {
			Context.exit();
		}
		for (Class<? extends KrollExternalModule> moduleClass : externalModules.values()) {
			newInstance(moduleClass).bootstrap();
		}
	}

	@Override
	public void runModule(String source, String filename)
	{
		Context cx = enter();
		try {
			cx.evaluateString(scope, source, filename, 1, null);
		} finally {
			Context.exit();
		}
	}

	/**
	 * Finds the module's info by id, and the binding of its class (id + "." + Name + "Module"); the first
	 * object of the binding becomes its shared prototype, and the module's object is made from it.
	 */
	private Scriptable require(String id)
	{
		if (!modules.containsKey(id)) {
			KrollModuleInfo info = KrollModule.getCustomModuleInfo(id);
			Class<? extends Proxy> binding = info == null ? null : KrollBindings.getExternalBinding(
				id + "." + Character.toUpperCase(info.getName().charAt(0)) + info.getName().substring(1) + "Module");
			if (binding == null) {
				throw ScriptRuntime.constructError("Error", "Requested module not found: " + id);
			}
			Proxy prototype = newInstance(binding);
			prototype.setParentScope(scope);
			modules.put(id, (Scriptable) prototype.jsConstructor(scope, ScriptRuntime.emptyArgs));
		}
		return modules.get(id);
	}

	private static Context enter()
	{
		Context cx = Context.enter();
		cx.setOptimizationLevel(-1);
		return cx;
	}
}
