/*
 * Renders MonthBean day cells for a month grid, styling each by whether it is blank, whether it is
 * flagged selected, whether it matches the selectedDate field, and where it falls relative to
 * selectedDate. Blank dates hide the day number; otherwise the day is parsed from the date string,
 * and the ivMonthBg background and text color are picked from the rl_1, rl_2 and rl_3 drawables
 * and fixed colors.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import util.DateTimeUtil;

import flc.ast.bean.MonthBean;

import jiguan.kaihu.dkal.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MonthAdapter extends StkProviderMultiAdapter<MonthBean> {

    /**
     * Must use the same date form as the beans' dates before binding, since it is both
     * string-compared with them and passed to DateTimeUtil.getTimeDiff with a " 00:00:00" suffix.
     */
    public String selectedDate;

    public MonthAdapter() {
        super(7);
        addItemProvider(new MonthItemProvider());
    }

    public class MonthItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_month;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MonthBean item = (MonthBean) data;

            // Reset first because holders are recycled; each branch below turns the background
            // back on only where it applies.
            helper.setVisible(R.id.ivMonthBg, false);
            if (TextUtils.isEmpty(item.getDate())) {
                helper.setVisible(R.id.tvMonthName, false);
            } else {
                helper.setVisible(R.id.tvMonthName, true);
                // Characters from index 8 are the day, and parseInt drops a leading zero, so a
                // date ending in "-07" shows "7".
                helper.setText(R.id.tvMonthName, Integer.parseInt(item.getDate().substring(8)) + "");
                if (item.isSelected()) {
                    helper.setVisible(R.id.ivMonthBg, true);
                    if (item.getDate().equals(selectedDate)) {
                        helper.setTextColor(R.id.tvMonthName, Color.WHITE);
                        helper.setImageResource(R.id.ivMonthBg, R.drawable.rl_2);
                        // Returns early so the rl_3 styling below never overrides the rl_2 look
                        // for the selected date itself.
                        return;
                    }
                    helper.setImageResource(R.id.ivMonthBg, R.drawable.rl_3);
                    helper.setTextColor(R.id.tvMonthName, Color.parseColor("#156BF4"));
                } else {
                    // The third argument is one day in milliseconds, 24*60*60*1000 = 86,400,000,
                    // so the result is in day units: zero takes the same rl_2 styling as the
                    // selected date, positive hides the background, and negative shows rl_3 or
                    // rl_1 depending on hasData.
                    long timeDiff = DateTimeUtil.getTimeDiff(item.getDate() + " 00:00:00",
                        selectedDate + " 00:00:00", 24 * 60 * 60 * 1000);
                    if (timeDiff == 0) {
                        helper.setTextColor(R.id.tvMonthName, Color.WHITE);
                        helper.setVisible(R.id.ivMonthBg, true);
                        helper.setImageResource(R.id.ivMonthBg, R.drawable.rl_2);
                    } else if (timeDiff > 0) {
                        helper.setVisible(R.id.ivMonthBg, false);
                        helper.setTextColor(R.id.tvMonthName, Color.parseColor("#011017"));
                    } else {
                        helper.setVisible(R.id.ivMonthBg, true);
                        if (item.isHasData()) {
                            helper.setImageResource(R.id.ivMonthBg, R.drawable.rl_3);
                            helper.setTextColor(R.id.tvMonthName, Color.parseColor("#156BF4"));
                        } else {
                            helper.setImageResource(R.id.ivMonthBg, R.drawable.rl_1);
                            helper.setTextColor(R.id.tvMonthName, Color.parseColor("#56667D"));
                        }
                    }
                }
            }
        }
    }
}
