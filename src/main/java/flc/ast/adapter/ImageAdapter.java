/*
 * Fills each item_image row by loading the row's url string into its ivImage view with Glide; the
 * list of urls is the adapter's only data.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jiguan.kaihu.dkal.R;

/**
 * Image grid of one variety; items are image urls.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The view's context is passed to Glide, which loads the image asynchronously into the
        // row.
        Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.ivImage));
    }
}
