/*
 * Hands the AIR runtime one ExtensionContext, kept in a static field, and gives the extension a
 * log helper.
 */
package com.zalvolor.ane.scoreloop;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension 
{
	public static FREContext context;
	
	public static String TAG = "Scoreloop";
	private static Boolean PRINT_LOG = true;

	public static void log(String msg) 
	{
		if(PRINT_LOG) Log.d(TAG, msg);
		// Needs createContext first: before it or after dispose the static context is null, so
		// logging throws.
		context.dispatchStatusEventAsync("LOGGING", msg);
	}

	@Override
	public void initialize() {}

	@Override
	public FREContext createContext(String contextType) 
	{
		context = new ExtensionContext();
		return context;
	}

	@Override
	public void dispose() 
	{
		context = null;
	}
}
