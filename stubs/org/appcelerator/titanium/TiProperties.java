// Stand-in for the Titanium framework's property store: typed values kept in one SharedPreferences file.
package org.appcelerator.titanium;

import android.content.Context;
import android.content.SharedPreferences;

public class TiProperties
{
	private final SharedPreferences preferences;

	public TiProperties(Context context, String name)
	{
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public boolean getBool(String key, boolean def)
	{
		return preferences.getBoolean(key, def);
	}

	public void setBool(String key, boolean value)
	{
		preferences.edit().putBoolean(key, value).commit();
	}

	public String getString(String key, String def)
	{
		return preferences.getString(key, def);
	}

	public void setString(String key, String value)
	{
		preferences.edit().putString(key, value).commit();
	}
}
