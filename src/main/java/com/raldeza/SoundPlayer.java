package com.raldeza;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer {
	private int soundId;
	private static SoundPool soundPool;

	/**
	 * The first player makes the pool that all of them share; each loads its own sound into it.
	 */
	@SuppressWarnings("deprecation")
	public SoundPlayer(Context context, int resId) {
		if (soundPool == null) {
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		}
		soundId = soundPool.load(context, resId, 1);
	}

	public void play() {
		// Full volume on both channels, priority 1, no loop, normal rate.
		soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
	}
}
