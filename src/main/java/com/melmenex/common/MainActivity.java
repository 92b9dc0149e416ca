package com.melmenex.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AppEventsLogger;
import com.melmenex.common.tbwebview.TBWebView;

/**
 * Only sets its layout and hands off to the web view screen.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceLayouts.main);
        // Started on the first onCreate only: a recreated activity finds TBWebView already open.
        if (savedInstanceState == null) {
            Intent webview = new Intent(this, TBWebView.class);
            startActivity(webview);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs 'install' and 'app activate' App Events.
        AppEventsLogger.activateApp(this);
    }

}
