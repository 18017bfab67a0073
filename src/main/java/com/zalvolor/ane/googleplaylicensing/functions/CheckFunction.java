package com.zalvolor.ane.googleplaylicensing.functions;

import android.app.Activity;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zalvolor.ane.googleplaylicensing.Extension;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

public class CheckFunction implements FREFunction 
{
	public static String TAG = "GooglePlayLicensing";
	private static Boolean PRINT_LOG = true;
	
	// Generate 20 random bytes, and put them here.
	private static final byte[] SALT = 
		new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	
	private LicenseCheckerCallback mLicenseCheckerCallback = null;
	private LicenseChecker mChecker = null;
	private FREContext mContext = null;
	private Activity mActivity = null;
	private Handler mHandler  = null;
	
	// Result codes: 0 = allowed, 1 = not allowed, 2 = application error
	private class MyLicenseCheckerCallback implements LicenseCheckerCallback 
	{
		@Override
		public void allow( int reason ) 
		{
			checkResult(0);
		}

		@Override
		public void applicationError( int errorCode ) 
		{
			checkResult(2);
		}

		@Override
		public void dontAllow( int reason )
		{
			checkResult(1);
		}
	}
	
	/**
	 * Codes other than 0, 1 and 2 post nothing, so no event is sent.
	 */
	private void checkResult(int result)
	{
		if (result == 0)
		{
			// Posting moves the dispatch onto the handler's thread rather than the thread running
			// the license callback.
			mHandler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					if(PRINT_LOG) Log.i(TAG, "GooglePlayLicensing - allow");
					mContext.dispatchStatusEventAsync("ALLOWED", "");
				}
			});
		}
		else if (result == 1)
		{
			mHandler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					if(PRINT_LOG) Log.i(TAG, "GooglePlayLicensing - dontAllow");
					mContext.dispatchStatusEventAsync("NOT_ALLOWED", "");
				}
			});
		}
		else if (result == 2)
		{
			mHandler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					if(PRINT_LOG) Log.i(TAG, "GooglePlayLicensing - applicationError");
					mContext.dispatchStatusEventAsync("ERROR", "");
				}
			});
		}
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		if(PRINT_LOG) Log.i(TAG, "GooglePlayLicensing::CheckFunction");
		mContext = context;

		String licenseKey = "";
		try 
		{
			licenseKey = args[0].getAsString();
		} 
		catch (Exception e) 
		{
			Extension.log(e.getMessage());
			// With a missing or non-string argument the check never starts and no status event is
			// sent; only the log message goes out.
			return null;
		}
		
		if(mHandler==null) 
		{
			// The handler is bound to the looper of the thread making the first call; later calls
			// reuse it, so every result is delivered there.
			mHandler = new Handler();
		}
		
		mActivity = context.getActivity();
		
		if(PRINT_LOG) Log.i(TAG, "GooglePlayLicensing::CheckFunction 3");
		
		String deviceId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
		
		mLicenseCheckerCallback = new MyLicenseCheckerCallback();
		// Each call builds a new checker and overwrites the previous one in the field, so only the
		// latest checker is released in finalize.
		mChecker = new LicenseChecker( mActivity, new ServerManagedPolicy(mActivity, new AESObfuscator(SALT,  mActivity.getPackageName(),deviceId )), licenseKey);
		
		doCheck();
		
		return null;
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		if( mChecker != null ) 
		{
			// Releases the checker when this function object is garbage collected.
			mChecker.onDestroy();
		}
	}
	
	private void doCheck() 
	{
		mChecker.checkAccess( mLicenseCheckerCallback );
	}

}
