/*
 * Gives each screen one setup order: onCreate(Bundle) sets mContext, asks the subclass for a
 * layout id through the no-argument onCreate(), binds that layout into mDataBinding, then calls
 * initView() before initData(). Subclasses can therefore wire views first and load data second.
 * The activity registers itself as the click and item-click listener and forwards to callbacks
 * that do nothing unless overridden. One loading dialog is created on first use and reused by
 * showDialog and dismissDialog.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.EventStatProxy;

/**
 * Base of the app's activities: binds the layout given by onCreate(), then runs initView() and
 * initData(). Clicks go to onClickCallback and list item clicks to onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener {

    /**
     * Null until setContentView returns in onCreate(Bundle), so it may be used only from
     * initView() onward.
     */
    protected DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mLoadingDialog;

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before binding and initView() so that subclass code in initView() can already use
        // the context.
        mContext = this;
        // The layout id comes from the subclass's onCreate(); the returned binding becomes the
        // content view's binding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View view) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Creates the dialog once and makes it non-cancelable; later calls only change the message and
     * show it again.
     */
    public void showDialog(String tips) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(tips);
        mLoadingDialog.show();
    }

    /**
     * Does nothing if showDialog was never called, because the dialog is still null.
     */
    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Passes this activity and the container to EventStatProxy; what ends up in the container is
     * decided there.
     */
    public void getStartEvent1(ViewGroup container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }

    public void getStartEvent5(ViewGroup container) {
        EventStatProxy.getInstance().statEvent5(this, container);
    }
}
