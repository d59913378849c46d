// Stand-in for the Kroll runtime's Rhino script object: generated prototypes extend it, and it hands property
// access on to its Java proxy.
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.KrollRuntime;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public abstract class Proxy extends IdScriptableObject
{
	protected boolean isModule;
	private KrollProxySupport proxy;

	public Proxy()
	{
		activatePrototypeMap(getMaxPrototypeId());
	}

	protected abstract int getMaxPrototypeId();

	protected abstract KrollProxySupport createProxy(String creationUrl, Object[] args);

	/**
	 * Makes a new script object of this class in the scope, with its Java proxy.
	 */
	public Object jsConstructor(Scriptable scope, Object[] args)
	{
		Proxy instance = KrollRuntime.newInstance(getClass());
		instance.setParentScope(ScriptableObject.getTopLevelScope(scope));
		instance.proxy = instance.createProxy(null, args);
		return instance;
	}

	public KrollProxySupport getProxy()
	{
		return proxy;
	}

	public Scriptable getRhinoObject()
	{
		return this;
	}

	public Object getProperty(String name)
	{
		return proxy.getProperty(name);
	}

	public void setProperty(String name, Object value)
	{
		proxy.setProperty(name, TypeConverter.jsObjectToJavaObject(value, this));
	}

	public void onPropertyChanged(String name, Object value)
	{
		proxy.onPropertyChanged(name, TypeConverter.jsObjectToJavaObject(value, this));
	}

	@Override
	protected Object getInstanceIdValue(int id)
	{
		return getInstanceIdValue(id, this);
	}

	protected Object getInstanceIdValue(int id, Scriptable start)
	{
		return super.getInstanceIdValue(id);
	}

	@Override
	protected void setInstanceIdValue(int id, Object value)
	{
		setInstanceIdValue(id, this, value);
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value)
	{
		super.setInstanceIdValue(id, value);
	}
}
