package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the maker's centred dialog base (not served): binds getContentLayoutId() when the
 * dialog is first shown and hands its root to initContentView.
 */
public abstract class BaseEventDialog<DB extends ViewDataBinding> extends Dialog {

    protected DB mContentDataBinding;

    public BaseEventDialog(@NonNull Activity context) {
        super(context);
    }

    public abstract int getContentLayoutId();

    public abstract void initContentView(android.view.View rootView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getContentLayoutId(), null, false);
        setContentView(mContentDataBinding.getRoot());
        initContentView(mContentDataBinding.getRoot());
    }
}
