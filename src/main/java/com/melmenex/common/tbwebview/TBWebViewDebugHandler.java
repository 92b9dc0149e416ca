package com.melmenex.common.tbwebview;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;

// Debug API provides data that is utilitarian to debugging and creating the application environment
public class TBWebViewDebugHandler extends TBWebViewHandler
{

	// implementation ivars
	private String _target;
	/**
	 * Holds versionCode as a string; _version holds versionName.
	 */
	private String _build;
	private String _version;
	private HashMap _versionInfo = null;

	// API Methods are registered by name; methodMap() maps these names onto this handler's methods.
	protected String[] apiMethods()
	{
		return new String[] {
			"getVersionInfo"
		};
	}

	// API tag
	public String apiName()
	{
		return "Debug";
	}

	// retrieve version dictionary
	// after init we don't need to do any work to provide version data
	public void getVersionInfo(String callback)
	{
		Log.d("TBWebViewDebugHandler", "getVersionInfo callbackId: " + callback);

		webView.invokeCallback(callback, _versionInfo);
	}

	// init ivars from the package info
	private void initVersionInfo()
	{
		_target = "unknown";
		_build = "unknown";
		_version = "unknown";
		// The "unknown" defaults remain if the package lookup fails.
		try {
			PackageInfo pInfo = webView.getPackageManager().getPackageInfo(webView.getPackageName(), 0);
			_target = pInfo.packageName;
			_build = Integer.toString(pInfo.versionCode);
			_version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("TBWebViewDebugHandler", "initVersionInfo failed to get PackageInfo : " + e.getLocalizedMessage());
		}

		// Built once at registration, so every getVersionInfo call returns the same map.
		_versionInfo = new HashMap();
		_versionInfo.put("target", _target);
		_versionInfo.put("build", _build);
		_versionInfo.put("version", _version);
	}

	// build the version info once registered
	public void onRegistered()
	{
		// Needs webView, which registerHandler sets before calling this.
		initVersionInfo();
	}
}
