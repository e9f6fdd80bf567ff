/*
 * Process-wide holder for a SoundPool and four sound slots. getInstance creates the single
 * instance from the first context passed in. load builds the pool, registers SoundLoadListener and
 * queues four raw sounds, storing each returned sample id in its slot; the listener later marks
 * slots loaded as each finishes. release unloads all sounds and frees the pool, after which load
 * can build a new one. playSound plays a sample id at the music stream's current volume.
 */
package com.app.textbookgacha.helpers;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.app.textbookgacha.R;

public class SoundManager {
    public AudioManager audioManager = null;
    public SoundPool soundPool = null;
    public boolean loading = false;
    public SoundSlot sound1 = new SoundSlot(this);
    public SoundSlot sound2 = new SoundSlot(this);
    public SoundSlot sound3 = new SoundSlot(this);
    public SoundSlot sound4 = new SoundSlot(this);

    Context context;
    private static SoundManager instance = null;

    private SoundManager(Context context) {
        if (this.context == null) {
            this.context = context;
        }

        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void load() {
        if (soundPool == null) {
            // Allows up to 50 simultaneous streams on the music stream; the last argument is the
            // sample-rate quality.
            soundPool = new SoundPool(50, AudioManager.STREAM_MUSIC, 0);
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
            loadSounds();
        }
    }

    public void release() {
        if (soundPool != null) {
            unloadSounds();
            soundPool.release();
            soundPool = null;
        }
    }

    public static SoundManager getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is kept; later calls return the same object whatever
            // context they pass.
            instance = new SoundManager(context);
        }

        return instance;
    }

    /**
     * Never creates the instance, so it returns null until getInstance has run.
     */
    public static SoundManager peekInstance() {
        if (instance == null) {
            return null;
        }
        return instance;
    }

    public void loadSounds() {
        loading = false;

        // Unloading first zeroes every id, so all four checks below pass and every sound is queued
        // again.
        unloadSounds();

        if (sound1.soundId == 0) {
            sound1.soundId = soundPool.load(context, R.raw.se_dokidoki_hakka_1, 1);
        }

        if (sound2.soundId == 0) {
            sound2.soundId = soundPool.load(context, R.raw.se_dokidoki_hakka_3, 1);
        }

        if (sound3.soundId == 0) {
            sound3.soundId = soundPool.load(context, R.raw.se_dokidoki_hakka_2, 1);
        }

        if (sound4.soundId == 0) {
            sound4.soundId = soundPool.load(context, R.raw.se_dokidoki_hakka_more, 1);
        }
    }

    public void unloadSounds() {
        loading = false;

        // Zero marks an empty slot, so only slots holding an id are unloaded; the pool must
        // already exist.
        if (sound1.soundId != 0) {
            soundPool.unload(sound1.soundId);
        }
        if (sound2.soundId != 0) {
            soundPool.unload(sound2.soundId);
        }
        if (sound3.soundId != 0) {
            soundPool.unload(sound3.soundId);
        }
        if (sound4.soundId != 0) {
            soundPool.unload(sound4.soundId);
        }

        sound1.soundId = 0;
        sound2.soundId = 0;
        sound3.soundId = 0;
        sound4.soundId = 0;
        sound1.loaded = false;
        sound2.loaded = false;
        sound3.loaded = false;
        sound4.loaded = false;
    }

    public int playSound(int id) {
        // Uses the music stream's current volume index for both the left and right channels.
        float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.d("VOLUME", String.valueOf(volume));
        // Priority 1, no looping, normal rate; returns the stream id, or 0 if playback did not
        // start.
        int newId = soundPool.play(id, volume, volume, 1, 0, 1.0f);
        return newId;
    }
}
