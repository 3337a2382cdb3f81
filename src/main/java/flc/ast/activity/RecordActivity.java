/*
 * Shows the twelve months of a chosen year. initData loads month names from a string array and
 * sets the year to the current one. getYearData shows a loading dialog, builds the month numbers 1
 * to 12 off the main thread through RxUtil, and hands year, names and months to the adapter before
 * dismissing the dialog. Choosing a year in SelectYearDialog stores it and calls getYearData
 * again.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import flc.ast.BaseAc;
import flc.ast.adapter.YearAdapter;
import flc.ast.databinding.ActivityRecordBinding;
import flc.ast.dialog.SelectYearDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import jiguan.kaihu.dkal.R;

import stark.common.basic.utils.RxUtil;

public class RecordActivity extends BaseAc<ActivityRecordBinding> {

    /**
     * Year on screen, first from Calendar and then from the dialog.
     */
    public int year;
    private List<String> mChineseList;
    private YearAdapter mYearAdapter;

    private void getChineseData() {
        // Entries of the chinese_name array are appended in order, so the list is filled only
        // once, in initData.
        String[] array = getResources().getStringArray(R.array.chinese_name);
        Collections.addAll(mChineseList, array);
    }

    public final void getYearData() {
        mDataBinding.tvRecordSelectYear.setText(year + getString(R.string.year_name));

        showDialog(getString(R.string.get_data_loading));

        // doBackground emits the month numbers 1 to 12. accept sets the adapter's year and
        // monthNames before setList, so rows bind with them, then closes the loading dialog.
        RxUtil.create(new RxUtil.Callback<List<Integer>>() {
            @Override
            public void doBackground(ObservableEmitter<List<Integer>> emitter) {
                List<Integer> list = new ArrayList<>();
                for (int i = 1; i <= 12; i++) {
                    list.add(i);
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<Integer> list) {
                mYearAdapter.year = year;
                mYearAdapter.monthNames = mChineseList;
                mYearAdapter.setList(list);

                dismissDialog();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        getStartEvent5(mDataBinding.container5);
        mChineseList = new ArrayList<>();

        mDataBinding.ivRecordBack.setOnClickListener(this);
        mDataBinding.tvRecordSelectYear.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mYearAdapter = new YearAdapter();
        mDataBinding.rvRecord.setAdapter(mYearAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivRecordBack) {
            finish();
        } else if (v.getId() == R.id.tvRecordSelectYear) {
            SelectYearDialog dialog = new SelectYearDialog(mContext);
            dialog.setListener(new SelectYearDialog.OnYearSelectListener() {
                @Override
                public void onYearSelected(int year, int month) {
                    RecordActivity.this.year = year;
                    getYearData();
                }
            });
            // The dialog opens preset to the year currently shown.
            dialog.setDate(year);
            dialog.show();
        }
    }

    @Override
    public void initData() {
        // The names must be loaded before getYearData, because accept hands mChineseList to the
        // adapter.
        getChineseData();
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        getYearData();
    }

}
