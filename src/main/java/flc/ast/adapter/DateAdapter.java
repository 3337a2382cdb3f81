/*
 * Shows each String item in the item_target_count layout with the year_name string resource
 * appended, so an item "X" renders as "X" followed by that resource's text.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemTargetCountBinding;

import jiguan.kaihu.dkal.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class DateAdapter extends BaseDBRVAdapter<String, ItemTargetCountBinding> {
    public DateAdapter() {
        super(R.layout.item_target_count, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemTargetCountBinding> helper, String item) {
        super.convert(helper, item);
        // The suffix is looked up through getContext() at bind time, so it follows the current
        // resources.
        helper.getDataBinding().targetCountView.setText(item + getContext().getString(R.string.year_name));
    }
}
