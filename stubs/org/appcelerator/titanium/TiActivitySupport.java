// Stand-in for the Titanium framework's interface of activities that start others for a result.
package org.appcelerator.titanium;

import android.content.Intent;

public interface TiActivitySupport
{
	int getUniqueResultCode();
	void launchActivityForResult(Intent intent, int code, TiActivityResultHandler handler);
}
