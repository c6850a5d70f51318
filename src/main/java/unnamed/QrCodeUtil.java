/*
 * Turns zxing's module matrix into pixels one by one, builds an ARGB bitmap from them, draws the
 * logo scaled into the centre, and writes the file. Any failure along the way is printed and
 * reported as false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code of a text into a JPEG file: UTF-8, error correction level H (so a logo over
 * its centre leaves it readable), encoded by zxing.
 */
public class QrCodeUtil {

    /**
     * Writes the code of content, widthPix x heightPix pixels with a quiet zone of four modules,
     * logo (if any) over its centre at a fifth of its width, to filePath as a JPEG.
     *
     * @return whether the file was written; false for an empty or too long content
     */
    public static boolean createQrCode(String content, int widthPix, int heightPix, Bitmap logo, String filePath) {
        if (content == null || content.isEmpty()) {
            return false;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The margin is counted in modules, not pixels.
        hints.put(EncodeHintType.MARGIN, 4);
        BitMatrix modules;
        try {
            // zxing scales the matrix to the requested size, so modules covers widthPix by
            // heightPix cells; content too long for a code throws WriterException.
            modules = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return false;
        }
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                // Row-major index: with widthPix 300, pixel (5, 2) lands at 2 * 300 + 5 = 605.
                pixels[y * widthPix + x] = modules.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        // Zero-sized logos are skipped so the height ratio never divides by zero.
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            int w = widthPix / 5;
            // Multiplying before dividing keeps the aspect ratio in integers. For example, width
            // 300 gives w 60, and a 200x100 logo gives h 60 * 100 / 200 = 30; centred in 300x300
            // that is left 120, top 135.
            int h = w * logo.getHeight() / logo.getWidth();
            int left = (widthPix - w) / 2;
            int top = (heightPix - h) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + w, top + h), null);
        }
        // try-with-resources closes the file on every path, and compress returns false if encoding
        // fails.
        try (OutputStream out = new FileOutputStream(filePath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
