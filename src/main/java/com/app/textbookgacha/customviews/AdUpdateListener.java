/*
 * Empty interface; AdWebViewLoop holds one through setOnAdUpdate.
 */
package com.app.textbookgacha.customviews;

public interface AdUpdateListener {
}
