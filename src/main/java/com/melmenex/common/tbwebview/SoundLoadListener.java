/*
 * Registered as a SoundPool load listener; only status 0, a successful load, reaches play, so a
 * failed load stays silent.
 */
package com.melmenex.common.tbwebview;

import android.media.SoundPool;

// Plays a first-time one-shot once its sound has loaded
public class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
	public SoundLoadListener(TBWebViewAudioHandler handler)
	{
		// the pool to play from comes with each load
	}

	public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
	{
		// played as playOneShot plays one it has seen before
		if (status == 0) {
			// Full volume on both sides, priority 1, no repeat and normal rate.
			soundPool.play(sampleId, 1, 1, 1, 0, 1);
		}
	}
}
