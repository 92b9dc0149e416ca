package com.melmenex.common.tbwebview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;

// Simple API allowing some browser sniffing
public class TBWebViewDeviceInfoHandler extends TBWebViewHandler
{

	// implementation ivars
	private DisplayMetrics _metrics = null;
	private float _dpi;
	private CountryTracker _countryTracker;

	public TBWebViewDeviceInfoHandler(CountryTracker countryTracker)
	{
		// kept around to provide country code data to the plugin API
		_countryTracker = countryTracker;
	}

	// API Methods are registered by name; methodMap() maps these names onto this handler's methods.
	protected String[] apiMethods()
	{
		return new String[] {
			"getPlatform", "getPPI", "getWebScaledPPI", "isInternetAvailable", "getCountryCode"
		};
	}

	public String apiName()
	{
		return "DeviceInfo";
	}

	// Work out a single dpi value from the display metrics.
	private static final float NON_SQUARE_DPI_TOLERANCE = 0.02f;
	/**
	 * Worked examples. With xdpi 320 and ydpi 326, the tolerance is 6.52 and the delta is 6, so
	 * _dpi = 323. With xdpi 160, ydpi 240 and density dpi 240, the delta of 80 exceeds 4.8; 240 is
	 * nearer 240 than 160, so _dpi = 240.
	 */
	private void initDPI()
	{
		float min = _metrics.xdpi < _metrics.ydpi ? _metrics.xdpi : _metrics.ydpi;
		float max = _metrics.xdpi < _metrics.ydpi ? _metrics.ydpi : _metrics.xdpi;
		// If x and y dpi differ by more than the tolerance, pick one axis; otherwise average them.
		float maxDelta = max * NON_SQUARE_DPI_TOLERANCE;
		float delta = max - min;
		if (delta > maxDelta) {
			// device reports different x/y density
			if (Math.abs(_metrics.densityDpi-_metrics.xdpi) > Math.abs(_metrics.densityDpi-_metrics.ydpi)) {
				// density value is closest to the y-axis
				_dpi = _metrics.ydpi;
			} else {
				// density value is closest to the x-axis
				_dpi = _metrics.xdpi;
			}
		} else {
			// no issue -- the dpi is even for all directions
			_dpi = 0.5f * (_metrics.xdpi + _metrics.ydpi);
		}
	}

	// query for metrics from the display of the default display
	private void initMetrics()
	{
		// The metrics are read once. Later display changes are not picked up.
		if (_metrics == null) {
			_metrics = new DisplayMetrics();
			// Requires webView, so this is only safe from onRegistered or later.
			webView.getWindowManager().getDefaultDisplay().getMetrics(_metrics);
			initDPI();
		}
	}

	@Override
	public void onRegistered()
	{
		// the webView is available once registered
		this.initMetrics();
	}

	@Override
	public void onPause(Context context)
	{
		super.onPause(context);
	}

	@Override
	public void onResume(Context context)
	{
		super.onResume(context);
	}

	public void getPlatform(String callback)
	{
		Log.d("TBWebViewDeviceInfoHandler", "getPlatform callbackId: " + callback);
		webView.invokeCallback(callback, "Android");
	}

	public void getPPI(String callback)
	{
		Log.d("TBWebViewDeviceInfoHandler", "getPPI callbackId: " + callback);
		webView.invokeCallback(callback, new Float(_dpi));
	}

	// Pixels per inch in the web page's CSS pixels, which are density-scaled
	public void getWebScaledPPI(String callback)
	{
		Log.d("TBWebViewDeviceInfoHandler", "getWebScaledPPI callbackId: " + callback);
		webView.invokeCallback(callback, new Float(_dpi / _metrics.density));
	}

	// current return a string with "true" or "false" embedded -- it is non-real-time
	public void isInternetAvailable(String callback)
	{
		Log.d("TBWebViewDeviceInfoHandler", "isInternetAvailable callbackId: " + callback);

		// Check if connected to Internet
		ConnectivityManager connectivityManager = (ConnectivityManager)webView.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// Sent as the string "true" or "false", not a boolean. A connection still being set up
		// counts as available.
		String result = "false";
		if ((networkInfo != null) && networkInfo.isConnectedOrConnecting()) {
			result = "true";
		}
		webView.invokeCallback(callback, result);
	}

	public void getCountryCode(String callback)
	{
		Log.d("TBWebViewDeviceInfoHandler", "getCountryCode callbackId: " + callback);
		webView.invokeCallback(callback, _countryTracker.getCountryCode());
	}
}
