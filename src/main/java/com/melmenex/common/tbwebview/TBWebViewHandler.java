package com.melmenex.common.tbwebview;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

// Base class for API plugins to the web view structure
public abstract class TBWebViewHandler {

        // ivars
        private HashMap _map = null;
        /**
         * Set by TBWebView.registerHandler before onRegistered, and null until then.
         */
        public TBWebView webView = null;

	// API Methods are registered by name.
	// The methods provided here are mapped onto native Java methods via the methodMap method
        protected abstract String[] apiMethods();
        
	// The API name is the name of the plugin gateway within JavaScript.
        public abstract String apiName();
        
        // mapping of names that come from JavaScript directly onto this handler's public methods
        public HashMap methodMap()
        {
                // Built once on first use. Changes to apiMethods() after that are not seen.
                if (_map == null) {
			// convert our interface names to a set for quick lookup
                        Set apiMethodNames = new HashSet(Arrays.asList(apiMethods()));
                        // init ivar and process class methods
                        _map = new HashMap();
                        // getMethods() returns public methods only, inherited ones included. If a
                        // name is overloaded, whichever overload comes last replaces the others,
                        // and that order is not specified.
                        for (Method m : this.getClass().getMethods()) {
                                String name = m.getName();
				// only public methods named in apiMethods() are callable from JavaScript
                                if (apiMethodNames.contains(name)) {
                                        // Names listed in apiMethods() with no matching public
                                        // method are simply absent, and calls to them are logged
                                        // as missing.
                                        _map.put(name, m);
                                }
                        }
                }
                return _map;
        }

	// if the app was paused, callback
        public void onPause(Context context)
        {
                // do nothing
        }

	// if the app was resumed, callback
        public void onResume(Context context)
        {
                // do nothing
        }

	// if the handler was registered, callback -- the webView ivar is set at this point
        public void onRegistered()
        {
                // do nothing
        }

}
