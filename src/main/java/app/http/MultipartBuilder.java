/*
 * Turns a map of form values into request bodies keyed by part name, for a multipart upload.
 * Strings become UTF-8 plain-text bodies, and files and file arrays are read from disk. Bitmaps
 * are first shrunk so their long edge fits maxLength, snapped to multiples of 8, and encoded to
 * bytes by ImageUtils. File and image keys carry an appended filename fragment, so the keys of the
 * returned map also shape the part headers. Values of any other type are dropped without notice.
 */
package app.http;

import android.graphics.Bitmap;

import utils.ImageUtils;
import util.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MultipartBuilder {

    // 宽高对齐到 8 的倍数
    private static Bitmap scaleBitmap(Bitmap oriBitmap, int maxLength) {
        // Null in gives null out. Both returned sides are rounded down to multiples of 8, and are
        // at least 8.
        if (oriBitmap == null) return null;

        int oriW = oriBitmap.getWidth();
        int oriH = oriBitmap.getHeight();

        int longEdge = Math.max(oriW, oriH);
        // With maxLength 1280, a 1000x700 image is not enlarged and only alignment applies, giving
        // 1000x696.
        if (longEdge <= maxLength) {
            // 如果不超过最大边长，直接保留原始尺寸（仅进行 8 倍对齐）
            return ImageUtils.createScaledBitmap(
                    oriBitmap, alignToEight(oriW),
                    alignToEight(oriH),
                    false);
        }

        // 长边缩放到最大边长，短边按比例缩放
        int scaledW;
        int scaledH;
        // Example with maxLength 1280: a 4000x3000 image takes this branch, giving 1280 and
        // 3000*1280/4000 = 960, both already multiples of 8. A square image goes to the else
        // branch, where oriW*maxLength/oriH equals maxLength.
        if (oriW > oriH) {
            scaledW = maxLength;
            scaledH = oriH * maxLength / oriW;
        } else {
            scaledW = oriW * maxLength / oriH;
            scaledH = maxLength;
        }

        // 对齐到 8 的倍数
        scaledW = alignToEight(scaledW);
        scaledH = alignToEight(scaledH);

        // 生成缩放后的 Bitmap
        Bitmap scaledBitmap = ImageUtils.createScaledBitmap(
                oriBitmap,
                scaledW,
                scaledH,
                false);

        return scaledBitmap;
    }


    /**
     * Builds a new map on each call and only reads the input map; the result iterates in HashMap
     * order, not input order.
     */
    public static Map<String, RequestBody> buildParts(Map<String, Object> parts, int maxLength) {
        Map<String, RequestBody> partList = new HashMap<>();
        for (Map.Entry<String, Object> param : parts.entrySet()) {
            if (param.getValue() instanceof String) {
                RequestBody body = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), (String) param.getValue());
                partList.put(param.getKey(), body);
            } else if (param.getValue() instanceof File) {
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), (File) param.getValue());
                // The key closes the quoted name and appends a filename, so a caller that writes
                // the key inside name="..." produces name="key";filename="a.png" for a file a.png.
                partList.put(param.getKey() + "\";filename=\"" + ((File) param.getValue()).getName(), body);
            } else if (param.getValue() instanceof Bitmap) {
                RequestBody body;
                Bitmap bitmap = scaleBitmap((Bitmap) param.getValue(), maxLength);
                Logger.debug("RetrofitUtil", "upBitmap w=" + bitmap.getWidth() + " h=" + bitmap.getHeight());
                byte[] data = ImageUtils.toByteArray(bitmap);

                body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), data);
                // A single bitmap is always sent under the bare filename image, with no extension.
                partList.put(param.getKey() + "\";filename=\"" + "image", body);
            } else if (param.getValue() instanceof Bitmap[]) {
                Bitmap[] bitmaps = (Bitmap[]) param.getValue();
                if (bitmaps != null && bitmaps.length > 0) {
                    int index = 0;
                    for (Bitmap m : bitmaps) {
                        // Counting starts at 1, so a three-bitmap array yields image1.jpg,
                        // image2.jpg and image3.jpg under the same field.
                        index++;
                        Bitmap bitmap = scaleBitmap(m, maxLength);
                        byte[] data = ImageUtils.toByteArray(bitmap);
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), data);
                        partList.put(param.getKey() + "\";filename=\"" + "image" + index + ".jpg", body);
                    }
                }
            } else if (param.getValue() instanceof File[]) {
                File[] files = (File[]) param.getValue();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
                        // Each file gets its own entry. Two files with the same name in one array
                        // produce the same key, so only the later one remains.
                        partList.put(param.getKey() + "\";filename=\"" + file.getName(), body);
                    }
                }
            }
        }
        return partList;
    }

    private static int alignToEight(int value) {
        // 将尺寸对齐到 8 的倍数
        int remainder = value % 8;
        // Rounds down, not to the nearest multiple, so 1023 becomes 1016; a side under 8 becomes 8.
        if (remainder != 0) {
            value -= remainder;
        }

        return Math.max(value, 8);
    }
}
