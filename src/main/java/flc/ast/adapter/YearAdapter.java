/*
 * Draws a year view in which each Integer item is a month number; binding it builds that month's
 * day cells and hands them to a nested YearChildAdapter grid. The caller must set monthNames and
 * year before binding. Cells are laid out Sunday-first in a 42-slot grid, days past the month's
 * end are blanked, and a trailing sixth row is dropped when unused. Dates found in PunchStore are
 * marked hasData.
 */
package flc.ast.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import util.DateTimeUtil;

import flc.ast.bean.MonthBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jiguan.kaihu.dkal.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import store.PunchStore;

public class YearAdapter extends StkProviderMultiAdapter<Integer> {

    /**
     * Indexed by month number minus one, so it needs an entry for every month item shown.
     */
    public List<String> monthNames;

    public int year;

    public YearAdapter() {
        addItemProvider(new YearItemProvider());
    }

    public class YearItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_year;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            Integer item = (Integer) data;

            helper.setText(R.id.tvYearMonth, monthNames.get(item - 1));
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, item - 1);
            calendar.set(Calendar.DATE, 1);
            int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK counts from Sunday = 1, so this is the number of leading blank cells; a
            // month starting on Wednesday gets 3.
            int firstIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            // Zero-pads the month so 3 becomes "03", keeping dates fixed-width for substring(8)
            // and for punch-date matching.
            String monthStr = item >= 10 ? item + "" : "0" + item;

            int value = 0;
            List<MonthBean> list = new ArrayList<>();
            // Fills 42 slots (six rows of seven); numbering continues past the month's length here
            // and is cleaned up below.
            for (int i = 0; i < 42; i++) {
                if (i >= firstIndex) {
                    value += 1;
                    if (value < 10) {
                        list.add(new MonthBean(year + "-" + monthStr + "-0" + value, false));
                    } else {
                        list.add(new MonthBean(year + "-" + monthStr + "-" + value, false));
                    }
                } else {
                    list.add(new MonthBean("", false));
                }
            }

            // Index of the first cell numbered beyond maxDate; for example, firstIndex 0 in a
            // 31-day month puts day 32 at index 31.
            int maxIndex = 0;
            //获取大于最大日期的日期的下标
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getDate())) {
                    int date = Integer.parseInt(list.get(i).getDate().substring(8));
                    if (date > maxDate) {
                        maxIndex = i;
                        break;
                    }
                }
            }

            //将大于最大日期的设置为空
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getDate())) {
                    int date = Integer.parseInt(list.get(i).getDate().substring(8));
                    if (date > maxDate) {
                        list.get(i).setDate("");
                    }
                }
            }

            int count = 0;
            //计算如果是大于最大日期的下标后还剩下几个位置
            for (int i = 0; i < list.size(); i++) {
                if (i > maxIndex) {
                    count++;
                }
            }
            //如果有大于总行数的位数，就删掉在多余的一行日期
            if (count >= 6) {
                for (int i = 0; i < list.size(); i++) {
                    if (i >= 35) {
                        list.remove(i);
                        // Stepping back after remove keeps i on the element that shifted into this
                        // slot.
                        i--;
                    }
                }
            }

            List<String> punchDates = PunchStore.getPunchList();
            // A null or empty punch list skips marking; matching is exact string equality, and
            // only the first cell with that date is flagged.
            if (punchDates != null && punchDates.size() > 0) {
                for (int i = 0; i < punchDates.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (punchDates.get(i).equals(list.get(j).getDate())) {
                            list.get(j).setHasData(true);
                            break;
                        }
                    }
                }
            }

            RecyclerView rvYearChild = helper.getView(R.id.rvYearChild);
            rvYearChild.setLayoutManager(new GridLayoutManager(context, 7));
            // A fresh child adapter and GridLayoutManager are created on every bind, and todayDate
            // is set before setList so the child's first bind can compare against it.
            YearChildAdapter yearChildAdapter = new YearChildAdapter();
            yearChildAdapter.todayDate = DateTimeUtil.formatDate(new Date(), "yyyy-MM-dd");
            rvYearChild.setAdapter(yearChildAdapter);
            yearChildAdapter.setList(list);
        }
    }
}
