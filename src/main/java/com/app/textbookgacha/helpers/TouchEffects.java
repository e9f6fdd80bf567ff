/*
 * Holds one shared fade touch listener; it keeps no state, so many views can share it.
 */
package com.app.textbookgacha.helpers;

import android.view.View;

public class TouchEffects {
    public static View.OnTouchListener fadeTouchListener = new FadeTouchListener();
}
