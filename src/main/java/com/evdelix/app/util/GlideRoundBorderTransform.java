/*
 * Center-crops a Glide bitmap to the requested size, then paints it through a clamped BitmapShader
 * as a rounded rectangle into a bitmap taken from Glide's pool, and optionally strokes a white
 * border of borderWidth pixels along the same rounded outline. The radius and border width are the
 * only state. The equals, hashCode and updateDiskCacheKey methods are derived from these two
 * values plus the class name, so Glide treats two instances with equal values as the same
 * transformation when it caches in memory and on disk.
 */
package com.evdelix.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: center-crops the image to the target size, rounds its corners and draws
 * a white border of the given width (both in pixels) along the rounded edge.
 */
public class GlideRoundBorderTransform extends BitmapTransformation {

    private final int radius;
    private final int borderWidth;

    public GlideRoundBorderTransform(int radius, int borderWidth) {
        this.radius = radius;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Corners outside the rounded rectangle are left transparent, so the result bitmap must
        // carry alpha.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(Color.WHITE);
            border.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the rectangle is inset by half the width to keep
            // the whole border inside the bitmap; for example, a width of 4 insets it 2 px on each
            // side.
            float half = borderWidth / 2f;
            RectF borderRect = new RectF(half, half, width - half, height - half);
            canvas.drawRoundRect(borderRect, radius, radius, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        GlideRoundBorderTransform other = (GlideRoundBorderTransform) o;
        return other.radius == radius && other.borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + radius * 17 + borderWidth;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(Charset.forName("UTF-8")));
        // The key holds eight bytes, radius and then borderWidth as big-endian ints, so (8, 0) and
        // (0, 8) give different keys.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(borderWidth).array());
    }
}
