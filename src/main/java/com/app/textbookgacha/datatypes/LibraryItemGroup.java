/*
 * Bundles four LibraryItem references into one object, storing them as given with no null checks.
 */
package com.app.textbookgacha.datatypes;

public class LibraryItemGroup {
    public LibraryItem first, second, third, fourth;

    public LibraryItemGroup(LibraryItem x, LibraryItem y,
                            LibraryItem z, LibraryItem t) {
        first = x;
        second = y;
        third = z;
        fourth = t;
    }
}
