/*
 * Binds StkTagResBean items to the item_home_classify layout, loading each bean's getUrl() image
 * with Glide and showing its name. It registers a single provider, so every row uses view type 1.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jiguan.kaihu.dkal.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkTagResBean;

public class HomeClassifyAdapter extends StkProviderMultiAdapter<StkTagResBean> {

    public HomeClassifyAdapter() {
        super(4);
        addItemProvider(new HomeClassifyItemProvider());
    }

    public class HomeClassifyItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_classify;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The cast assumes every item in the list is a StkTagResBean; any other type throws
            // ClassCastException here.
            StkTagResBean item = (StkTagResBean) data;
            ImageView ivHomeClassifyIcon = helper.getView(R.id.ivHomeClassifyIcon);
            // DiskCacheStrategy.ALL keeps both source and transformed images on disk, and
            // thumbnail(0.1f) first shows a preview at 10% of the target size while the full image
            // loads.
            Glide.with(context).load(item.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(ivHomeClassifyIcon);
            helper.setText(R.id.tvHomeClassifyName, item.getName());
        }
    }
}
