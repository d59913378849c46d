// Stand-in for the Kroll runtime's base prototype of module script objects: it gives scripts addEventListener.
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Undefined;

public class KrollModulePrototype extends Proxy
{
	private static final String CLASS_TAG = "KrollModule";
	private static final int Id_addEventListener = 1;
	private static KrollModulePrototype krollModulePrototype;

	public static KrollModulePrototype getProxyPrototype()
	{
		if (krollModulePrototype == null) {
			krollModulePrototype = new KrollModulePrototype();
		}
		return krollModulePrototype;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return KrollProxy.createProxy(KrollModule.class, getRhinoObject(), args, creationUrl);
	}

	@Override
	protected int getMaxPrototypeId()
	{
		return Id_addEventListener;
	}

	@Override
	protected int findPrototypeId(String s)
	{
		// Only addEventListener is defined on this stub's prototype; Titanium's proxies also give
		// scripts removeEventListener and fireEvent.
		return "addEventListener".equals(s) ? Id_addEventListener : 0;
	}

	@Override
	protected void initPrototypeId(int id)
	{
		initPrototypeMethod(CLASS_TAG, id, "addEventListener", 2);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
		while (thisObj != null && !(thisObj instanceof Proxy)) {
			thisObj = thisObj.getPrototype();
		}
		((Proxy) thisObj).getProxy().addEventListener(ScriptRuntime.toString(args[0]), (Function) args[1]);
		return Undefined.instance;
	}

	@Override
	public String getClassName()
	{
		return CLASS_TAG;
	}
}
