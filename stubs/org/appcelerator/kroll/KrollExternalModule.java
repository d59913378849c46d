// Stand-in for the Kroll runtime's interface of a module bootstrap, which the runtime runs when it starts.
package org.appcelerator.kroll;

public interface KrollExternalModule
{
	void bootstrap();
}
