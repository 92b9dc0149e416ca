// Stand-in for the Facebook SDK's App Events (an ad service): activateApp only logs the activation.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

    public static void activateApp(Context context) {
        Log.i("AppEventsLogger", "activateApp: " + context.getPackageName());
    }
}
