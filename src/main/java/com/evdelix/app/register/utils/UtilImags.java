package com.evdelix.app.register.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Where picked or photographed images are stored before upload.
 */
public class UtilImags {

    /**
     * Path of the app's image directory (Pictures in the app's external files, or "images" in
     * its internal files when no external storage is mounted), created when missing.
     *
     * @throws IOException when the directory can't be created
     */
    public static String SHOWFILEURL(Context context) throws IOException {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        // getExternalFilesDir can return null even when storage is mounted, so this fallback
        // covers that case too.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        // An existing directory is returned as is; mkdirs is only tried when it is missing.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return dir.getAbsolutePath();
    }
}
