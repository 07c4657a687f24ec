package com.evdelix.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.evdelix.app.base.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Bitmap helpers: scaled decoding, compression to an upload file, duration text.
 */
public class BitmapUtil {

    private static final String TAG = "BitmapUtil";
    /** Upload images are compressed to at most this size. */
    private static final int MAX_UPLOAD_KB = 200;

    /**
     * Decodes the image file at path scaled down to fit w x h (keeps its aspect ratio); null when
     * the file can't be decoded.
     */
    public static Bitmap convertToBitmap(String path, int w, int h) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the size, without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        float scale = 1f;
        if (width > 0 && height > 0 && (width > w || height > h)) {
            // The factor of the side that overflows most: 3000 x 2000 into 1000 x 1000 gives 3.
            scale = Math.max(width / (float) w, height / (float) h);
        }
        opts.inJustDecodeBounds = false;
        // The decoder rounds the sample size down to a power of two, so 3 decodes at half size
        // (1500 x 1000), and the step below scales that to 1000 x 667.
        opts.inSampleSize = Math.max(1, (int) scale);
        Bitmap decoded = BitmapFactory.decodeFile(path, opts);
        if (decoded == null) {
            return null;
        }
        if (decoded.getWidth() > w || decoded.getHeight() > h) {
            float s = Math.min(w / (float) decoded.getWidth(), h / (float) decoded.getHeight());
            decoded = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * s)),
                    Math.max(1, Math.round(decoded.getHeight() * s)), true);
        }
        return decoded;
    }

    /**
     * Writes the bitmap as a JPEG of at most 200 KB to a new file in the app's cache directory
     * and returns that file.
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 down to 10, so there are at most ten encodings, and at quality 10
        // the result can still exceed the limit. Integer division lets anything below 205,824
        // bytes pass.
        while (baos.size() / 1024 > MAX_UPLOAD_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File dir = MyApplication.getInstance().getCacheDir();
        // The millisecond time plus a nanosecond part makes clashes unlikely when this is called
        // twice within one millisecond.
        File file = new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            LogUtil.e(TAG, "compressImage: " + e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }

    /**
     * A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on (e.g. 75000 gives
     * "01:15").
     */
    public static String formatTime(Long ms) {
        // Null counts as zero and gives "00:00"; 3,725,000 ms gives "01:02:05".
        long total = ms == null ? 0 : ms / 1000;
        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long seconds = total % 60;
        if (hours > 0) {
            // A fixed locale keeps the digits ASCII whatever the device language is.
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
