/*
 * Binds StkResBean items to the item_more layout with a Glide-loaded thumbnail from getThumbUrl(),
 * the name and a random viewer count. Its binding matches CollectionAdapter's except that it has
 * no edit mode or selector view.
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

public class MoreAdapter extends StkProviderMultiAdapter<StkResBean> {

    public MoreAdapter() {
        addItemProvider(new MoreItemProvider());
    }

    public class MoreItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_more;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;

            RoundImageView ivMoreIcon = helper.getView(R.id.ivMoreIcon);
            Glide.with(context).load(item.getThumbUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(ivMoreIcon);
            helper.setText(R.id.tvMoreName, item.getName());
            // MathUtil.randomInt(500, 3000) runs on every bind and the value is not saved, so the
            // shown count can differ each time the row is rebound.
            helper.setText(R.id.tvMoreCount,
                context.getString(R.string.see_people_name, MathUtil.randomInt(500, 3000)));
        }
    }
}
