/*
 * Registers BarcodeModulePrototype as the Rhino binding for the ti.barcode.BarcodeModule class
 * name.
 */
package ti.barcode;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class barcodeGeneratedBindings 
{
	public static void init() {
		KrollBindings.addExternalBinding("ti.barcode.BarcodeModule", BarcodeModulePrototype.class);
	}
}
