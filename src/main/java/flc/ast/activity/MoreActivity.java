/*
 * Shows a paged list of resources for one tag, whose id and title are read from static fields set
 * before start. The refresh layout drives paging: a pull resets page to 1 and a load-more
 * increments it. Both call getMoreData, which asks StkResApi for 10 items and either replaces or
 * appends the adapter list. A tap opens DetailsActivity as type 1.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.WeatherCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.MoreAdapter;
import flc.ast.databinding.ActivityMoreBinding;

import java.util.List;

import jiguan.kaihu.dkal.R;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {

    /**
     * Page number for the next request, 1-based, changed only by the refresh listeners.
     */
    public int page;
    public static String moreHashId;
    public static String moreTitle;
    private MoreAdapter mMoreAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        page = 1;
        mDataBinding.tvMoreTitle.setText(moreTitle);
        mDataBinding.tvMoreTitle.setOnClickListener(this);
        mDataBinding.rvMoreList.setLayoutManager(new LinearLayoutManager(mContext));
        mMoreAdapter = new MoreAdapter();
        mDataBinding.rvMoreList.setAdapter(mMoreAdapter);
        mMoreAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvMoreTitle) {
            finish();
        }
    }

    public final void getMoreData() {
        // The request URL ends with the tag's hash id.
        String url = "http://resource-api.example/api/tag/getTagResourceList/" + moreHashId;
        boolean isEncrypt = false;
        // Page size is fixed at 10, so after two load-mores page is 3 and the list holds at most
        // 30 items.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page, 10), isEncrypt, new WeatherCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;
                if (success) {
                    // Page 1 means a refresh, so the list is replaced. Later pages are appended.
                    // Each branch ends the matching indicator: finishRefresh for page 1,
                    // finishLoadMore otherwise.
                    if (page == 1) {
                        mMoreAdapter.setList(list);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        mMoreAdapter.addData(list);
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else {
                    // On failure the server message is shown, and the indicator is still finished
                    // so it stops spinning.
                    ToastUtils.showShort(msg);
                    if (page == 1) {
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // start a refresh automatically, without delay when the layout allows it
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Pull-down maps to onRefresh and pull-up to onLoadMore. These are the only places page
        // changes.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                getMoreData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                page++;
                getMoreData();
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Type 1 makes DetailsActivity save favourite changes itself, so no result is needed here.
        DetailsActivity.detailsBean = mMoreAdapter.getItem(position);
        DetailsActivity.detailsType = 1;
        startActivity(DetailsActivity.class);
    }

}
