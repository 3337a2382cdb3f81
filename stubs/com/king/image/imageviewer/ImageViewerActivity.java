/*
 * Shows each entry of ImageViewerConfig.INSTANCE.data in a swipeable pager, loading it through the
 * configured image loader. A tap on any page closes the screen.
 */
package com.king.image.imageviewer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the image viewer library's screen (the library is not served): pages through the
 * images of ImageViewerConfig.INSTANCE with its loader and theme; a tap on an image closes it.
 */
public class ImageViewerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final ImageViewerConfig viewer = ImageViewerConfig.INSTANCE;
        if (viewer.theme != 0) {
            setTheme(viewer.theme);
        }
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        pager.setOffscreenPageLimit(Math.max(1, viewer.offscreenPageLimit));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewer.data == null ? 0 : viewer.data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                viewer.imageLoader.loadImage(container.getContext(), imageView, viewer.data.get(position));
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }
}
