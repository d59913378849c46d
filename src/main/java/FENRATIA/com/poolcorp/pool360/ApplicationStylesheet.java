/*
 * Empty Titanium stylesheet subclass that adds nothing to TiStylesheet.
 */
package FENRATIA.com.poolcorp.pool360;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{
}
