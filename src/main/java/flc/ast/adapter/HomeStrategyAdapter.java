/*
 * Binds StkTagResBean items to the item_home_strategy layout: a Glide-loaded image from getUrl(),
 * the name, and a see_people_name line filled with a random count. The single provider renders all
 * rows as view type 1.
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
import stark.common.basic.utils.MathUtil;
import stark.common.bean.StkTagResBean;

public class HomeStrategyAdapter extends StkProviderMultiAdapter<StkTagResBean> {

    public HomeStrategyAdapter() {
        addItemProvider(new HomeStrategyItemProvider());
    }

    public class HomeStrategyItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_strategy;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkTagResBean item = (StkTagResBean) data;
            ImageView ivHomeStrategyIcon = helper.getView(R.id.ivHomeStrategyIcon);
            Glide.with(context).load(item.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(ivHomeStrategyIcon);
            helper.setText(R.id.tvHomeStrategyName, item.getName());
            // The number is drawn anew from MathUtil.randomInt(3000, 20000) on every bind and is
            // not stored on the bean, so it changes whenever the row is rebound.
            helper.setText(R.id.tvHomeStrategyCount,
                context.getString(R.string.see_people_name, MathUtil.randomInt(3000, 20000)));
        }
    }
}
