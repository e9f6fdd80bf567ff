/*
 * Unmarshals LibraryItem objects for Android's Parcelable framework: createFromParcel delegates to
 * the LibraryItem Parcel constructor, and newArray returns an all-null array of the requested
 * length.
 */
package com.app.textbookgacha.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

final class LibraryItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createItem(parcel);
    }

    @Override
    public Object[] newArray(int num) {
        return createArray(num);
    }

    public LibraryItem createItem(Parcel parcel) {
        return new LibraryItem(parcel);
    }

    public LibraryItem[] createArray(int num) {
        LibraryItem[] libraryItems = new LibraryItem[num];
        return libraryItems;
    }
}
