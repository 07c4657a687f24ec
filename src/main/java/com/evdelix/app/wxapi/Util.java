package com.evdelix.app.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for WeChat share messages.
 */
public class Util {

    /**
     * JPEG bytes of the bitmap no larger than maxKb kilobytes (WeChat rejects bigger share
     * thumbnails): the quality is lowered first, then the image is halved until it fits.
     * Returns null for a null bitmap.
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxKb) {
        if (bitmap == null) {
            return null;
        }
        // The limit is in bytes. For example, maxKb 32 gives 32768 bytes.
        int limit = maxKb * 1024;
        Bitmap current = bitmap;
        while (true) {
            // At each size the qualities 90, 70, 50, 30 and 10 are tried in turn, and the first
            // result that fits is returned.
            for (int quality = 90; quality >= 10; quality -= 20) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                byte[] bytes = out.toByteArray();
                if (bytes.length <= limit) {
                    return bytes;
                }
            }
            int w = current.getWidth() / 2;
            int h = current.getHeight() / 2;
            // Halving stops before a side would drop below one pixel. The quality-10 bytes of the
            // smallest size are then returned even if they are over the limit.
            if (w < 1 || h < 1) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                current.compress(Bitmap.CompressFormat.JPEG, 10, out);
                return out.toByteArray();
            }
            current = Bitmap.createScaledBitmap(current, w, h, true);
        }
    }
}
