/*
 * Load-complete callback for SoundManager's pool. On success it marks as loaded whichever of the
 * four slots owns the finished sample id; a non-zero status only logs.
 */
package com.app.textbookgacha.helpers;

import android.media.SoundPool;
import android.util.Log;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final SoundManager manager;

    SoundLoadListener(SoundManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status != 0) {
            Log.d("soundPool", "Error loading sound");
        }
        else {
            // Slots are checked in order, and an id belonging to no slot, such as one already
            // unloaded and zeroed, is ignored.
            if (sampleId == manager.sound1.soundId) {
                manager.sound1.loaded = true;
            }
            else if (sampleId == manager.sound2.soundId) {
                manager.sound2.loaded = true;
            }
            else if (sampleId == manager.sound3.soundId) {
                manager.sound3.loaded = true;
            }
            else if (sampleId == manager.sound4.soundId) {
                manager.sound4.loaded = true;
            }
        }
    }
}
