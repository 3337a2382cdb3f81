/*
 * Shows one resource's page in a WebView with a favourite toggle. It takes its input from static
 * fields set by the launching screen just before start. With detailsType 1 it loads the stored
 * collection, and each toggle saves the list and sends a broadcast at once. With detailsType 2 it
 * starts favourited, only toasts on toggle, and reports the final state as the hasCollection extra
 * when it closes, leaving storage to the caller.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityDetailsBinding;

import java.util.ArrayList;
import java.util.List;

import jiguan.kaihu.dkal.R;

import stark.common.bean.StkResBean;

import store.PunchStore;

public class DetailsActivity extends BaseAc<ActivityDetailsBinding> {
    /**
     * Set by the caller before starting. Its name becomes the title, its URL is loaded, and it is
     * the item added to or removed from the collection.
     */
    public static StkResBean detailsBean;
    /**
     * 1 when opened from MoreActivity, 2 when opened from CollectionActivity. It decides how
     * favourite changes are stored and how the screen closes.
     */
    public static int detailsType;
    private WebView mWebView;

    /**
     * Working copy of the stored collection, used only for type 1. It is saved whole after each
     * toggle.
     */
    private List<StkResBean> mStkResBeanList;
    /**
     * Current favourite state, mirrored by the heart view's selected state.
     */
    private boolean hasLove;

    @Override
    public int onCreate() {
        return R.layout.activity_details;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mStkResBeanList = new ArrayList<>();
        hasLove = false;
        mWebView = mDataBinding.webView;
        mDataBinding.ivDetailsBack.setText(detailsBean.getName());
        mDataBinding.ivDetailsBack.setOnClickListener(this);
        mDataBinding.ivDetailsLove.setOnClickListener(this);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load inside the WebView. Other schemes go to the system via
                // ACTION_VIEW, and any failure is caught so the page stays open. Returning true
                // means the WebView never loads a link by itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        mWebView.loadUrl(detailsBean.getUrl());
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and closes only when no history is left. Type 2
        // then returns RESULT_OK with hasCollection so CollectionActivity can drop an
        // un-favourited item.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            if (detailsType == 1) {
                super.onBackPressed();
            } else {
                Intent intent = new Intent();
                intent.putExtra("hasCollection", hasLove);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDetailsBack:
                onBackPressed();
                break;
            case R.id.ivDetailsLove:
                hasLove = !hasLove;
                mDataBinding.ivDetailsLove.setSelected(hasLove);
                // Type 1 writes at once: the bean is added or removed, then the whole list is
                // saved and the broadcast is sent.
                if (detailsType == 1) {
                    if (hasLove) {
                        mStkResBeanList.add(detailsBean);
                        ToastUtils.showShort(R.string.add_collection_tips);
                    } else {
                        mStkResBeanList.remove(detailsBean);
                        ToastUtils.showShort(R.string.cancel_collection_tips);
                    }
                    PunchStore.saveCollectList(mStkResBeanList);

                    sendBroadcast(new Intent("mira.broadcast.collectionSuccess"));
                } else {
                    if (hasLove) {
                        ToastUtils.showShort(R.string.add_collection_tips);
                    } else {
                        ToastUtils.showShort(R.string.cancel_collection_tips);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Type 1 marks the heart if the stored list contains this bean, using StkResBean's equals.
        // Type 2 always starts favourited because it was opened from the collection.
        if (detailsType == 1) {
            List<StkResBean> list = PunchStore.getCollectList();
            if (list != null && list.size() != 0) {
                mStkResBeanList.addAll(list);
            }
            if (mStkResBeanList.contains(detailsBean)) {
                hasLove = true;
            }
            mDataBinding.ivDetailsLove.setSelected(hasLove);
        } else {
            hasLove = true;
            mDataBinding.ivDetailsLove.setSelected(true);
        }
    }
}
