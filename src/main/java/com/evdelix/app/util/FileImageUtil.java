package com.evdelix.app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * File paths of picked images and bitmaps downloaded from a URL.
 */
public class FileImageUtil {

    /**
     * Path on disk of an image picked from the gallery or camera (content:// or file:// Uri).
     */
    public static String getRealPathFromUri(Activity activity, Uri uri) {
        return getRealFilePath(activity, uri);
    }

    /**
     * Path on disk for a content:// (MediaStore DATA column) or file:// Uri; null when unknown.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is taken as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = null;
            Cursor cursor = null;
            try {
                // A provider outside MediaStore may lack the DATA column or fail the query; either
                // way the result is null.
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                // Errors are logged and turned into a null path, never thrown.
                LogUtil.e("FileImageUtil", "getRealFilePath: " + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return path;
        }
        return null;
    }

    /**
     * Downloads and decodes the image at url (blocking: call off the main thread). Returns null
     * when the url is empty or the download fails.
     */
    public static Bitmap returnBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // The connect and read timeouts are separate, so a slow server can block the caller
            // for about 20 seconds.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // Null when the response is not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            LogUtil.e("FileImageUtil", "returnBitmap: " + e);
            return null;
        } finally {
            if (conn != null) {
                // Disconnect runs on success and failure alike.
                conn.disconnect();
            }
        }
    }
}
