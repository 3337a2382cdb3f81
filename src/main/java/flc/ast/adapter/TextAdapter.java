/*
 * Displays each String item unchanged in the textView of the data-bound item_text layout, after
 * the base convert has run.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemTextBinding;

import jiguan.kaihu.dkal.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TextAdapter extends BaseDBRVAdapter<String, ItemTextBinding> {
    public TextAdapter() {
        super(R.layout.item_text, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemTextBinding> helper, String item) {
        super.convert(helper, item);
        helper.getDataBinding().textView.setText(item);
    }
}
