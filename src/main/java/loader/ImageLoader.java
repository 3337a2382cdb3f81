/*
 * Gives the image viewer library its picture loading: each data object it supplies is handed to
 * Glide, which loads it into the given ImageView.
 */
package loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the image viewer's pictures with Glide.
 */
public class ImageLoader implements com.king.image.imageviewer.loader.ImageLoader {

    @Override
    public void loadImage(Context context, ImageView imageView, Object data) {
        // Whatever Glide's load accepts can be passed as data; the load runs asynchronously.
        Glide.with(context).load(data).into(imageView);
    }
}
