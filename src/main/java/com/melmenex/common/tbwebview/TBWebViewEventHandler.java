package com.melmenex.common.tbwebview;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

// Supporting interface for the TB Event API (for the business of handling JS layer related event 
// subscription and distribution)
public class TBWebViewEventHandler extends TBWebViewHandler {

	// statics
	// events that can be subscribed to
	protected static final Set EVENT_NAMES = new HashSet(
		Arrays.asList(
			new String[] {
				"APP_RESUME", "BACK_BUTTON"
			}
		)
	);

	// implementation ivars
	private HashMap _eventCallbacks = new HashMap();


	// API Methods are registered by name; methodMap() maps these names onto this handler's methods.
	protected String[] apiMethods()
	{
		// Each of these names must match a public method, otherwise methodMap() leaves it out.
		return new String[] {
			"getEvents", "subscribe", "unsubscribe"
		};
	}

	public String apiName() 
	{
		return "Event";
	}
        
	public void getEvents(String callback)
	{
		// A HashSet serializes as a JSON array whose order is not fixed.
		webView.invokeCallback(callback, TBWebViewEventHandler.EVENT_NAMES);
	}

	// Invokes any callbacks registered for the given event name, which might be none
	// We return a boolean which lets us know if there was anything registered for the
	// event -- and if the event should be passed on through the subsystem.
	public boolean invokeEventCallbacks(String eventName, Object eventBody)
	{
		boolean killEvent = false;

		// There is at most one subscriber per event, and the return value tells the caller whether
		// one exists.
		if (_eventCallbacks.containsKey(eventName)) {
			String callbackId = (String)_eventCallbacks.get(eventName);
			// false keeps the JavaScript callback so the event can fire again.
			webView.invokeCallback(callbackId, eventBody, false);
			killEvent = true;
		}
		// else: no event callbacks registered
		return killEvent;
	}

	public void subscribe(String eventName, String callback)
	{
		// Names outside EVENT_NAMES are ignored silently, and their callback is never called or
		// cleared.
		if (EVENT_NAMES.contains(eventName)) {
			if (_eventCallbacks.containsKey(eventName)) {
				// A new subscription clears the previous JavaScript callback. Only the latest
				// subscriber receives the event.
				webView.clearCallback((String)_eventCallbacks.get(eventName));
			}
			_eventCallbacks.put(eventName, callback);
		}
	}

	public void unsubscribe(String eventName)
	{
		if (EVENT_NAMES.contains(eventName) && _eventCallbacks.containsKey(eventName)) {
			webView.clearCallback((String)_eventCallbacks.get(eventName));
			_eventCallbacks.remove(eventName);
		}
		// else: no event subscriptions for eventName
	}

}
