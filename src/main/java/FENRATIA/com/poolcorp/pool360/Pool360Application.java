package FENRATIA.com.poolcorp.pool360;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.barcode.BarcodeBootstrap;
import ti.map.MapBootstrap;

/**
 * Application class
 */
public final class Pool360Application extends TiApplication
{

	/**
	 * Tag string kept for logging under this class name.
	 */
	private final static String TAG = "Pool360Application";
	

	/**
	 * Called when application is created. Start initialization logic here.
	 */
    @Override
	public void onCreate() {
    	// The base class must initialize first, before any of the setup below.
    	super.onCreate();
		
    	// appInfo must be assigned before postAppInfo() so the framework reads this metadata.
    	appInfo = new Pool360AppInfo(this);
    	postAppInfo();

    	// The asset crypt is installed before the runtime starts, so assets the runtime loads go
    	// through it.
    	KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
 
    	// External modules are registered on the runtime before KrollRuntime.init hands it over;
    	// adding them later is not done here.
    	V8Runtime runtime = new V8Runtime();
    	runtime.addExternalModule("ti.map", MapBootstrap.class);
    	runtime.addExternalModule("ti.barcode", BarcodeBootstrap.class);

    	KrollRuntime.init(this, runtime);
    	// The stylesheet is set only after the runtime is initialized.
    	this.stylesheet = new ApplicationStylesheet();

		postOnCreate();
		
		// Module info is registered after postOnCreate; IDs match the external module names added
		// above.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"map",  // module name
			"ti.map",  // module ID
			"f0d8fd44-86d2-4730-b67d-bd454577aeee",  // GUID
			"2.1.3",  // module version
			"External version of Map module to support new Google Map v2 sdk",  // description
			"Alex Sample",  // author
			"Apache Public License v2",  // license
			"Copyright (c) 2013 by Appcelerator, Inc."  // copyright
		));

		KrollModule.addCustomModuleInfo(new KrollModuleInfo(
			"barcode",  // module name
			"ti.barcode",  // module ID
			"fe2e658e-0eaf-44a6-b6d1-c074d6b986a3",  // GUID
			"2.3.4",  // module version
			"Lets you process 1D/2D barcodes.",  // description
			"Sam Placeholder & Jo Example",  // author
			"Apache License, Version 2.0",  // license
			"Copyright (c) 2010-2013 by Appcelerator, Inc."  // copyright
		));
	}
    
    
	/**
	 * No custom module verification is performed.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
