/*
 * Text view that applies one of three bundled fonts, chosen by an optional fontName XML attribute
 * that defaults to the medium weight. Each constructor reads that attribute if it is present and
 * then calls applyTypeface. applyTypeface loads the font from assets on first use and caches it in
 * a static GlobalState field, so later views share one Typeface. In the layout editor no font is
 * loaded.
 */
package com.app.textbookgacha.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;

public class MyTextView extends TextView {
    /**
     * Used by the one-argument constructor and whenever the XML omits fontName.
     */
    String fontName = "SourceHanSans-Medium.otf";

    public MyTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        // Only attributes actually set in XML are visited, and each index is matched against
        // fontName.
        for (int i = 0, l = arr.getIndexCount(); i < l; ++i) {
            int attr = arr.getIndex(i);

            switch (attr) {
                case R.styleable.MyTextView_fontName:
                    fontName = arr.getString(attr);
                    break;
            }
        }

        // The TypedArray must be recycled once reading is done.
        arr.recycle();
        applyTypeface();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        for (int i = 0, l = arr.getIndexCount(); i < l; ++i) {
            int attr = arr.getIndex(i);

            switch (attr) {
                case R.styleable.MyTextView_fontName:
                    fontName = arr.getString(attr);
                    break;
            }
        }

        arr.recycle();

        applyTypeface();
    }


    /**
     * Matching is by substring, and whichever view first fills a cache slot decides which asset
     * path is loaded into it. A name matching none of the three keeps the default typeface. The
     * third branch caches its font in the field named lightTypeface.
     */
    private void applyTypeface() {
        // isInEditMode is true in the layout preview, where asset fonts are skipped.
        if (!isInEditMode()) {
            if (fontName.contains("SourceHanSans-Medium.otf")) {
                if (GlobalState.regularTypeface == null) {
                    GlobalState.regularTypeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
                }
                setTypeface(GlobalState.regularTypeface);
            }
            else if (fontName.contains("SourceHanSans-Bold.otf")) {
                if (GlobalState.boldTypeface == null) {
                    GlobalState.boldTypeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
                }
                setTypeface(GlobalState.boldTypeface);
            }
            else if (fontName.contains("GenJyuuGothicX-P-Bold.ttf")) {
                if (GlobalState.lightTypeface == null) {
                    GlobalState.lightTypeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
                }
                setTypeface(GlobalState.lightTypeface);
            }
        }
    }
}
