/*
 * Exposes one native function to ActionScript under the name check, run by CheckFunction; dispose
 * releases nothing.
 */
package com.zalvolor.ane.googleplaylicensing;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.zalvolor.ane.googleplaylicensing.functions.CheckFunction;

public class ExtensionContext extends FREContext 
{
	@Override
	public void dispose() {}

	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// A fresh map and CheckFunction are built on every call.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("check", new CheckFunction());
		return functions;
	}
}
