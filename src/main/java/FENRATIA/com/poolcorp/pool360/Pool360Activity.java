/*
 * Empty root activity whose behavior is all inherited from TiRootActivity.
 */
package FENRATIA.com.poolcorp.pool360;

import org.appcelerator.titanium.TiRootActivity;

public final class Pool360Activity extends TiRootActivity
{
	
}
