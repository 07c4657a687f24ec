/*
 * Crops each loaded bitmap to a circle through Glide's circleCrop, and identifies itself to
 * Glide's caches with one fixed id string.
 */
package com.evdelix.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a circle (head portraits, category icons).
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * One identity shared by every instance; both hashCode and the disk cache key are built from
     * it.
     */
    private static final String ID = "com.evdelix.app.util.GlideCircleTransform";

    public GlideCircleTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, so Glide treats them as the same transformation and can
        // reuse cached results.
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeding the id into the digest keeps circle-cropped results apart from other
        // transformations' entries in the disk cache.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
