/*
 * openURI, the only bridge method, parses the string and starts an ACTION_VIEW intent from the web
 * view activity, so the platform picks which app shows it.
 */
package com.melmenex.common.tbwebview;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

// URI API: opens a URI in the app that views it
public class TBWebViewURIHandler extends TBWebViewHandler
{

	// API Methods are registered by name; methodMap() maps these names onto this handler's methods.
	protected String[] apiMethods()
	{
		return new String[] {
			"openURI"
		};
	}

	public String apiName()
	{
		return "URI";
	}

	public void openURI(String uri)
	{
		Log.d("TBWebViewURIHandler", "openURI: " + uri);
		webView.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
