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
 * images of b_2.INSTANCE with its loader and theme; a tap on an image closes it.
 */
public class ImageViewerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final b_2 viewer = b_2.INSTANCE;
        if (viewer.c != 0) {
            setTheme(viewer.c);
        }
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        pager.setOffscreenPageLimit(Math.max(1, viewer.d));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewer.a == null ? 0 : viewer.a.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                viewer.b.loadImage(container.getContext(), imageView, viewer.a.get(position));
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
