// Stand-in for the analytics SDK's view recycling helper: drops the drawables of a view tree so their bitmaps can be freed.
package com.igaworks.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

public class RecycleUtils {
    public static void recursiveRecycle(View root) {
        if (root == null) {
            return;
        }
        root.setBackgroundDrawable(null);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                recursiveRecycle(group.getChildAt(i));
            }
            // An AdapterView's children belong to its adapter and can't be removed directly.
            if (!(root instanceof AdapterView)) {
                group.removeAllViews();
            }
        } else if (root instanceof ImageView) {
            ((ImageView) root).setImageDrawable(null);
        }
    }
}
