/*
 * Per-sound record of the pool sample id (0 when empty) and whether loading has finished.
 */
package com.app.textbookgacha.helpers;

public class SoundSlot {
    public int soundId;
    public boolean loaded;
    final SoundManager manager;

    public SoundSlot(SoundManager manager) {
        this.manager = manager;
        this.soundId = 0;
        this.loaded = false;
    }
}
