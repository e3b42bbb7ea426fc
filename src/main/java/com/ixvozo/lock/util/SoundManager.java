/*
 * Lazily created singleton wrapping one SoundPool (up to 10 streams on the system stream) for
 * three short effects. Each effect must be loaded with a Context before it plays, and loading is
 * asynchronous, so an immediate play may be silent.
 */
package com.ixvozo.lock.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ixvozo.ilock.R;

public class SoundManager {

    public static SoundManager instance;

    private SoundPool soundPool;

    private SoundManager() {
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    }

    /**
     * Not synchronized; the instance is created on the first call.
     */
    public static SoundManager getInstance() {
        if (null == instance) {
            instance = new SoundManager();
        }
        return instance;
    }

    /**
     * Holds only the latest id from loadUnlock, which is the one unLoadUnlock releases.
     */
    private int soundId;

    public void loadUnlock(Context c) {
        soundId = soundPool.load(c, R.raw.unlocker, 1);
    }

    public void playUnlockSound() {
        // Plays at full left and right volume, priority 0, no loop, normal rate.
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    public void unLoadUnlock() {
        soundPool.unload(soundId);
    }

    private int scanId;

    public void loadScan(Context c) {
        scanId = soundPool.load(c, R.raw.dot, 1);
    }

    public void playScanSound() {
        soundPool.play(scanId, 1, 1, 0, 0, 1);
    }

    public void unLoadScan() {
        soundPool.unload(scanId);
    }

    private int deniedId;

    public void loadDenied(Context c) {
        deniedId = soundPool.load(c, R.raw.denied, 1);
    }

    public void playDeniedSound() {
        soundPool.play(deniedId, 1, 1, 0, 0, 1);
    }

    public void unLoadDenied() {
        soundPool.unload(deniedId);
    }

}
