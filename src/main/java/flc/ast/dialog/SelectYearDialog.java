/*
 * Bottom-anchored dialog with a scrolling picker of the years 2020 to 2030. setDate stores a year
 * as text. initView builds the list, starts the picker on that year when it is in range (otherwise
 * on 2020), and keeps mSelectYear in step with the position the picker reports. Confirm closes the
 * dialog and passes the chosen year, with month fixed at 1, to the listener set by setListener.
 * Cancel only closes it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.adapter.DateAdapter;
import flc.ast.databinding.DialogSelectYearBinding;
import flc.ast.view.PickerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import jiguan.kaihu.dkal.R;

import stark.common.basic.base.BaseSmartDialog;

public class SelectYearDialog extends BaseSmartDialog<DialogSelectYearBinding>implements View.OnClickListener{

    private OnYearSelectListener listener;
    public String mSelectYear;

    @Override
    public void initView(View rootView) {
        mDataBinding.ivSelectYearCancel.setOnClickListener(this);
        mDataBinding.ivSelectYearConfirm.setOnClickListener(this);

        List<String> dataList = new ArrayList<>();
        // The upper bound is exclusive, so the list has eleven entries, 2020 through 2030.
        for (int i = 2020; i < 2031; i++)
            dataList.add(i + "");

        // start the picker on the year passed in through setDate
        int defaultPos = 0;
        // For example, setDate(2025) stores "2025", which is found at index 5; a year outside the
        // list leaves the index at 0.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(mSelectYear)) {
                defaultPos = i;
                break;
            }
        }
        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(getContext(), 1, false, 0, 0.5f, true);

        mDataBinding.rvYear.setLayoutManager(pickerLayoutManager);
        DateAdapter yearAdapter = new DateAdapter();
        mDataBinding.rvYear.setAdapter(yearAdapter);
        yearAdapter.setList(dataList);
        pickerLayoutManager.scrollToPosition(defaultPos);
        // Each position the picker reports replaces mSelectYear with that entry's text.
        pickerLayoutManager.scrollListener = position -> {
            mSelectYear = dataList.get(position);
        };

    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {

        return R.layout.dialog_select_year;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSelectYearConfirm:
                // The dialog is dismissed before the callback runs, and the month argument is
                // always 1.
                dismiss();
                if(listener != null){
                    listener.onYearSelected(Integer.parseInt(mSelectYear), 1);

                }

                break;
            case R.id.ivSelectYearCancel:
                dismiss();
        }
    }

    public interface OnYearSelectListener {
        void onYearSelected(int year, int month);
    }

    public SelectYearDialog(@NonNull Context context) {
      super(context);

    }

    /**
     * The year is kept as text so initView can match it against the list entries with equals.
     */
    public void setDate(int date) {
        mSelectYear = date+"";
    }

    public void setListener(OnYearSelectListener listener) {
        this.listener = listener;
    }

}
