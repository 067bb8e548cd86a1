package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images (URLs, files, android_asset paths) into views through Glide.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public void loadWithPlaceholder(String url, ImageView imageView, Drawable placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView);
    }

    /**
     * Shows the upscaled image when there is one, else the finished one.
     */
    public void loadWithUpscale(Context context, String finishUrl, String upscaleUrl, ImageView imageView, int placeholder) {
        Glide.with(context).load(TextUtils.isEmpty(upscaleUrl) ? finishUrl : upscaleUrl).placeholder(placeholder).into(imageView);
    }
}
