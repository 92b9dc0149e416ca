/*
 * Drives the whole app the way a device launch does: MainActivity is built from the package's
 * launch intent, and the TBWebView activity it starts is then built from that started intent, so
 * the real start-up path runs. The RecordingWebView shadow collects every URL the WebView loads,
 * and printEffects drains the main looper before reporting, so posted work such as bridge answers,
 * alerts and audio fades has happened before each report.
 */
package com.melmenex.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.melmenex.common.tbwebview.TBWebView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app under Robolectric as a device does: mvn -q test -Dtest=AppLauncher -Dcalls=FILE.
 * Each line of FILE is `API {json}` as NativeBridge.call sends it (the callback id last among the
 * arguments), or back, pause or resume. After each line it prints what the WebView loaded, any
 * alert shown and any activity started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppLauncher.RecordingWebView.class)
public class AppLauncher {

    // Keeps every URL the WebView loads, where Robolectric's WebView keeps the last one only
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static because Robolectric creates the shadow itself; printEffects empties it after each
         * report, so each report shows only what was loaded since the last.
         */
        static final List<String> urls = new ArrayList<>();

        @Implementation
        protected void loadUrl(String url) {
            urls.add(url);
            // Calling super keeps Robolectric's own record, so getLastLoadedUrl still answers.
            super.loadUrl(url);
        }

        // The page finishes loading as on a device, and its client hears of it
        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // Reports the page load to the WebView's client before the data is stored, as a device
            // would; the app injects its bridge script when the page finishes, so without this no
            // NativeBridge script would load.
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            performNoPageLoadClientCallbacks();
        }
    }

    /**
     * The last alert already printed; ShadowAlertDialog keeps returning the latest dialog, so
     * comparing against it stops one alert being printed after every later line.
     */
    private AlertDialog lastAlert;

    @Test
    public void start() throws Exception {
        // Sends Log output to the console, so the app's own log lines appear between the printed
        // effects.
        ShadowLog.stream = System.out;
        // the device's media decoder: every sound lasts a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ActivityController<TBWebView> controller =
                Robolectric.buildActivity(TBWebView.class, shadowOf(main).getNextStartedActivity()).setup();
        TBWebView activity = controller.get();
        WebView webView = activity.findViewById(ResourceIds.webView);
        System.out.println("page: " + shadowOf(webView).getLastLoadDataWithBaseURL().data);
        // Real time has to pass because the web view is revealed about two seconds after start on
        // the wall clock; 2.5 s lets that reveal run in the first printEffects, before visibility
        // is printed.
        Thread.sleep(2500);
        printEffects(activity);
        System.out.println("visible: " + (webView.getVisibility() == View.VISIBLE));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            System.out.println("> " + line);
            if (line.equals("back")) {
                activity.onBackPressed();
            } else if (line.equals("pause")) {
                controller.pause();
            } else if (line.equals("resume")) {
                controller.resume();
            } else if (!line.isBlank()) {
                // The API name runs up to the first space and the rest is JSON, so a line "Event
                // {...}" calls serializedCall("Event", "{...}"); a non-blank line without a space
                // makes indexOf return -1 and substring throw.
                int space = line.indexOf(' ');
                activity.serializedCall(line.substring(0, space), line.substring(space + 1));
            }
            printEffects(activity);
        }
    }

    private void printEffects(TBWebView activity) {
        // Runs every task queued on the main looper, delayed ones included, so results of the last
        // line have landed before anything is printed.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        for (String url : RecordingWebView.urls) {
            System.out.println("loaded: " + url);
        }
        RecordingWebView.urls.clear();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert != lastAlert) {
            lastAlert = alert;
            System.out.println("alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
        }
        // getNextStartedActivity consumes each intent, so every activity started since the last
        // report prints exactly once.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + started + " " + started.getExtras());
        }
    }
}
