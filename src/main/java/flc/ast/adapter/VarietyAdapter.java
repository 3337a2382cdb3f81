/*
 * Lists StkResBeanExtraData<VarietyBean> items in item_variety, showing each item's name and
 * copying its isSelected flag onto the view's selected state.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.VarietyBean;
import flc.ast.databinding.ItemVarietyBinding;

import jiguan.kaihu.dkal.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBeanExtraData;

public class VarietyAdapter extends BaseDBRVAdapter<StkResBeanExtraData<VarietyBean>, ItemVarietyBinding> {
    public VarietyAdapter() {
        super(R.layout.item_variety, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemVarietyBinding> helper, StkResBeanExtraData<VarietyBean> item) {
        super.convert(helper, item);
        ItemVarietyBinding dataBinding = helper.getDataBinding();
        dataBinding.varietyView.setText(item.getName());
        // Selection is read from the bean on every bind, so a caller changes the highlighted entry
        // by updating isSelected and notifying the adapter.
        dataBinding.varietyView.setSelected(item.isSelected());
    }
}
