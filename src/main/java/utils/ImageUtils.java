/*
 * Bitmap helpers: decode from a path, scale, encode to JPEG bytes, and insert into the shared
 * gallery through MediaStore. When writing to the gallery fails, the inserted row is removed
 * again.
 */
package utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

    public static Bitmap loadBitmap(String path) {
        // Returns null when the file is missing or can't be decoded.
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap createScaledBitmap(Bitmap src, int width, int height, boolean filter) {
        return Bitmap.createScaledBitmap(src, width, height, filter);
    }

    /**
     * JPEG bytes of the bitmap, for upload.
     */
    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail at the largest JPEG size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * Writes the bitmap into the gallery's Pictures through MediaStore. ext is the file extension
     * (".png" saves a PNG, anything else a JPEG). Returns the new image's Uri, or null on failure.
     */
    public static Uri saveToGallery(Bitmap bitmap, String ext, int quality) {
        boolean png = ".png".equalsIgnoreCase(ext);
        ContentValues values = new ContentValues();
        // The name is the current time in milliseconds plus ext, so ext should include its dot.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ext);
        values.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android 10; on older versions the item goes to
            // MediaStore's default location.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = AppUtils.getApp().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG ignores quality. A null stream or a false from compress both fall through to the
            // cleanup below.
            if (out != null && bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out)) {
                return uri;
            }
        } catch (IOException ignored) {
        }
        // Removes the empty entry left by insert, so the gallery shows no broken image.
        resolver.delete(uri, null, null);
        return null;
    }
}
