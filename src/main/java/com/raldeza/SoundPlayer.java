package com.raldeza;

import android.media.SoundPool;

public class SoundPlayer {
	private int soundId;
	private static SoundPool soundPool;
	public void play() {
		// Full volume on both channels, priority 1, no loop, normal rate.
		soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
	}
}
