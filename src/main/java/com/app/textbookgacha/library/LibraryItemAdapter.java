package com.app.textbookgacha.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.app.textbookgacha.R;
import com.app.textbookgacha.activities.CharacterDetailsActivity;
import com.app.textbookgacha.datatypes.LibraryItem;
import com.app.textbookgacha.datatypes.LibraryItemGroup;

import java.util.List;

/**
 * One list row per LibraryItemGroup, its four items side by side. Works on the caller's list, so a
 * refill of that list shows after notifyDataSetChanged.
 */
public class LibraryItemAdapter extends ArrayAdapter<LibraryItemGroup> {
    final int layoutRes;

    public LibraryItemAdapter(Context context, int layoutRes, List<LibraryItemGroup> rows) {
        super(context, layoutRes, rows);
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        }
        LibraryItemGroup group = getItem(position);
        bindSlot((ImageView) row.findViewById(R.id.ll_image1296), group.first);
        bindSlot((ImageView) row.findViewById(R.id.ll_image_11299), group.second);
        bindSlot((ImageView) row.findViewById(R.id.ll_image_21302), group.third);
        bindSlot((ImageView) row.findViewById(R.id.ll_image_31305), group.fourth);
        return row;
    }

    /**
     * A null item hides its slot; a locked one (isLocked true) shows the locked image and takes
     * no taps; an unlocked one shows its thumb and opens its details.
     */
    void bindSlot(ImageView slot, final LibraryItem item) {
        if (item == null) {
            slot.setVisibility(View.INVISIBLE);
            slot.setOnClickListener(null);
            return;
        }
        slot.setVisibility(View.VISIBLE);
        if (item.isLocked) {
            slot.setImageResource(R.mipmap.lib_chara_locked);
            slot.setOnClickListener(null);
        } else {
            slot.setImageResource(item.thumbResId);
            slot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CharacterDetailsActivity.class);
                    intent.putExtra("libraryItem", item);
                    intent.putExtra("calledFromLibrary", true);
                    ((Activity) getContext()).startActivityForResult(intent, 1);
                }
            });
        }
    }
}
