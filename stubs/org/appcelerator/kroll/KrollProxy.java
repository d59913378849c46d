// Stand-in for the Kroll runtime's Java proxy: the property map, and the event listeners of its script object.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class KrollProxy implements KrollProxySupport
{
	private final HashMap<String, Object> properties = new HashMap<String, Object>();
	private final HashMap<String, ArrayList<Function>> listeners = new HashMap<String, ArrayList<Function>>();
	private Scriptable rhinoObject;

	public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Scriptable rhinoObject, Object[] args, String creationUrl)
	{
		KrollProxy proxy = KrollRuntime.newInstance(proxyClass);
		proxy.rhinoObject = rhinoObject;
		return proxy;
	}

	public Object getProperty(String name)
	{
		return properties.get(name);
	}

	public void setProperty(String name, Object value)
	{
		properties.put(name, value);
	}

	/**
	 * This stub drops the value, unlike Titanium's KrollProxy, which stores it among the
	 * properties and tells the proxy's model listener.
	 */
	public void onPropertyChanged(String name, Object value)
	{
	}

	public void addEventListener(String event, Function listener)
	{
		if (!listeners.containsKey(event)) {
			listeners.put(event, new ArrayList<Function>());
		}
		listeners.get(event).add(listener);
	}

	/**
	 * Calls the script's listeners for the event with one object that holds the data's fields.
	 */
	public void fireEvent(String event, Map<String, Object> data)
	{
		if (!listeners.containsKey(event)) {
			return;
		}
		Context cx = Context.enter();
		try {
			Scriptable scope = ScriptableObject.getTopLevelScope(rhinoObject);
			Scriptable eventObject = cx.newObject(scope);
			for (Map.Entry<String, Object> field : data.entrySet()) {
				ScriptableObject.putProperty(eventObject, field.getKey(), Context.javaToJS(field.getValue(), scope));
			}
			for (Function listener : new ArrayList<Function>(listeners.get(event))) {
				listener.call(cx, scope, rhinoObject, new Object[] { eventObject });
			}
		} finally {
			Context.exit();
		}
	}
}
