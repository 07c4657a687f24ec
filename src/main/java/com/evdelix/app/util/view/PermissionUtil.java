package com.evdelix.app.util.view;

import android.os.Environment;

import java.io.File;

/**
 * Storage checks before recording or saving media.
 */
public class PermissionUtil {

    /** Bytes free for the app on external storage (internal data when none is mounted). */
    public static long getFreeSpace() {
        File dir;
        // Only MEDIA_MOUNTED counts; a read-only mount falls back to the data directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            dir = Environment.getDataDirectory();
        }
        // Usable space can be less than total free space. It is 0 when the path is not a
        // partition.
        return dir.getUsableSpace();
    }
}
