/*
 * Deletes each direct entry of a directory and ignores whether each delete succeeds.
 */
package com.app.textbookgacha.helpers;

import java.io.File;

public class DirectoryCleaner {
    public static void clearDirectory(File dir) {
        long bytes = 0;
        for (File file: dir.listFiles()) {
            bytes += file.length();
            file.delete();
        }
    }
}
