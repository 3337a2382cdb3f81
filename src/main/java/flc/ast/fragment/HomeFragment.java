/*
 * Requests two child-tag lists, one for the tiles grid and one for the vertical strategy list, and
 * shows each result in its adapter as it arrives. Both adapters report item clicks to this
 * fragment, so one handler serves both lists. The handler reads the tapped StkTagResBean from
 * whichever adapter reported it, stores its hash id and name in MoreActivity's static fields, then
 * starts MoreActivity. The collection label opens CollectionActivity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.WeatherCallback;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.adapter.HomeClassifyAdapter;
import flc.ast.adapter.HomeStrategyAdapter;
import flc.ast.databinding.FragmentHomeBinding;

import java.util.List;

import jiguan.kaihu.dkal.R;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkTagResBean;

/**
 * Home page: the tag tiles and the strategy tags; a tap opens that tag's page.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {
    private HomeClassifyAdapter mClassifyAdapter;
    private HomeStrategyAdapter mStrategyAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initView() {
        mDataBinding.ivHomeCollection.setOnClickListener(this);
        // The adapters are created here, before initData() runs, because getTags needs them.
        mClassifyAdapter = new HomeClassifyAdapter();
        mDataBinding.rvHomeClassify.setAdapter(mClassifyAdapter);
        mClassifyAdapter.setOnItemClickListener(this);
        // Only the strategy list gets a vertical linear layout manager in code.
        mDataBinding.rvHomeStrategy.setLayoutManager(new LinearLayoutManager(mContext));
        mStrategyAdapter = new HomeStrategyAdapter();
        mDataBinding.rvHomeStrategy.setAdapter(mStrategyAdapter);
        mStrategyAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The two requests are independent, and either may finish first.
        getTags("homeClassify", mClassifyAdapter);
        getTags("homeStrategy", mStrategyAdapter);
    }

    /**
     * Appends hashId to the child-tag path and passes the map built by createParamMap(1, 20). On
     * success the returned list replaces the adapter's items. On failure the message is shown as a
     * short toast and the list keeps its current items.
     */
    private void getTags(String hashId, BaseQuickAdapter<StkTagResBean, ?> adapter) {
        String url = "http://resource-api.example/api/tag/getChildTagList/" + hashId;
        StkResApi.getTagList(this, url, StkResApi.createParamMap(1, 20), false, new WeatherCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkTagResBean> data) {
                if (success) {
                    adapter.setList(data);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast holds for either list because both adapters are typed on StkTagResBean.
        StkTagResBean bean = (StkTagResBean) adapter.getItem(position);
        // The static fields must be set before startActivity, since MoreActivity reads them rather
        // than Intent extras.
        MoreActivity.moreHashId = bean.getHashId();
        MoreActivity.moreTitle = bean.getName();
        startActivity(MoreActivity.class);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivHomeCollection) {
            startActivity(CollectionActivity.class);
        }
    }
}
