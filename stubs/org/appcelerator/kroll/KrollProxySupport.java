// Stand-in for the Kroll runtime's interface of a Java proxy as its script object reaches it.
package org.appcelerator.kroll;

import org.mozilla.javascript.Function;

public interface KrollProxySupport
{
	Object getProperty(String name);
	void setProperty(String name, Object value);
	void onPropertyChanged(String name, Object value);
	void addEventListener(String event, Function listener);
}
