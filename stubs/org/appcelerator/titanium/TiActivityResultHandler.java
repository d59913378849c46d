// Stand-in for the Titanium framework's callback for an activity started for a result.
package org.appcelerator.titanium;

import android.app.Activity;
import android.content.Intent;

public interface TiActivityResultHandler
{
	void onResult(Activity activity, int requestCode, int resultCode, Intent data);
	void onError(Activity activity, int requestCode, Exception e);
}
