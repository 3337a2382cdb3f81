package com.king.image.imageviewer.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image viewer library's loader interface (the library is not served).
 */
public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, Object data);
}
