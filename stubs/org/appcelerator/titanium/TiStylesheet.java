// Stand-in for the Titanium framework's stylesheet: the app's generated stylesheet extends it and adds nothing.
package org.appcelerator.titanium;

public class TiStylesheet
{
}
