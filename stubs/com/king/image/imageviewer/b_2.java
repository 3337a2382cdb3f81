package com.king.image.imageviewer;

import com.king.image.imageviewer.loader.ImageLoader;

import java.util.List;

/**
 * Stand-in for the image viewer library's settings (the library is not served), read by
 * ImageViewerActivity: a the images, b their loader, c the theme, d the pages kept on each side.
 */
public class b_2 {
    public static final b_2 INSTANCE = new b_2();

    public List<Object> a;
    public ImageLoader b;
    public int c;
    public int d;
}
