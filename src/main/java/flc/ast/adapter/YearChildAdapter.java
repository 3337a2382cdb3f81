/*
 * Renders the day cells built by YearAdapter, colouring each against todayDate rather than a
 * chosen date. Blank cells hide their number; for real dates, the day-level difference from
 * DateTimeUtil.getTimeDiff picks the look: zero uses rl_2 with white text, positive shows no
 * background, and negative shows rl_3 when the day has punch data and rl_1 otherwise. It uses the
 * item_month layout and the same styling rules as MonthAdapter's unselected branch.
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

public class YearChildAdapter extends StkProviderMultiAdapter<MonthBean> {

    /**
     * Expected in the same yyyy-MM-dd form as the cell dates; YearAdapter fills it from the
     * current date before setting the list.
     */
    public String todayDate;

    public YearChildAdapter() {
        super(7);
        addItemProvider(new YearChildItemProvider());
    }

    public class YearChildItemProvider extends BaseItemProvider {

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

            // Cleared on every bind, since recycled holders may still show a background from a
            // previous cell.
            helper.setVisible(R.id.ivMonthBg, false);
            if (TextUtils.isEmpty(item.getDate())) {
                helper.setVisible(R.id.tvMonthName, false);
            } else {
                helper.setVisible(R.id.tvMonthName, true);
                helper.setText(R.id.tvMonthName, Integer.parseInt(item.getDate().substring(8)) + "");
                // The unit 86,400,000 ms is one day, and both dates get a midnight time suffix
                // before comparison.
                long timeDiff = DateTimeUtil.getTimeDiff(item.getDate() + " 00:00:00",
                    todayDate + " 00:00:00", 24 * 60 * 60 * 1000);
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
