/*
 * Exercises the TBWebView activity end to end under Robolectric. Each test builds a fresh
 * activity, drives it through serializedCall as the page's bridge would, idles the main looper,
 * and reads back what the activity loaded into the WebView, started, logged or played. The call
 * and answer helpers turn that into the value the page's callback would receive, so most tests
 * assert on decoded JSON rather than raw javascript: URLs. Device and audio tests set display,
 * telephony, connectivity and media state through Robolectric shadows before calling.
 */
package com.melmenex.common.tbwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.melmenex.common.MainActivity;
import com.melmenex.common.ResourceIds;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TBWebViewTest {

    private ActivityController<TBWebView> controller;
    private TBWebView activity;
    private WebView webView;
    /**
     * Shared by every helper: idle runs tasks that are due now, idleFor advances the clock so
     * delayed tasks such as fade steps run.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void start() {
        // setup runs create, start and resume, so the page and the handlers are in place before
        // each test; the PPI test calls this again after changing the display.
        controller = Robolectric.buildActivity(TBWebView.class).setup();
        activity = controller.get();
        webView = activity.findViewById(ResourceIds.webView);
    }

    // What the page is sent after a bridge call: the last URL loaded into the WebView
    private String call(String api, String json) {
        activity.serializedCall(api, json);
        // Runs whatever the call left on the main looper before the URL is read.
        looper.idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    // The value a callback is handed, as the page reads it: resultJSON.return
    private JsonElement answer(String api, String json) {
        String url = call(api, json);
        // For javascript:NativeBridge.resultForCallback('1', {"return":"Android"}, true) the first
        // ", " follows the callback id and the last precedes the flag, so the slice is
        // {"return":"Android"} and the element returned is "Android".
        return JsonParser.parseString(url.substring(url.indexOf(", ") + 2, url.lastIndexOf(", ")))
                .getAsJsonObject().get("return");
    }

    @Test
    public void launchOpensTheWebViewAndActivatesAppEvents() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(TBWebView.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The first AppEventsLogger line shows that launch activated app events for this package.
        assertEquals("activateApp: com.melmenex.common", ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg);
        // A non-null saved state marks a recreation, after which MainActivity starts nothing, so a
        // restored launcher opens no second web view.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class, launch).setup(new Bundle()).get();
        assertNull(shadowOf(recreated).getNextStartedActivity());
    }

    @Test
    public void webAppLoadsWithItsTargetAndTheBridgeAndShowsAfterTwoSeconds() throws Exception {
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // The page is a lone script tag for the target build, loaded as data rather than by URL,
        // which is why no URL has been loaded yet.
        assertEquals("<script type=\"text/javascript\" src=\"target/prod.js\"></script>\n", page);
        assertNull(shadowOf(webView).getLastLoadedUrl());
        // Finishing the page load is what loads the NativeBridge script as a javascript: URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, TBWebView.WEBKIT_ROOT_PATH);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:var NativeBridge = {"));
        // The activity itself is the object JavaScript sees as AndroidNativeBridge.
        assertSame(activity, shadowOf(webView).getJavascriptInterface("AndroidNativeBridge"));
        assertEquals(View.INVISIBLE, webView.getVisibility());
        // Polls up to 100 times 50 ms, five seconds, because the reveal waits on real time and the
        // looper must be idled as that time passes.
        for (int i = 0; i < 100 && webView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            looper.idle();
        }
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void callIsAnsweredThroughItsCallback() {
        // The last element of the method's array, here "1", is the callback id; a one-off answer
        // ends with true, while event answers end with false and keep the callback, as
        // eventsReachTheirSubscriber shows.
        assertEquals("javascript:NativeBridge.resultForCallback('1', {\"return\":\"Android\"}, true)",
                call("DeviceInfo", "{\"getPlatform\":[\"1\"]}"));
    }

    @Test
    public void badCallsAreLoggedAndDropped() {
        String before = shadowOf(webView).getLastLoadedUrl();
        // In order: no JSON, an unknown API, an unknown method, truncated JSON and one argument
        // too many; each loads nothing and logs exactly one TBWebView line.
        String[][] calls = {
            {"DeviceInfo", null}, {"Nope", "{\"getPlatform\":[\"1\"]}"}, {"DeviceInfo", "{\"nope\":[\"1\"]}"},
            {"DeviceInfo", "{\"getPlatform\":"}, {"DeviceInfo", "{\"getPlatform\":[\"1\",\"2\"]}"}
        };
        for (String[] c : calls) {
            assertEquals(before, call(c[0], c[1]));
        }
        assertEquals(calls.length, ShadowLog.getLogsForTag("TBWebView").size());
    }

    @Test
    public void eventsReachTheirSubscriber() {
        // getEvents lists the events the page can subscribe to.
        JsonArray events = answer("Event", "{\"getEvents\":[\"1\"]}").getAsJsonArray();
        assertEquals(2, events.size());
        assertTrue(events.contains(new JsonPrimitive("APP_RESUME")) && events.contains(new JsonPrimitive("BACK_BUTTON")));
        // subscribe takes the event name, then the callback id that later events answer.
        call("Event", "{\"subscribe\":[\"BACK_BUTTON\",\"2\"]}");
        activity.onBackPressed();
        assertEquals("javascript:NativeBridge.resultForCallback('2', {\"return\":true}, false)", shadowOf(webView).getLastLoadedUrl());
        // With a subscriber, back is reported to the page instead of finishing the activity.
        assertFalse(activity.isFinishing());
        // A second subscribe replaces the first subscriber, clearing its callback '2' on the page;
        // unsubscribe then clears '3'.
        assertEquals("javascript:NativeBridge.clearCallback('2')", call("Event", "{\"subscribe\":[\"BACK_BUTTON\",\"3\"]}"));
        assertEquals("javascript:NativeBridge.clearCallback('3')", call("Event", "{\"unsubscribe\":[\"BACK_BUTTON\"]}"));
        call("Event", "{\"subscribe\":[\"APP_RESUME\",\"4\"]}");
        // Pausing and resuming fires APP_RESUME to its subscriber.
        controller.pause().resume();
        assertEquals("javascript:NativeBridge.resultForCallback('4', {\"return\":true}, false)", shadowOf(webView).getLastLoadedUrl());
        // BACK_BUTTON no longer has a subscriber, so back finishes the activity as usual.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void debugAnswersTheVersionInfo() {
        assertEquals(JsonParser.parseString("{\"target\":\"com.melmenex.common\",\"build\":\"1\",\"version\":\"1.0\"}"),
                answer("Debug", "{\"getVersionInfo\":[\"1\"]}"));
    }

    @Test
    public void analyticsHitsReachTheTracker() {
        // Six calls give three hits: identifyApp only sets the id that prefixes each hit, the
        // first finishTimer has no started timer and sends nothing, and startTimer sends nothing
        // until the next finishTimer.
        call("Analytics", "{\"identifyApp\":[\"UA-1\"]}");
        call("Analytics", "{\"triggerEvent\":[\"quiz\",\"finish\",\"score\",2.9]}");
        call("Analytics", "{\"setContext\":[\"results\"]}");
        call("Analytics", "{\"finishTimer\":[\"quiz\",\"run\",\"all\"]}");
        call("Analytics", "{\"startTimer\":[\"quiz\",\"run\",\"all\"]}");
        call("Analytics", "{\"finishTimer\":[\"quiz\",\"run\",\"all\"]}");
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
        assertEquals(3, hits.size());
        // The value 2.9 arrives as &ev=2, cut to a whole number rather than rounded.
        assertEquals("UA-1 {&ea=finish, &ec=quiz, &el=score, &ev=2, &t=event}", hits.get(0).msg);
        assertEquals("UA-1 {&cd=results, &t=appview}", hits.get(1).msg);
        // The elapsed time in &utt differs between runs, so only its digits are matched.
        assertTrue(hits.get(2).msg, hits.get(2).msg.matches("UA-1 \\{&t=timing, &utc=quiz, &utl=all, &utt=\\d+, &utv=run\\}"));
    }

    @Test
    public void uriOpensInItsViewer() {
        call("URI", "{\"openURI\":[\"https://example.org/help\"]}");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/help", view.getDataString());
    }

    @Test
    public void emailIsComposedInTheMailApp() {
        // Arguments are address, subject and body, in that order.
        call("Email", "{\"sendEmail\":[\"a@example.org\",\"Results\",\"Body text\"]}");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:a@example.org", mail.getDataString());
        assertEquals("Results", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body text", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void alertIsShown() {
        call("UI", "{\"showAlert\":[\"Saved\",\"Your result is stored\"]}");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved", shadowOf(alert).getTitle().toString());
        assertEquals("Your result is stored", shadowOf(alert).getMessage().toString());
        // The dialog carries one positive button labelled OK.
        assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    private static String date(long millis) {
        // Uses the default time zone and locale, so the strings differ between machines but match
        // within a run, which is all the comparisons need.
        return new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss ZZZ").format(new Date(millis));
    }

    private JsonElement store(String title, String date) {
        // storeData takes the record, then the callback id; the answer is the key the store
        // created.
        return answer("Database", "{\"storeData\":[{\"title\":\"" + title + "\",\"date\":\"" + date + "\",\"result\":\"ok\"},\"1\"]}");
    }

    @Test
    public void databaseStoresRetrievesListsAndDeletes() {
        // Keys are handed out in store order as "1", "2" and so on.
        assertEquals("1", store("First", date(10000)).getAsString());
        assertEquals("2", store("Second", date(20000)).getAsString());
        // retrieveData takes the key, then the callback id.
        JsonObject first = answer("Database", "{\"retrieveData\":[\"1\",\"2\"]}").getAsJsonObject();
        assertEquals("First", first.get("title").getAsString());
        assertEquals(date(10000), first.get("date").getAsString());
        assertEquals("ok", first.get("result").getAsString());
        JsonObject all = answer("Database", "{\"retrieveAllData\":[\"3\"]}").getAsJsonObject();
        // sorted lists keys newest date first: Second at 20 s comes before First at 10 s.
        assertEquals(JsonParser.parseString("[\"2\",\"1\"]"), all.get("sorted"));
        assertEquals("Second", all.getAsJsonObject("2").get("title").getAsString());
        call("Database", "{\"deleteData\":[\"1\"]}");
        // A deleted key answers an empty object rather than an error.
        assertEquals(new JsonObject(), answer("Database", "{\"retrieveData\":[\"1\",\"4\"]}"));
    }

    @Test
    public void unparseableDateIsStoredAsZeroAndSortsLast() {
        store("Dated", date(20000));
        // "yesterday" does not parse, yet the record is still stored and takes key "2".
        assertEquals("2", store("Undated", "yesterday").getAsString());
        JsonObject all = answer("Database", "{\"retrieveAllData\":[\"1\"]}").getAsJsonObject();
        // It sorts last because its date became time 0, older than the 20 s record.
        assertEquals(JsonParser.parseString("[\"1\",\"2\"]"), all.get("sorted"));
        assertEquals(date(0), all.getAsJsonObject("2").get("date").getAsString());
    }

    @Test
    public void countryCodeFollowsTheNetworkElseTheLocale() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkCountryIso("fr");
        // Setting a service state makes the shadow notify the listener, so the tracker rereads the
        // network country.
        shadowOf(telephony).setServiceState(new ServiceState());
        assertEquals("FR", answer("DeviceInfo", "{\"getCountryCode\":[\"1\"]}").getAsString());
        Locale.setDefault(Locale.GERMANY);
        // With no network country, the default locale's country answers instead.
        shadowOf(telephony).setNetworkCountryIso("");
        shadowOf(telephony).setServiceState(new ServiceState());
        assertEquals("DE", answer("DeviceInfo", "{\"getCountryCode\":[\"2\"]}").getAsString());
    }

    @Test
    public void ppiAveragesNearSquareDpiElseTakesTheAxisNearerTheDensityAndScalesForTheWeb() {
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        display.setXdpi(320);
        display.setYdpi(326);
        // A new activity, so the display values just set are read.
        start();
        // 320 and 326 are close to square, so they are averaged: (320 + 326) / 2 = 323.
        assertEquals(323, answer("DeviceInfo", "{\"getPPI\":[\"1\"]}").getAsFloat(), 0.01);
        display.setXdpi(160);
        display.setYdpi(240);
        display.setDensity(1.5f);
        display.setDensityDpi(240);
        start();
        // 160 and 240 are far apart; the density dpi is 240, so the y axis, 240, is chosen as the
        // one nearer it.
        assertEquals(240, answer("DeviceInfo", "{\"getPPI\":[\"2\"]}").getAsFloat(), 0.01);
        // Scaled for the web by the density: 240 / 1.5 = 160.
        assertEquals(160, answer("DeviceInfo", "{\"getWebScaledPPI\":[\"3\"]}").getAsFloat(), 0.01);
    }

    @Test
    public void internetIsAvailableWhenConnectedOrConnecting() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // CONNECTING counts as available, DISCONNECTED does not; the answer reaches the page as
        // the strings "true" and "false".
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertEquals("true", answer("DeviceInfo", "{\"isInternetAvailable\":[\"1\"]}").getAsString());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals("false", answer("DeviceInfo", "{\"isInternetAvailable\":[\"2\"]}").getAsString());
    }

    private static ShadowMediaPlayer.State state(MediaPlayer player) {
        return shadowOf(player).getState();
    }

    @Test
    public void musicAndEnvironmentPlayOnTwoChannelsWithFades() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every data source reports a one-second length to the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records players in creation order: 0 is the first music, 1 the environment, 2 the second
        // music.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Arguments are the sound, the fade-out seconds and the fade-in seconds.
        call("Audio", "{\"playMusic\":[\"silence.wav\",1,1]}");
        call("Audio", "{\"playEnvironment\":[\"silence.wav\",0,0]}");
        // Two seconds cover both: nothing was playing, so each fade out finishes at once and the
        // music's one-second fade in ends within the window.
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(2, players.size());
        assertEquals(STARTED, state(players.get(0)));
        assertEquals(STARTED, state(players.get(1)));
        // The old music keeps playing while it fades out over one second; only the fade's last
        // step releases it and starts player 2.
        call("Audio", "{\"playMusic\":[\"silence.wav\",1,1]}");
        assertEquals(STARTED, state(players.get(0)));
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(END, state(players.get(0)));
        assertEquals(STARTED, state(players.get(2)));
        // Pausing the activity pauses both channels.
        controller.pause();
        assertEquals(PAUSED, state(players.get(1)));
        assertEquals(PAUSED, state(players.get(2)));
        controller.resume();
        assertEquals(STARTED, state(players.get(1)));
        assertEquals(STARTED, state(players.get(2)));
        // stopMusic fades and releases only the music channel; the environment keeps playing
        // because its fades run on a separate handler.
        call("Audio", "{\"stopMusic\":[1]}");
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(END, state(players.get(2)));
        assertEquals(STARTED, state(players.get(1)));
    }

    @Test
    public void oneShotPlaysOnceLoadedThenFromTheCacheAndMissingSoundsAreLogged() {
        // The audio handler is read from the activity's handler map under its API name, and its
        // SoundPool from that handler.
        TBWebViewHandler audio = (TBWebViewHandler) ((Map) ReflectionHelpers.getField(activity, "_handlers")).get("Audio");
        SoundPool pool = ReflectionHelpers.getField(audio, "_oneShotPlayer");
        ShadowSoundPool shadow = shadowOf(pool);
        // The shadow SoundPool records every play in this list.
        List played = ReflectionHelpers.getField(shadow, "playedSounds");
        call("Audio", "{\"playOneShot\":[\"silence.wav\"]}");
        SoundPool.OnLoadCompleteListener listener = ReflectionHelpers.getField(shadow, "listener");
        // Robolectric's SoundPool reports no loads from a file descriptor: the test reports them
        listener.onLoadComplete(pool, 0, 1);
        // Status 1 is a failed load, so nothing plays.
        assertEquals(0, played.size());
        listener.onLoadComplete(pool, 0, 0);
        assertEquals(1, played.size());
        // The same sound again plays at once from the cache, without waiting for a load.
        call("Audio", "{\"playOneShot\":[\"silence.wav\"]}");
        assertEquals(2, played.size());
        // A missing sound plays nothing on either path: the music channel logs an error under
        // AudioChannel and the one-shot path logs its own missing? line.
        call("Audio", "{\"playOneShot\":[\"missing.wav\"]}");
        call("Audio", "{\"playMusic\":[\"missing.wav\",0,0]}");
        assertEquals(2, played.size());
        assertEquals(android.util.Log.ERROR, ShadowLog.getLogsForTag("AudioChannel").get(0).type);
        assertTrue(ShadowLog.getLogsForTag("TBWebViewAudioHandler").stream().anyMatch(l -> l.msg.contains("missing.wav missing?")));
    }
}
