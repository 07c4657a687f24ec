package com.evdelix.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps (zxing), optionally with a logo in the middle.
 */
public class QRCodeUtil {

    /**
     * A size x size black-on-white QR code of content; null for empty content.
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        return createQRCodeBitmap(content, size, null, 0f);
    }

    /**
     * A size x size QR code of content with the logo drawn in its centre, logoScale (0..1) of the
     * code's width; null for empty content.
     */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logo, float logoScale) {
        // A size of 0 or less also gives null, which avoids an empty pixel array and bitmap.
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // the highest correction level keeps the code readable under the logo
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone of one module leaves more of size for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The matrix comes back scaled to size x size, so the loop below covers every pixel.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            LogUtil.e("QRCodeUtil", "createQRCodeBitmap: " + e);
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major order at index y * size + x matches the stride size given to
                // setPixels.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        // A logoScale outside (0, 1) silently draws no logo.
        if (logo != null && logoScale > 0f && logoScale < 1f) {
            // For example, size 400 with scale 0.2 gives an 80 px logo at left 160. The whole logo
            // is stretched into that square.
            int logoSize = (int) (size * logoScale);
            int left = (size - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
