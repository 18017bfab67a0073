/*
 * Exposes one native function to ActionScript under the name submitScore, run by
 * SubmitScoreFunction; Extension.createContext builds this context, and dispose releases nothing.
 */
package com.zalvolor.ane.scoreloop;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.zalvolor.ane.scoreloop.functions.SubmitScoreFunction;

public class ExtensionContext extends FREContext 
{
	@Override
	public void dispose() {}

	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("submitScore", new SubmitScoreFunction());
		return functions;
	}
}
