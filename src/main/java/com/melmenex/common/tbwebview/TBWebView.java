package com.melmenex.common.tbwebview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.google.gson.Gson;
import com.melmenex.common.ResourceIds;
import com.melmenex.common.ResourceLayouts;
import com.melmenex.common.ResourceStrings;
import com.melmenex.common.TestResultDbHelper;

/**
 * Activity that hosts the web app. JavaScript reaches Java through the "AndroidNativeBridge"
 * object and serializedCall(), and results go back through NativeBridge.resultForCallback with a
 * callback id.
 */
public class TBWebView extends Activity
{
	// globals
	public static final String ASSET_ROOT_PATH = "webapp/";
	public static final String WEBKIT_ROOT_PATH = "file:///android_asset/" + ASSET_ROOT_PATH;
	/**
	 * This must match the script tag in index.html character for character. If it differs, the
	 * replace below changes nothing and dev.js stays in the page.
	 */
	public static final String WEBAPP_DEFAULT_TARGET_CONFIG = "<script type=\"text/javascript\" src=\"target/dev.js\"></script>";
	/**
	 * Only this substring of the tag is swapped. For example, a "target" resource of "prod" turns
	 * src="target/dev.js" into src="target/prod.js".
	 */
	public static final String WEBAPP_DEFAULT_TARGET = "dev";

	// JavaScript bridge injected into the page
	private static final String jsToJavaFunc = "javascript:var NativeBridge = { " + "  callbacksCount : 1, " + "  callbacks : {}, " + "  clearCallback : function(callbackId) { " + "      try { " + "          if(NativeBridge.callbacks[callbackId]) { " + "              NativeBridge.callbacks[callbackId] = null; " + "          } " + "      } catch(e) { " + "          alert(e); " + "      } " + "  }, " + "  resultForCallback : function(callbackId, resultJSON, clearCallback) { " + "      try { " + "          var callback = NativeBridge.callbacks[callbackId]; " + "          if (!callback) { " + "              return; " + "          } " + "          callback(resultJSON); " + "          if (clearCallback) { " + "              NativeBridge.callbacks[callbackId] = null; " + "          } " + "      } catch(e) { " + "          alert(e); " + "      } " + "  }, " + "  call : function call(apiName, methodAndArgs, callback) { " + "      var hasCallback = callback && typeof callback == \"function\"; " + "      if(hasCallback) { " + "          callbackId = (NativeBridge.callbacksCount++).toString(); " + "          NativeBridge.callbacks[callbackId] = callback; " + "          for(var k in methodAndArgs) { " + "              methodAndArgs[k].push(callbackId); " + "              break; " + "          } " + "      } " + "      var serializedMethodAndArgs = JSON.stringify(methodAndArgs); " + "      AndroidNativeBridge.serializedCall(apiName, serializedMethodAndArgs); " + "  }" + "};";
	private static final String javaToJSClearCallbackFunc = "javascript:NativeBridge.clearCallback";
	private static final String javaToJSCallbackFunc = "javascript:NativeBridge.resultForCallback";

	// ivars
	WebView _webView = null;
	/**
	 * Keyed by apiName(). Registering a second handler with the same name replaces the first.
	 */
	private HashMap _handlers = new HashMap();
	private TBWebViewEventHandler _eventHandler = null;
	private HttpClient _httpClient = new DefaultHttpClient();
	private CountryTracker _countryTracker;


	// Exposed to JavaScript: receives the API name and a JSON-serialized map of
	// { methodName : [args...] } and dispatches it to the registered handler.
	// This method must be public.
	@JavascriptInterface
	public void serializedCall(String api, String serializedMethodAndArgs) 
	{
		// A null payload is logged and dropped, and no callback fires.
		if (serializedMethodAndArgs == null) {
			Log.e("TBWebView", "Null Method Call : " + api);
			return;
		}

		if (!_handlers.containsKey(api)) {
			Log.e("TBWebView", "Missing API Handler : " + api);
			return;
		}


		try {

			// Deserialize the string of data into a Hash Map -- which gives method and args.
			Gson deserializer = new Gson();
			// Gson turns a raw HashMap's JSON numbers into Double, arrays into ArrayList and
			// objects into its own AbstractMap subclass. Handler parameters must use those types,
			// for example double rather than int.
			HashMap methodAndArgs = deserializer.fromJson(serializedMethodAndArgs, HashMap.class);

			// Extract the method and arguments
			String method = (String)methodAndArgs.keySet().iterator().next();
			// Only the first key is used and any others are ignored. An empty map, or a value that
			// is not an array, throws here and is logged by the outer catch.
			ArrayList arguments = (ArrayList)methodAndArgs.get(method);
			Object[] objectArgs = arguments.toArray();

			// Look up handler and method -- once we have them, invoke the method
			// with the arguments.
			TBWebViewHandler handler = (TBWebViewHandler)_handlers.get(api);
			// Lookup is by name only. If the argument count or types differ from the Java
			// signature, invoke throws IllegalArgumentException. When NativeBridge.call was given
			// a function, the callback id has already been appended as the last argument.
			Method m = (Method)handler.methodMap().get(method);
			if (m == null) {
				Log.e("TBWebView", "Missing API Method : " + api + "::" + method + " : " + Arrays.toString(objectArgs));
			} else {
				try {
					// This runs on the JavaScript bridge thread, not the UI thread. Handlers must
					// not touch the WebView directly.
					m.invoke(handler, objectArgs);
				} catch (IllegalAccessException iae) {
					Log.e("TBWebView", "Bad API Handler : " + api + "::" + method + " : " + iae.getLocalizedMessage() + " : " + Arrays.toString(objectArgs));
				} catch (InvocationTargetException ite) {
					Log.e("TBWebView", "Bad API Handler method : " + api + "::" + method + " : " + ite.getLocalizedMessage() + " : " + Arrays.toString(objectArgs));
				} catch (IllegalArgumentException iae) {
					Log.e("TBWebView", "Bad API Handler parameter : " + api + "::" + method + " : " + iae.getLocalizedMessage() + " : " + Arrays.toString(objectArgs));
				}
			}

		} catch (Exception e) {
			// Something went wrong with the remote method call parser
			Log.e("TBWebView", "Bad JSON Method Call : " + e.getLocalizedMessage() + " : " + api + " " + serializedMethodAndArgs);
		}
	}

	// The back button is forwarded to BACK_BUTTON subscribers of the Event API;
	// only when nobody is subscribed does the default behavior run.
	@Override
	public void onBackPressed()
	{
		// Any BACK_BUTTON subscriber consumes the press, so the Activity is not finished and the
		// page must handle navigation itself.
		if (_eventHandler.invokeEventCallbacks("BACK_BUTTON", true) == false) {
			super.onBackPressed();
		}
	}


	// Android hook for start of app
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(ResourceLayouts.webview);

		// query the device id
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.getDeviceId();

		_countryTracker = new CountryTracker(this);

		_webView = findViewById(ResourceIds.webView);
		// The view stays hidden until VisibilityTimerTask runs, scheduled 2000 ms after the page
		// load is started. If the load fails, it stays hidden.
		_webView.setVisibility(View.INVISIBLE);

		// Register handlers
		_eventHandler = new TBWebViewEventHandler();
		// Kept in a field because onBackPressed and onResume call it directly rather than through
		// _handlers.
		registerHandler(_eventHandler);
		registerHandler(new TBWebViewDebugHandler());
		registerHandler(new TBWebViewAnalyticsHandler());
		registerHandler(new TBWebViewURIHandler());
		registerHandler(new TBWebViewAudioHandler());
		registerHandler(new TBWebViewDatabaseHandler(new TestResultDbHelper(_webView.getContext())));
		registerHandler(new TBWebViewDeviceInfoHandler(_countryTracker));
		registerHandler(new TBWebViewEmailHandler());
		registerHandler(new TBWebViewUIHandler(this.getBaseContext(), _countryTracker, new AlertBridge(this)));

		// Set up JavaScript callable environment (see complementary javascript code above)
		_webView.setWebChromeClient(new WebChromeClient());
		// JavaScript must be enabled before the bridge script is loaded.
		_webView.getSettings().setJavaScriptEnabled(true);
		// This name must match the AndroidNativeBridge.serializedCall reference inside
		// jsToJavaFunc.
		_webView.addJavascriptInterface(this, "AndroidNativeBridge");
		// A new document drops the script's NativeBridge, so it is loaded once each page has finished.
		_webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				view.loadUrl(jsToJavaFunc);
			}
		});

		// Load the web app's index page
		try {
			String html = null;
			// get file from assets dir
			if (WEBKIT_ROOT_PATH.contains("file:///")) {
				StringBuilder buf=new StringBuilder();
				// URI is given relative to assets dir
				String relativeURL = ASSET_ROOT_PATH + (WEBKIT_ROOT_PATH + "index.html").replace(WEBKIT_ROOT_PATH, "");
				InputStream page=getAssets().open(relativeURL);
				BufferedReader in= new BufferedReader(new InputStreamReader(page));

				String str;
				// readLine drops line breaks, so each line gets its own back.
				while ((str=in.readLine()) != null) {
					buf.append(str).append('\n');
				}
				in.close();
				html = buf.toString();
			} else { // non-relative URL: fetch it over HTTP
				HttpGet httpGet = new HttpGet(WEBKIT_ROOT_PATH + "index.html");
				HttpResponse response = _httpClient.execute(httpGet);
				if (response.getStatusLine().getStatusCode() == 200) {
					// The "\\A" delimiter makes the whole stream a single token. A non-200 status
					// leaves html null.
					html = new Scanner(response.getEntity().getContent(), "UTF-8" ).useDelimiter("\\A").next();
				}
			}
			if (html != null) {
				// swap in the target script named by the "target" string resource
				html = html.replace(WEBAPP_DEFAULT_TARGET_CONFIG, WEBAPP_DEFAULT_TARGET_CONFIG.replace(WEBAPP_DEFAULT_TARGET, getString(ResourceStrings.target)));
				// now load the updated html
				_webView.loadDataWithBaseURL(TBWebView.WEBKIT_ROOT_PATH, html, "text/html", "UTF-8", TBWebView.WEBKIT_ROOT_PATH + "error.html");
				// bring up the UI after a delay
				new Timer().schedule(new VisibilityTimerTask(this), 2000);
			}
		} catch (Exception e) {
			// just log it...
			Log.e("TBWebView", "onCreate: " + WEBKIT_ROOT_PATH + "index.html" + " failed : " + e.getLocalizedMessage());
		}
    }

	// Android hook for exit of app
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	// Android hook for pause activity
	@Override
	protected void onPause()
	{
		super.onPause();
		// Handlers may want to know when the app is paused
		for (TBWebViewHandler handler : (Collection<TBWebViewHandler>)_handlers.values()) {
			handler.onPause(this.getBaseContext());
		}
		// Stopped after the handlers are notified; onResume starts it again.
		_countryTracker.stop(this);
	}

	// Android hook for resume activity
	@Override
	protected void onResume()
	{
		super.onResume();
		// Handlers may want to know when the app is resumed
		for (TBWebViewHandler handler : (Collection<TBWebViewHandler>)_handlers.values()) {
			handler.onResume(this.getBaseContext());
		}
		// Notify subscribers of the "APP_RESUME" event
		_eventHandler.invokeEventCallbacks("APP_RESUME", true);
		// Handlers are resumed and APP_RESUME is sent before the tracker restarts.
		_countryTracker.start(this);
	}

	// Register a new Handler within the WebView environment
	public void registerHandler(TBWebViewHandler handler)
	{
		_handlers.put(handler.apiName(), handler);
		// webView is assigned before onRegistered because handlers use it there (Debug reads
		// package info, DeviceInfo reads the display).
		handler.webView = this;
		handler.onRegistered();
	}

	// Trigger a JavaScript callback with the JSON-encoded result and clear the callback afterwards.
	public void invokeCallback(String callbackId, Object result)
	{
		// For one-shot results. Event subscriptions use the three-argument form with false so the
		// callback can fire again.
		invokeCallback(callbackId, result, true);
	}

	// Trigger a JavaScript callback with the JSON-encoded result. The clearCallback
	// flag indicates if the callback should be cleared after this result.
	public void invokeCallback(String callbackId, Object result, boolean clearCallback)
	{
		// Encode result as JSON
		Gson jsonWriter = new Gson();
		// JavaScript reads the value as resultJSON.return. For example, a result of "abc" gives
		// {"return":"abc"}. Gson omits null fields by default, so a null result arrives as {}.
		HashMap<String, Object> r = new HashMap<String, Object>();
		r.put("return", result);
		String resultJSON = jsonWriter.toJson(r);
		// Invoke JavaScript callback
		runOnUiThread(new CallbackResultRunnable(this, callbackId, resultJSON, clearCallback));
	}

	// Clear a JavaScript callback so it receives no further results
	public void clearCallback(String callbackId)
	{
		// Posted to the UI thread because callers run on the bridge thread and the WebView must
		// only be used from the UI thread.
		runOnUiThread(new ClearCallbackRunnable(this, callbackId));
	}

	// Show a simple alert with an OK button
	public void showAlert(String title, String messageBody)
	{
		new AlertDialog.Builder(this)
			.setTitle(title)
			.setMessage(messageBody)
			.setPositiveButton("OK", null)
			.show();
	}

	// Hands a result to the JavaScript callback; runs on the UI thread
	static class CallbackResultRunnable implements Runnable
	{
		private TBWebView _activity;
		private String _callbackId;
		private String _resultJSON;
		private boolean _clearCallback;

		CallbackResultRunnable(TBWebView activity, String callbackId, String resultJSON, boolean clearCallback)
		{
			_activity = activity;
			_callbackId = callbackId;
			_resultJSON = resultJSON;
			_clearCallback = clearCallback;
		}

		public void run()
		{
			// resultJSON goes in as an object literal, so the page reads resultJSON.return
			_activity._webView.loadUrl(javaToJSCallbackFunc + "('" + _callbackId + "', " + _resultJSON + ", " + _clearCallback + ")");
		}
	}

	// Clears a JavaScript callback; runs on the UI thread
	static class ClearCallbackRunnable implements Runnable
	{
		private TBWebView _activity;
		private String _callbackId;

		ClearCallbackRunnable(TBWebView activity, String callbackId)
		{
			_activity = activity;
			_callbackId = callbackId;
		}

		public void run()
		{
			_activity._webView.loadUrl(javaToJSClearCallbackFunc + "('" + _callbackId + "')");
		}
	}

	// Shows the WebView; the Timer runs this on its own thread, so the change is posted to the UI thread
	static class VisibilityTimerTask extends TimerTask
	{
		private TBWebView _activity;

		VisibilityTimerTask(TBWebView activity)
		{
			_activity = activity;
		}

		public void run()
		{
			_activity.runOnUiThread(new Runnable() {
				public void run() {
					_activity._webView.setVisibility(View.VISIBLE);
				}
			});
		}
	}
}
