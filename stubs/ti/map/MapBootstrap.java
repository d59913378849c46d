// Stand-in for the map module's bootstrap: the module wraps Google Maps, a host service that is not rebuilt,
// so it registers no binding.
package ti.map;

import org.appcelerator.kroll.KrollExternalModule;

public class MapBootstrap implements KrollExternalModule
{
	public void bootstrap()
	{
	}
}
