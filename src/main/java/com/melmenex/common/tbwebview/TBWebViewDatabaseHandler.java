package com.melmenex.common.tbwebview;

import android.util.Log;

import java.util.AbstractMap;
import java.util.HashMap;

import org.json.JSONObject;

// Database API; the database helper is handed in when the handler is constructed.
public class TBWebViewDatabaseHandler extends TBWebViewHandler {

        // This keeps track of the database we're using for this instance
        private KeyValueStore _dbHelper;

        /**
         * TBWebView passes a TestResultDbHelper built from the WebView's context.
         */
        public TBWebViewDatabaseHandler(KeyValueStore dbHelper)
        {
                _dbHelper = dbHelper;
        }

	// API Methods are registered by name; methodMap() maps these names onto this handler's methods.
        protected String[] apiMethods()
        {
                return new String[] {
                        "storeData", "retrieveData", "retrieveAllData", "deleteData"
                };
        }

        public String apiName()
        {
                return "Database";
        }

	// Store the given record and return the key that was created for it.
        public void storeData(AbstractMap data, String callback)
        {
		// Convert it to JSON for logging
		JSONObject jsonObject = new JSONObject(data);
                // data is the Gson-decoded JSON object, so any numbers in it are Double. The
                // callback id is the last argument appended by NativeBridge.call.
                Log.d("TBWebViewDatabaseHandler", "storeData: " + jsonObject.toString() + " callbackId: " + callback);
                // Store the given data
		String id = _dbHelper.encode(data);
		// Return the record key
                webView.invokeCallback(callback, id);
        }       

	// Load the record matching the given key.
        public void retrieveData(String key, String callback)
        {
		Log.d("TBWebViewDatabaseHandler", "retrieveData: " + key + " callbackId:" + callback);

		HashMap data = _dbHelper.load(key);
                // The map is wrapped as {"return": data}. A null result reaches JavaScript as {}.
                webView.invokeCallback(callback, data);
        }

	// Load all stored records.
        public void retrieveAllData(String callback)
        {
		Log.d("TBWebViewDatabaseHandler", "retrieveAllData callbackId: " + callback);

		HashMap data = _dbHelper.getAll();
                webView.invokeCallback(callback, data);
        }

	// Remove the record matching the given key.
        public void deleteData(String key)
        {
		Log.d("TBWebViewDatabaseHandler", "deleteData: " + key);
		// Takes no callback id. If JavaScript passes a function, the extra argument makes invoke
		// fail and nothing is deleted.
		_dbHelper.remove(key);
        }
}
