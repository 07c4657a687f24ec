package com.evdelix.app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what an ImageView shows to the phone's picture gallery.
 */
public class ScreenShotUtil {

    /**
     * Writes the image shown by imageView as a JPEG into Pictures/evdelix, asks the media scanner
     * to add it to the gallery and tells the user where it went.
     */
    public static void savePictureToNative(Context context, ImageView imageView) {
        // The drawable's own bitmap is used when there is one. Otherwise the view is rendered at
        // its on-screen size.
        Bitmap bitmap = bitmapOf(imageView);
        if (bitmap == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "evdelix");
        // exists() is checked first because mkdirs() returns false for a directory that is already
        // there.
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The millisecond timestamp keeps each save from overwriting an earlier one.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            LogUtil.e("ScreenShotUtil", "savePictureToNative: " + e);
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            // The stream is closed on every path, including after a failed write.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The scan is requested only after the stream is closed, so the scanner sees the complete
        // file.
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(file));
        context.sendBroadcast(scan);
        Toast.makeText(context, "图片已保存至" + file.getParent(), Toast.LENGTH_SHORT).show();
    }

    /** The drawable's bitmap, or the view drawn into a bitmap; null when there is nothing. */
    private static Bitmap bitmapOf(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // A BitmapDrawable can hold a null bitmap, so it falls through to rendering the view.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Before layout the size is 0, and createBitmap throws for a zero width or height.
        if (imageView.getWidth() <= 0 || imageView.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        // This draws the view as shown, including its background and padding.
        imageView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
