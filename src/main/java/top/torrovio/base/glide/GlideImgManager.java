/*
 * Loads an image URL into a view with Glide, showing the same placeholder while it loads and when
 * the load fails.
 */
package top.torrovio.base.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImgManager {

    public static void loadImage(Context context, int placeholder, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
