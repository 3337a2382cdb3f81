package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.WeatherCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.BaseAc;
import flc.ast.adapter.MoreAdapter;
import flc.ast.databinding.ActivityMoreBinding;

import h0.a_2;

import j0.b_2;

import java.util.List;

import jiguan.kaihu.dkal.R;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/**
 * Paged list of resources for one tag. The static moreHashId and moreTitle must be set before
 * launch.
 */
public class MoreActivity extends BaseAc<ActivityMoreBinding> {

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
        String url = "http://resource-api.example/api/tag/getTagResourceList/" + moreHashId;
        boolean isEncrypt = false;
        // Asks for 10 items per page, for the page given by page.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page, 10), isEncrypt, new WeatherCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;
                if (success) {
                    // Page 1 replaces the adapter content and later pages are appended. A failure
                    // makes the same per-page refreshLayout call as a success.
                    if (page == 1) {
                        mMoreAdapter.setList(list);
                        mDataBinding.refreshLayout.j();
                    } else {
                        mMoreAdapter.addData(list);
                        mDataBinding.refreshLayout.h();
                    }
                } else {
                    ToastUtils.c(msg);
                    if (page == 1) {
                        mDataBinding.refreshLayout.j();
                    } else {
                        mDataBinding.refreshLayout.h();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // start a refresh automatically, without delay when the layout allows it
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        int delay = refreshLayout.C0 ? 0 : 400;
        int duration = refreshLayout.f;
        // For example, n0 of 1.0 gives 1.0 and n0 of 0 gives 0.5.
        float dragRate = refreshLayout.n0 / 2.0F + 0.5F;
        int headerHeight = refreshLayout.h0;
        // headerHeight cancels out, so this equals dragRate. A headerHeight of 0 gives 0, and the
        // guard only keeps the division defined.
        float dragRatio = dragRate * headerHeight * 1.0F / (headerHeight == 0 ? 1 : headerHeight);
        if (refreshLayout.x0 == b_2.None && refreshLayout.m(refreshLayout.A)) {
            a_2 refreshRunnable = new a_2(refreshLayout, dragRatio, duration, false);
            refreshLayout.setViceState(b_2.Refreshing);
            if (delay > 0) {
                refreshLayout.v0.postDelayed(refreshRunnable, delay);
            } else {
                refreshRunnable.run();
            }
        }
        mDataBinding.refreshLayout.t(new l0.b_2(mContext));
        mDataBinding.refreshLayout.s(new k0.b_2(mContext));
        SmartRefreshLayout layout = mDataBinding.refreshLayout;
        layout.b0 = layout.a0 = new o0.b_2() {};
        layout.B = layout.B || !layout.U;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Type 1 makes DetailsActivity save collection changes itself.
        DetailsActivity.detailsBean = mMoreAdapter.getItem(position);
        DetailsActivity.detailsType = 1;
        startActivity(DetailsActivity.class);
    }

}
