/*
 * Binds StkResBean items into a single-layout list of collection cards, each showing a
 * Glide-loaded thumbnail, a name, a viewer-count line and a selector icon. The one item provider
 * reads the outer adapter's public editMode field on every bind, so after changing it the caller
 * must notify the adapter before visible rows update.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jiguan.kaihu.dkal.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public class CollectionAdapter extends StkProviderMultiAdapter<StkResBean> {

    /**
     * Only the value 1 is tested: at 1 the selector view is set gone, and any other value leaves
     * it shown.
     */
    public int editMode;

    public CollectionAdapter() {
        addItemProvider(new CollectionItemProvider());
    }

    public class CollectionItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_collection;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;

            RoundImageView ivCollectionIcon = helper.getView(R.id.ivCollectionIcon);
            Glide.with(context).load(item.getThumbUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(ivCollectionIcon);
            helper.setText(R.id.tvCollectionName, item.getName());
            // The count is a fresh value from MathUtil.randomInt(500, 3000) on each bind, so the
            // same row may show a different number after it scrolls back or is refreshed.
            helper.setText(R.id.tvCollectionCount,
                context.getString(R.string.see_people_name, MathUtil.randomInt(500, 3000)));

            helper.setGone(R.id.ivCollectionSelector, editMode == 1);
            // Selection state is read from the bean, so a row's mark changes by toggling
            // isSelected and rebinding.
            helper.getView(R.id.ivCollectionSelector).setSelected(item.isSelected());
        }
    }
}
