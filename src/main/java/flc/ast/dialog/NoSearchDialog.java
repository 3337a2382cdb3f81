/*
 * Dialog that inflates the dialog_no_search layout and registers itself as the click listener of
 * one confirm view. Tapping that view dismisses the dialog.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogNoSearchBinding;

import jiguan.kaihu.dkal.R;

import stark.common.basic.base.BaseEventDialog;

public class NoSearchDialog extends BaseEventDialog<DialogNoSearchBinding>implements View.OnClickListener {
    public NoSearchDialog(@NonNull Activity context) {

        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_no_search;

    }

    @Override
    public void initContentView(View rootView) {

        mContentDataBinding.ivNoSearchConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // initContentView registers this listener only on the confirm view, so this id check is
        // the only way this class closes the dialog.
        if (v.getId() == R.id.ivNoSearchConfirm)
            dismiss();

    }
}
