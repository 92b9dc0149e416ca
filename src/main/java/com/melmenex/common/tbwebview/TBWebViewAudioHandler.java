package com.melmenex.common.tbwebview;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

/**
 * Audio API. One-shot effects go through a SoundPool of at most 4 simultaneous streams. Music and
 * environment each have their own AudioChannel and can play at the same time.
 */
public class TBWebViewAudioHandler extends TBWebViewHandler
{

	// Implementation variables
	private SoundPool _oneShotPlayer = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	/**
	 * Maps a sound name to its SoundPool sound id. An entry is added as soon as loading starts,
	 * not when it finishes.
	 */
	private HashMap _oneShotMap = new HashMap();
	private AudioChannel _musicChannel = null;
	private AudioChannel _environmentChannel = null;


	// API Methods are registered by name; methodMap() maps these names onto this handler's methods.
	protected String[] apiMethods()
	{
		return new String[] {
			"playOneShot", "playMusic", "stopMusic", "playEnvironment", "stopEnvironment"
		};
	}

	public String apiName()
	{
		return "Audio";
	}

	// Set up sound pool once initialized
	@Override
	public void onRegistered()
	{
		super.onRegistered();

		// The listener must be in place before the first load, because a first-time sound is
		// played from the listener once it is ready.
		_oneShotPlayer.setOnLoadCompleteListener(new SoundLoadListener(this));
	}

	// When the app is paused then pause background playback
	@Override
	public void onPause(Context context)
	{
		// Channels that have never been played are null and are skipped.
		if (_musicChannel != null) {
			_musicChannel.pause();
		}
		if (_environmentChannel != null) {
			_environmentChannel.pause();
		}
	}

	// When the app is resumed then restart background playback
	@Override
	public void onResume(Context context)
	{
		if (_musicChannel != null) {
			_musicChannel.resume();
		}
		if (_environmentChannel != null) {
			_environmentChannel.resume();
		}
	}

	// lazily play a sound in the background
	public void playOneShot(String soundName)
	{
		Log.d("TBWebViewAudioHandler", "playOneShot: " + soundName);

		if (_oneShotMap.containsKey(soundName)) { // we've played this before
			int soundId = ((Integer)_oneShotMap.get(soundName)).intValue();
			// Volume 1 on both sides, priority 1, no loop, normal rate. A repeat call made before
			// the first load completes finds the id already cached.
			_oneShotPlayer.play(soundId, 1, 1, 1, 0, 1);
		} else { // first time -- need to load it
			try {
				// openFd only works for assets stored uncompressed in the package. Otherwise it
				// throws an IOException, which is caught below.
				AssetFileDescriptor assetDescriptor = webView.getAssets().openFd(TBWebView.ASSET_ROOT_PATH + soundName);
				int soundId = _oneShotPlayer.load(assetDescriptor, 1); // played by the load listener once ready
				// Only reached if openFd succeeded, so a missing asset is tried again on the next
				// call.
				_oneShotMap.put(soundName, new Integer(soundId));
				assetDescriptor.close(); // SoundPool keeps its own copy of the descriptor
			} catch (IOException e) { // soundName was likely incorrect, or missing from assets
				Log.e("TBWebViewAudioHandler", "playOneShot: " + soundName + " missing? - " + e.getLocalizedMessage());
			}
		}
	}

	// Play a sound on the music channel, creating the channel on first use
	public void playMusic(String soundName, double fadeDuration, double delayDuration)
	{
		Log.d("TBWebViewAudioHandler", "playMusic: " + soundName + " fadeOut: " + Double.toString(fadeDuration) + " fadeIn: " + Double.toString(delayDuration));
		if (_musicChannel == null) {
			_musicChannel = new AudioChannel(webView.getAssets(), TBWebView.ASSET_ROOT_PATH);
		}
		// Channels are created lazily, so calling stopMusic before any playMusic does nothing.
		_musicChannel.play(soundName, (float)fadeDuration, (float)delayDuration);
	}

	// Stop the music channel, if it exists
	public void stopMusic(double delayDuration)
	{
		Log.d("TBWebViewAudioHandler", "stopMusic: fadeOut: " + Double.toString(delayDuration));
		if (_musicChannel != null) {
			_musicChannel.stop((float)delayDuration);
		}
	}

	// Play a sound on the environment channel, creating the channel on first use
	public void playEnvironment(String soundName, double fadeDuration, double delayDuration)
	{
		Log.d("TBWebViewAudioHandler", "playEnvironment: " + soundName + " fadeOut: " + Double.toString(fadeDuration) + " fadeIn: " + Double.toString(delayDuration));
		if (_environmentChannel == null) {
			_environmentChannel = new AudioChannel(webView.getAssets(), TBWebView.ASSET_ROOT_PATH);
		}
		// Same lazy creation as the music channel. The two channels share no state.
		_environmentChannel.play(soundName, (float)fadeDuration, (float)delayDuration);
	}

	// Stop the environment channel, if it exists
	public void stopEnvironment(double delayDuration)
	{
		Log.d("TBWebViewAudioHandler", "stopEnvironment fadeOut: " + Double.toString(delayDuration));
		if (_environmentChannel != null) {
			_environmentChannel.stop((float)delayDuration);
		}
	}
}
