package ti.barcode;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * Bootstrap of the barcode module, run by the runtime when it starts: registers the module's script binding.
 */
public class BarcodeBootstrap implements KrollExternalModule
{
	public void bootstrap()
	{
		barcodeGeneratedBindings.init();
	}
}
