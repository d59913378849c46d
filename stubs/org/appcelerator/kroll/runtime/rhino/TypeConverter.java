// Stand-in for the Kroll runtime's conversions of script values to Java values.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

public class TypeConverter
{
	public static boolean jsObjectToJavaBoolean(Object value, Scriptable scope)
	{
		return ScriptRuntime.toBoolean(value);
	}

	/**
	 * A script object becomes a HashMap, an array an Object[], a wrapped Java object the object itself,
	 * a string a String and undefined null.
	 */
	public static Object jsObjectToJavaObject(Object value, Scriptable scope)
	{
		if (value instanceof Wrapper) {
			return ((Wrapper) value).unwrap();
		} else if (value instanceof NativeArray) {
			NativeArray array = (NativeArray) value;
			Object[] result = new Object[(int) array.getLength()];
			for (int i = 0; i < result.length; i++) {
				result[i] = jsObjectToJavaObject(array.get(i, array), scope);
			}
			return result;
		} else if (value instanceof NativeObject) {
			NativeObject object = (NativeObject) value;
			HashMap<String, Object> result = new HashMap<String, Object>();
			for (Object id : object.getIds()) {
				result.put(id.toString(), jsObjectToJavaObject(object.get(id.toString(), object), scope));
			}
			return result;
		} else if (value instanceof CharSequence) {
			return value.toString();
		}
		return Undefined.isUndefined(value) ? null : value;
	}
}
