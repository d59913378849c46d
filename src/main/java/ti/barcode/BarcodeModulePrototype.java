/*
 * Exposes the Java BarcodeModule to Rhino JavaScript as a module prototype that registers integer
 * constants and maps method and property names to small numeric ids. Script calls reach
 * execIdCall, which finds the nearest BarcodeModulePrototype on thisObj's prototype chain. From
 * there it either reads or writes a value in the property map, firing onPropertyChanged after each
 * write, or calls a wrapper that unwraps the BarcodeModule behind thisObj and checks the arguments
 * before forwarding. Property access goes through getInstanceIdValue and setInstanceIdValue. The
 * first plain instance built becomes the shared static prototype, and it stays so until dispose
 * clears it.
 */
package ti.barcode;

import java.util.HashMap;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class BarcodeModulePrototype extends KrollModulePrototype
{
	private final static String TAG = "BarcodeModulePrototype";
	private static final String CLASS_TAG = "BarcodeModule";
	/**
	 * Set once in the static initializer from TiConfig.LOGD; every Log.d call in this class is
	 * skipped when it is false.
	 */
	private static final boolean DBG;

	/**
	 * Shared prototype that every other instance chains to through getPrototype; only the first
	 * instance of exactly this class sets it, and dispose resets it to null.
	 */
	private static BarcodeModulePrototype barcodeModulePrototype;
	/**
	 * Must equal the highest method id below (Id_getUseFrontCamera = ISTART + 16 = 16), so that
	 * ids 1 through 16 all get initialised.
	 */
	public static final int MAX_PROTOTYPE_ID = 16;
	/**
	 * Ids are offsets from ISTART and start at 1, because findPrototypeId and findInstanceIdInfo
	 * use 0 to mean "no such name".
	 */
	private static final int ISTART = 0;
	private static final int Id_constructor = ISTART + 1;
	private static final int Id_getDisplayedMessage = ISTART + 2;
	private static final int Id_setDisplayedMessage = ISTART + 3;
	private static final int Id_getAllowRotation = ISTART + 4;
	private static final int Id_setAllowRotation = ISTART + 5;
	private static final int Id_getAllowMenu = ISTART + 6;
	private static final int Id_setAllowMenu = ISTART + 7;
	private static final int Id_getAllowInstructions = ISTART + 8;
	private static final int Id_setAllowInstructions = ISTART + 9;
	private static final int Id_getUseLED = ISTART + 10;
	private static final int Id_setUseFrontCamera = ISTART + 11;
	private static final int Id_capture = ISTART + 12;
	private static final int Id_setUseLED = ISTART + 13;
	private static final int Id_cancel = ISTART + 14;
	private static final int Id_parse = ISTART + 15;
	private static final int Id_getUseFrontCamera = ISTART + 16;
	/**
	 * Equals the number of instance property ids declared near the end of the class
	 * (Id_useFrontCamera = 1 through Id_allowInstructions = 6).
	 */
	public static final int MAX_INSTANCE_ID = ISTART + 6;
	public static BarcodeModulePrototype getProxyPrototype()
	{
		return barcodeModulePrototype;
	}

	/**
	 * After this, the next constructor call of this exact class becomes the shared prototype
	 * again.
	 */
	public static void dispose()
	{
		if (DBG) {
			Log.d(TAG, "dispose()");
		}

		barcodeModulePrototype = null;
	}
	public BarcodeModulePrototype()
	{
		// The exact-class check keeps subclass instances from claiming the shared slot, so only a
		// plain BarcodeModulePrototype is registered.
		if (barcodeModulePrototype == null && getClass().equals(BarcodeModulePrototype.class)) {
			barcodeModulePrototype = this;
			// register any external classes which will reference
			// this prototype at runtime
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}

		isModule = true;
 
		// Two separate number ranges share these constants: the FORMAT_ names run 0 to 9 and the
		// content-type names run 0 to 10. Equal numbers therefore mean different things, for
		// example FORMAT_UPC_A and TEXT are both 4.
		putConst("GEOLOCATION", this, 6);
		putConst("FORMAT_UPC_A", this, 4);
		putConst("FORMAT_UPC_E", this, 3);
		putConst("UNKNOWN", this, 0);
		putConst("FORMAT_QR_CODE", this, 1);
		putConst("TELEPHONE", this, 3);
		putConst("BOOKMARK", this, 9);
		putConst("CONTACT", this, 8);
		putConst("FORMAT_CODE_39", this, 8);
		putConst("WIFI", this, 10);
		putConst("FORMAT_ITF", this, 9);
		putConst("FORMAT_CODE_128", this, 7);
		putConst("CALENDAR", this, 5);
		putConst("FORMAT_EAN_8", this, 5);
		putConst("FORMAT_NONE", this, 0);
		putConst("FORMAT_EAN_13", this, 6);
		putConst("TEXT", this, 4);
		putConst("FORMAT_DATA_MATRIX", this, 2);
		putConst("EMAIL", this, 7);
		putConst("URL", this, 1);
		putConst("SMS", this, 2);
	}

    /**
    * Returns the parent class prototype which will be used to look up properties in the scope
    * chain that are not found in proxy objects. The parent class prototype's scope chain is used
    * to look up properties after the proxy prototypes are checked for the value.
    */
    public Scriptable getPrototype()
	{
		// The shared instance chains to the KrollModulePrototype prototype, and every other
		// instance chains to the shared one. Once dispose has run, a non-shared instance gets null
		// here.
		return this == barcodeModulePrototype ? KrollModulePrototype.getProxyPrototype() : barcodeModulePrototype;
	}

    /**
    * Returns the parent class types that this prototype can be used for.
    */
	protected Class<? extends Proxy> getParent()
	{
		return KrollModulePrototype.class;
	}

    /**
    * Called when the script creates an instance of this JS class.
    */
	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		// Builds a BarcodeModule through KrollProxy, passing this prototype's Rhino object along
		// with the script arguments and the creation URL.
		return KrollProxy.createProxy(BarcodeModule.class, getRhinoObject(), args, creationUrl);
	}

	/**
	 * Reads the flag from the BarcodeModule behind thisObj. On failure throwAsScriptRuntimeEx
	 * throws a script error, so the Undefined assignment after it only satisfies Java's
	 * definite-assignment rule.
	 */
	public Object getUseLED(Context cx, Scriptable thisObj, Object[] args)
	{
	    Object result;
		if (DBG) {
			Log.d(TAG, "getUseLED()");
		}

		try {
		    BarcodeModule proxy = (BarcodeModule)((Proxy)thisObj).getProxy();

			result = proxy.getUseLED();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}

		return result;
	}

	/**
	 * Accepts only a real Boolean as its first argument, so a number or string raises an
	 * IllegalArgumentException. Every failure, including a bad cast of thisObj, reaches the script
	 * as a Rhino runtime error.
	 */
	public void setUseFrontCamera(Context cx, Scriptable thisObj, Object[] args)
	{

		if (DBG) {
			Log.d(TAG, "setUseFrontCamera()");
		}

		try {
		    BarcodeModule proxy = (BarcodeModule)((Proxy)thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("setUseFrontCamera: Invalid number of arguments. Expected 1 but got " + args.length);
			}

            if (!(args[0] instanceof Boolean) ) {
				String message = "Invalid value, expected type Boolean, got: " + args[0];
				Log.e(TAG, message);
				throw new IllegalArgumentException(message);
            }

			proxy.setUseFrontCamera(TypeConverter.jsObjectToJavaBoolean(args[0], thisObj));
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * The options argument is optional. With no argument, null is forwarded; otherwise the
	 * converted value is cast to HashMap, and a non-map value fails with a ClassCastException that
	 * turns into a script error.
	 */
	public void capture(Context cx, Scriptable thisObj, Object[] args)
	{

		if (DBG) {
			Log.d(TAG, "capture()");
		}

		try {
		    BarcodeModule proxy = (BarcodeModule)((Proxy)thisObj).getProxy();

			HashMap options;
			if (args.length <= 0) {
				options = null;
			} else {
				options = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			}

			proxy.capture(options);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Uses the same argument count and strict Boolean checks as setUseFrontCamera before
	 * converting and forwarding the flag.
	 */
	public void setUseLED(Context cx, Scriptable thisObj, Object[] args)
	{

		if (DBG) {
			Log.d(TAG, "setUseLED()");
		}

		try {
		    BarcodeModule proxy = (BarcodeModule)((Proxy)thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("setUseLED: Invalid number of arguments. Expected 1 but got " + args.length);
			}

            if (!(args[0] instanceof Boolean) ) {
				String message = "Invalid value, expected type Boolean, got: " + args[0];
				Log.e(TAG, message);
				throw new IllegalArgumentException(message);
            }

			proxy.setUseLED(TypeConverter.jsObjectToJavaBoolean(args[0], thisObj));
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Takes no arguments and ignores any that are passed.
	 */
	public void cancel(Context cx, Scriptable thisObj, Object[] args)
	{

		if (DBG) {
			Log.d(TAG, "cancel()");
		}

		try {
		    BarcodeModule proxy = (BarcodeModule)((Proxy)thisObj).getProxy();

			proxy.cancel();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	/**
	 * Unlike capture, this requires an argument. Zero arguments throw before any conversion, and
	 * the converted value must be a HashMap.
	 */
	public void parse(Context cx, Scriptable thisObj, Object[] args)
	{

		if (DBG) {
			Log.d(TAG, "parse()");
		}

		try {
		    BarcodeModule proxy = (BarcodeModule)((Proxy)thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException("parse: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			HashMap options = (HashMap) TypeConverter.jsObjectToJavaObject(args[0], thisObj);

			proxy.parse(options);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public Object getUseFrontCamera(Context cx, Scriptable thisObj, Object[] args)
	{
	    Object result;
		if (DBG) {
			Log.d(TAG, "getUseFrontCamera()");
		}

		try {
		    BarcodeModule proxy = (BarcodeModule)((Proxy)thisObj).getProxy();

			result = proxy.getUseFrontCamera();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			result = Undefined.instance;
		}

		return result;
	}

	/**
	 * Reads through this prototype's own proxy via getProxy(), not through a thisObj argument;
	 * getInstanceIdValue calls it on the prototype it found.
	 */
	public Boolean getter_useFrontCamera()
	{
		if (DBG) {
			Log.d(TAG, "get useFrontCamera");
		}

		BarcodeModule proxy = (BarcodeModule)getProxy();

		return proxy.getUseFrontCamera();
	}

	public void setter_useFrontCamera(Object value)
	{
		if (DBG) {
			Log.d(TAG, "set useFrontCamera");
		}

		BarcodeModule proxy = (BarcodeModule)getProxy();


        // Unlike setUseFrontCamera, a non-Boolean value is only logged here, and the conversion
        // and forwarding below still run with it.
        if (!(value instanceof Boolean) ) {
			String message = "Invalid value, expected type Boolean, got: " + value;
			Log.e(TAG, message);
		}

		proxy.setUseFrontCamera(TypeConverter.jsObjectToJavaBoolean(value, this));

	}

	public Boolean getter_useLED()
	{
		if (DBG) {
			Log.d(TAG, "get useLED");
		}

		BarcodeModule proxy = (BarcodeModule)getProxy();

		return proxy.getUseLED();
	}

	public void setter_useLED(Object value)
	{
		if (DBG) {
			Log.d(TAG, "set useLED");
		}

		BarcodeModule proxy = (BarcodeModule)getProxy();


        // Same as setter_useFrontCamera: a non-Boolean value is only logged, then converted and
        // forwarded.
        if (!(value instanceof Boolean) ) {
			String message = "Invalid value, expected type Boolean, got: " + value;
			Log.e(TAG, message);
		}

		proxy.setUseLED(TypeConverter.jsObjectToJavaBoolean(value, this));

	}

    @Override
	protected int getMaxPrototypeId()
	{
	    return MAX_PROTOTYPE_ID;
	}

	/**
	 * Tries to find prototype id from a string using its length and the char at index 0.
	 */
	protected int findPrototypeId(String s)
	{
		int id = 0;
		String X = null;
		switch (s.length()) {
			case 5:
				X = "parse";
				id = Id_parse; 
				break;
			case 6:
				X = "cancel";
				id = Id_cancel; 
				break;
			case 7:
				X = "capture";
				id = Id_capture; 
				break;
			case 9:
				switch(s.charAt(0)) {
				case 'g':
					X = "getUseLED";
					id = Id_getUseLED; 
					break;
				case 's':
					X = "setUseLED";
					id = Id_setUseLED; 
					break;
				}
				break;
			case 11:
				X = "constructor";
				id = Id_constructor; 
				break;
			case 12:
				switch(s.charAt(0)) {
				case 'g':
					X = "getAllowMenu";
					id = Id_getAllowMenu; 
					break;
				case 's':
					X = "setAllowMenu";
					id = Id_setAllowMenu; 
					break;
				}
				break;
			case 16:
				switch(s.charAt(0)) {
				case 'g':
					X = "getAllowRotation";
					id = Id_getAllowRotation; 
					break;
				case 's':
					X = "setAllowRotation";
					id = Id_setAllowRotation; 
					break;
				}
				break;
			case 17:
				switch(s.charAt(0)) {
				case 'g':
					X = "getUseFrontCamera";
					id = Id_getUseFrontCamera; 
					break;
				case 's':
					X = "setUseFrontCamera";
					id = Id_setUseFrontCamera; 
					break;
				}
				break;
			case 19:
				switch(s.charAt(0)) {
				case 'g':
					X = "getDisplayedMessage";
					id = Id_getDisplayedMessage; 
					break;
				case 's':
					X = "setDisplayedMessage";
					id = Id_setDisplayedMessage; 
					break;
				}
				break;
			case 20:
				switch(s.charAt(0)) {
				case 'g':
					X = "getAllowInstructions";
					id = Id_getAllowInstructions; 
					break;
				case 's':
					X = "setAllowInstructions";
					id = Id_setAllowInstructions; 
					break;
				}
				break;
		}

		// The reference check X != s only skips equals when the same String object is passed; the
		// equals call decides every other case.
		if (X != null && X != s && !X.equals(s)) {
			id = 0;
		}

		return id;
	}

	@Override
	protected void initPrototypeId(int id)
	{
		// The arity is the declared parameter count of the JS function: 1 for setters, capture and
		// parse, and 0 for the rest. Ids outside this class's set go to the superclass.
		int arity = 0;
		String s = null;
		switch(id) {
		case Id_constructor:
			arity = 0; 
			s = "constructor";
			break;
		case Id_getDisplayedMessage: 
			arity = 0; 
			s = "getDisplayedMessage"; 
			break;
		case Id_setDisplayedMessage: 
			arity = 1; 
			s = "setDisplayedMessage"; 
			break;
		case Id_getAllowRotation: 
			arity = 0; 
			s = "getAllowRotation"; 
			break;
		case Id_setAllowRotation: 
			arity = 1; 
			s = "setAllowRotation"; 
			break;
		case Id_getAllowMenu: 
			arity = 0; 
			s = "getAllowMenu"; 
			break;
		case Id_setAllowMenu: 
			arity = 1; 
			s = "setAllowMenu"; 
			break;
		case Id_getAllowInstructions: 
			arity = 0; 
			s = "getAllowInstructions"; 
			break;
		case Id_setAllowInstructions: 
			arity = 1; 
			s = "setAllowInstructions"; 
			break;
		case Id_getUseLED: 
			arity = 0; 
			s = "getUseLED"; 
			break;
		case Id_setUseFrontCamera: 
			arity = 1; 
			s = "setUseFrontCamera"; 
			break;
		case Id_capture: 
			arity = 1; 
			s = "capture"; 
			break;
		case Id_setUseLED: 
			arity = 1; 
			s = "setUseLED"; 
			break;
		case Id_cancel: 
			arity = 0; 
			s = "cancel"; 
			break;
		case Id_parse: 
			arity = 1; 
			s = "parse"; 
			break;
		case Id_getUseFrontCamera: 
			arity = 0; 
			s = "getUseFrontCamera"; 
			break;
        default:
			super.initPrototypeId(id);
			return;
		}
		// Tags the function with CLASS_TAG, which execIdCall checks to tell this class's methods
		// from inherited ones.
		initPrototypeMethod(CLASS_TAG, id, s, arity);
	}

    public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Functions tagged by another class, such as inherited module methods, are dispatched by
		// the superclass.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
		// Walks up from the receiver until it reaches an instance of this class, so a call on an
		// object that inherits from this prototype still finds it.
		while(thisObj != null && !(thisObj instanceof BarcodeModulePrototype)) {
			thisObj = thisObj.getPrototype();
		}

		BarcodeModulePrototype proxy = (BarcodeModulePrototype)thisObj;
		int id = f.methodId();

		switch (id) {

          case Id_constructor:
                return jsConstructor(scope, args);

			// The displayedMessage, allowRotation, allowMenu and allowInstructions methods work
			// only on the property map. Each setter stores args[0] first and then calls
			// onPropertyChanged with the same value.
			case Id_getDisplayedMessage:
				return proxy.getProperty("displayedMessage");

			case Id_setDisplayedMessage: {
				proxy.setProperty("displayedMessage", args[0]);
				proxy.onPropertyChanged("displayedMessage", args[0]);
			    return Undefined.instance;
			}

			case Id_getAllowRotation:
				return proxy.getProperty("allowRotation");

			case Id_setAllowRotation: {
				proxy.setProperty("allowRotation", args[0]);
				proxy.onPropertyChanged("allowRotation", args[0]);
			    return Undefined.instance;
			}

			case Id_getAllowMenu:
				return proxy.getProperty("allowMenu");

			case Id_setAllowMenu: {
				proxy.setProperty("allowMenu", args[0]);
				proxy.onPropertyChanged("allowMenu", args[0]);
			    return Undefined.instance;
			}

			case Id_getAllowInstructions:
				return proxy.getProperty("allowInstructions");

			case Id_setAllowInstructions: {
				proxy.setProperty("allowInstructions", args[0]);
				proxy.onPropertyChanged("allowInstructions", args[0]);
			    return Undefined.instance;
			}

			// The remaining ids call the wrappers above with the prototype found by the walk as
			// thisObj, and those wrappers unwrap the BarcodeModule from it.
			case Id_getUseLED:
				return getUseLED(cx, thisObj, args);

			case Id_setUseFrontCamera:
				setUseFrontCamera(cx, thisObj, args);
				return Undefined.instance;

			case Id_capture:
				capture(cx, thisObj, args);
				return Undefined.instance;

			case Id_setUseLED:
				setUseLED(cx, thisObj, args);
				return Undefined.instance;

			case Id_cancel:
				cancel(cx, thisObj, args);
				return Undefined.instance;

			case Id_parse:
				parse(cx, thisObj, args);
				return Undefined.instance;

			case Id_getUseFrontCamera:
				return getUseFrontCamera(cx, thisObj, args);

		}

		// Reached only by an id carrying this class's tag that has no case above.
		throw new IllegalArgumentException(String.valueOf(id));
	}

    public String getClassName()
	{
		return CLASS_TAG;
	}

	/**
	 * Instance variables
	 */

	private static final int 
		Id_useFrontCamera = ISTART + 1,
		Id_useLED = ISTART + 2,
		Id_displayedMessage = ISTART + 3,
		Id_allowRotation = ISTART + 4,
		Id_allowMenu = ISTART + 5,
		Id_allowInstructions = ISTART + 6;

	/**
	 * Together with findInstanceIdInfo, getInstanceIdName, getInstanceIdValue and
	 * setInstanceIdValue, this exposes six script properties whose ids run 1 to 6.
	 */
	protected int getMaxInstanceId() {
		return MAX_INSTANCE_ID;
	}

	/**
	 * Every listed length maps to exactly one name, so only the length picks the candidate before
	 * the full compare. For example, "useLED" (length 6) gives Id_useLED = 2 before packing, while
	 * "useLEX" gives 0.
	 */
	protected int findInstanceIdInfo(String s) {
		int id = 0;
		String X = null;

		switch (s.length()) {
			case 6:
					X="useLED";
					id=Id_useLED; 
				break;
			case 9:
					X="allowMenu";
					id=Id_allowMenu; 
				break;
			case 13:
					X="allowRotation";
					id=Id_allowRotation; 
				break;
			case 14:
					X="useFrontCamera";
					id=Id_useFrontCamera; 
				break;
			case 16:
					X="displayedMessage";
					id=Id_displayedMessage; 
				break;
			case 17:
					X="allowInstructions";
					id=Id_allowInstructions; 
				break;
			 }
		if (X!=null && X!=s && !X.equals(s)) id = 0;

		// Packs the attribute flags (PERMANENT) with the id in the form the id-scriptable base
		// expects. Only non-zero ids are packed.
		if (id != 0) id = instanceIdInfo(PERMANENT, id);

		return id;
	}

	/**
	 * Gives the name for each of the six ids; any other id throws.
	 */
	protected String getInstanceIdName(int id)
	{
		switch(id) {
			case Id_useFrontCamera: return "useFrontCamera";
			case Id_useLED: return "useLED";
			case Id_displayedMessage: return "displayedMessage";
			case Id_allowRotation: return "allowRotation";
			case Id_allowMenu: return "allowMenu";
			case Id_allowInstructions: return "allowInstructions";
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	/**
	 * Looks for the nearest BarcodeModulePrototype starting at start and falls back to this when
	 * none is found. useFrontCamera and useLED are read from the BarcodeModule through the
	 * getters, and the other four come from the property map.
	 */
	protected Object getInstanceIdValue(int id, Scriptable start)
	{
		BarcodeModulePrototype proxy = this;
		while(start != null && !(start instanceof BarcodeModulePrototype)) {
			start = start.getPrototype();
		}
		if (start instanceof BarcodeModulePrototype) {
			proxy = (BarcodeModulePrototype) start;
		}

		switch (id) {
			case Id_useFrontCamera: return proxy.getter_useFrontCamera();
			case Id_useLED: return proxy.getter_useLED();
			case Id_displayedMessage: return proxy.getProperty("displayedMessage");
			case Id_allowRotation: return proxy.getProperty("allowRotation");
			case Id_allowMenu: return proxy.getProperty("allowMenu");
			case Id_allowInstructions: return proxy.getProperty("allowInstructions");
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	/**
	 * Finds the target the same way as getInstanceIdValue. useFrontCamera and useLED go through
	 * the setters to the BarcodeModule, and the other four are stored and then reported through
	 * onPropertyChanged.
	 */
	protected void setInstanceIdValue(int id, Scriptable start, Object value)
	{
		BarcodeModulePrototype proxy = this;
		while(start != null && !(start instanceof BarcodeModulePrototype)) {
			start = start.getPrototype();
		}
		if (start instanceof BarcodeModulePrototype) {
			proxy = (BarcodeModulePrototype) start;
		}

		switch (id) {
			case Id_useFrontCamera: proxy.setter_useFrontCamera(value); break;
			case Id_useLED: proxy.setter_useLED(value); break;
			case Id_displayedMessage: proxy.setProperty("displayedMessage", value); proxy.onPropertyChanged("displayedMessage", value); break;
			case Id_allowRotation: proxy.setProperty("allowRotation", value); proxy.onPropertyChanged("allowRotation", value); break;
			case Id_allowMenu: proxy.setProperty("allowMenu", value); proxy.onPropertyChanged("allowMenu", value); break;
			case Id_allowInstructions: proxy.setProperty("allowInstructions", value); proxy.onPropertyChanged("allowInstructions", value); break;
			default: throw new IllegalArgumentException(String.valueOf(id));
		}
	}

	/**
	 * Initializer
	 */
	static {

		// Runs once when the class loads, before any instance can log.
		DBG = TiConfig.LOGD;

	}
}
