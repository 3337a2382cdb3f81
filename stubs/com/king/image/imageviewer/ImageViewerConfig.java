package com.king.image.imageviewer;

import com.king.image.imageviewer.loader.ImageLoader;

import java.util.List;

/**
 * Stand-in for the image viewer library's settings (the library is not served), read by
 * ImageViewerActivity.
 */
public class ImageViewerConfig {
    public static final ImageViewerConfig INSTANCE = new ImageViewerConfig();

    public List<Object> data;
    public ImageLoader imageLoader;
    public int theme;
    /** Pages kept on each side of the shown one. */
    public int offscreenPageLimit;
}
