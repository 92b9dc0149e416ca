package com.melmenex.common.tbwebview;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.Date;
import java.util.HashMap;

// Google Analytics API
public class TBWebViewAnalyticsHandler extends TBWebViewHandler
{

	/**
	 * Null until identifyApp is called. Calling setContext, triggerEvent or finishTimer earlier
	 * throws inside invoke, and the error is only logged.
	 */
	protected Tracker _tracker;
	protected HashMap _timers = new HashMap();


	// API Methods are registered by name; methodMap() maps these names onto this handler's methods.
	protected String[] apiMethods()
	{
		return new String[] {
			"identifyApp", "setContext", "triggerEvent", "startTimer", "finishTimer"
		};
	}

	public String apiName()
	{
		return "Analytics";
	} 

	// identify the App's tracking id
	public void identifyApp(String trackingId)
	{
		// obtain the tracker for the given tracking id
		this._tracker = GoogleAnalytics.getInstance(this.webView).getTracker(trackingId);
	}

	// set some app-level contextual data (sent as the screen name)
	public void setContext(String value)
	{
		this._tracker.send(MapBuilder.createAppView().set("&cd", value).build());
	}

	// log an event that has happened
	public void triggerEvent(String category, String action, String label, double value)
	{
		// JSON numbers arrive as double, and the cast truncates toward zero, so 2.9 is sent as 2.
		this._tracker.send(MapBuilder.createEvent(category, action, label, new Long((long)value)).build());
	}

	// Provide a utility structure for timing blocks of code
	protected String lookupTimer(String category, String action, String label)
	{
		// A null part becomes "null" in the key. Parts that themselves contain ":" can produce the
		// same key from different triples.
		return category + ":" + action + ":" + label;	
	}

	// get now time
	protected Long now()
	{
		Date date = new Date();
		return new Long(date.getTime());
	}

	// start timing event
	public void startTimer(String category, String action, String label)
	{
		String timerKey = lookupTimer(category, action, label);
		// Starting the same timer again overwrites the earlier start time.
		_timers.put(timerKey, this.now());
	}

	// finish timing event
	public void finishTimer(String category, String action, String label)
	{
		String timerKey = lookupTimer(category, action, label);
		// finishTimer without a matching startTimer sends nothing. The interval is in
		// milliseconds, and the entry is removed so each start is reported once.
		if (_timers.containsKey(timerKey)) {
			long start = ((Long)_timers.get(timerKey)).longValue();
			long interval = this.now().longValue() - start;
			this._tracker.send(MapBuilder.createTiming(category, new Long(interval), action, label).build());
			_timers.remove(timerKey);
		}
	}

}
