/*
 * Plays a looping asset sound through one MediaPlayer and moves between sounds by chaining fades:
 * play fades the current sound to silence, releases it in the fade's last step, then opens, starts
 * and fades in the next. Every volume step runs on the main looper through this channel's own
 * Handler, and _volume carries the level from one fade into the next.
 */
package com.melmenex.common.tbwebview;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

// One looped background sound at a time, read from the assets, with fades between sounds
public class AudioChannel
{
	private static final int FADE_STEPS = 10;

	private AssetManager _assets;
	private String _rootPath;
	/**
	 * One Handler per channel, so the removeCallbacksAndMessages in fade clears only this
	 * channel's steps and a music fade never cancels an environment fade.
	 */
	private Handler _fader = new Handler(Looper.getMainLooper());
	private MediaPlayer _player = null;
	private float _volume = 0;

	public AudioChannel(AssetManager assets, String rootPath)
	{
		_assets = assets;
		_rootPath = rootPath;
	}

	// Fade out what plays over fadeDuration seconds, then fade soundName in over delayDuration seconds
	public void play(final String soundName, float fadeDuration, final float delayDuration)
	{
		fade(0, fadeDuration, new Runnable() {
			public void run() {
				release();
				try {
					AssetFileDescriptor assetDescriptor = _assets.openFd(_rootPath + soundName);
					_player = new MediaPlayer();
					_player.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(), assetDescriptor.getLength());
					assetDescriptor.close();
					_player.setLooping(true);
					// Starts silent so the fade to 1 below raises it gradually instead of jumping
					// in at full volume.
					_player.setVolume(0, 0);
					_player.prepare();
					_player.start();
					fade(1, delayDuration, null);
				} catch (IOException e) { // soundName was likely incorrect, or missing from assets
					Log.e("AudioChannel", "play: " + soundName + " missing? - " + e.getLocalizedMessage());
					release();
				}
			}
		});
	}

	// Fade out what plays over delayDuration seconds, then stop it
	public void stop(float delayDuration)
	{
		fade(0, delayDuration, new Runnable() {
			public void run() {
				release();
			}
		});
	}

	public void pause()
	{
		if (_player != null) {
			_player.pause();
		}
	}

	public void resume()
	{
		if (_player != null) {
			_player.start();
		}
	}

	// Steps the volume to the given one over that many seconds, then runs done; at once where
	// nothing plays. A new fade replaces the one under way.
	private void fade(final float volume, float seconds, final Runnable done)
	{
		_fader.removeCallbacksAndMessages(null);
		final float from = _volume;
		// Steps are evenly spaced: a one-second fade posts them at 100, 200 ... 1000 ms, and from
		// 0.4 to 0 the volumes run 0.36, 0.32 ... 0; with no player all ten are posted at 0 ms and
		// run in order on the next pass.
		long stepMillis = _player == null ? 0 : (long)(seconds * 1000 / FADE_STEPS);
		for (int i = 1; i <= FADE_STEPS; i++) {
			final float stepVolume = from + (volume - from) * i / FADE_STEPS;
			final boolean last = i == FADE_STEPS;
			_fader.postDelayed(new Runnable() {
				public void run() {
					_volume = stepVolume;
					if (_player != null) {
						_player.setVolume(_volume, _volume);
					}
					if (last && done != null) {
						done.run();
					}
				}
			}, stepMillis * i);
		}
	}

	private void release()
	{
		if (_player != null) {
			_player.release();
			_player = null;
		}
		// Reset so the fade in after a new sound starts from silence.
		_volume = 0;
	}
}
