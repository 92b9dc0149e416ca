/*
 * Serves showAlert under the API name UI; calls arrive off the UI thread and are handed to
 * AlertBridge, which moves them onto it before the dialog is built.
 */
package com.melmenex.common.tbwebview;

import android.content.Context;
import android.util.Log;

// UI API: native alerts for the web app
public class TBWebViewUIHandler extends TBWebViewHandler
{

	private AlertBridge _alertBridge;

	public TBWebViewUIHandler(Context context, CountryTracker countryTracker, AlertBridge alertBridge)
	{
		_alertBridge = alertBridge;
	}

	// API Methods are registered by name; methodMap() maps these names onto this handler's methods.
	protected String[] apiMethods()
	{
		return new String[] {
			"showAlert"
		};
	}

	public String apiName()
	{
		return "UI";
	}

	// show an alert with an OK button
	public void showAlert(String title, String message)
	{
		Log.d("TBWebViewUIHandler", "showAlert: " + title);
		// Returns without waiting; the dialog exists only once the UI thread runs the posted task,
		// which is why the tests idle the looper before reading it.
		_alertBridge.showAlert(title, message);
	}
}
