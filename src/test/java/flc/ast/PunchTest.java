/*
 * Robolectric tests of the punch tab opened from HomeActivity, covering the start button's icon,
 * the saved punch list and the month grid. open() builds a fresh activity, switches to the punch
 * tab and caches the grid, its MonthAdapter and the start button. The tests read the button's
 * drawable resource id through icon() and find a date's cell with indexOf(). punchSavesTheDayOnce
 * calls open() again midway, to check that a punch survives a new activity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.adapter.MonthAdapter;
import jiguan.kaihu.dkal.R;
import store.PunchStore;

/** The punch calendar of this month. */
@RunWith(RobolectricTestRunner.class)
public class PunchTest {
    /**
     * Zero-padded year-month-day with ASCII digits, the same form as the grid cells' dates and the
     * stored list, so plain string comparison works.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    private HomeActivity activity;
    private RecyclerView grid;
    private MonthAdapter month;
    private ImageView start;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.tvHomeTabPunch).performClick();
        // Runs pending main-thread work, so the tab's fragment change is applied before its views
        // are looked up.
        ShadowLooper.idleMainLooper();
        grid = activity.findViewById(R.id.rvPunchMonth);
        month = (MonthAdapter) grid.getAdapter();
        start = activity.findViewById(R.id.ivPunchStart);
    }

    private int icon() {
        // getCreatedFromResId gives the resource the drawable was loaded from, which is compared
        // against R.drawable ids.
        return shadowOf(start.getDrawable()).getCreatedFromResId();
    }

    private int indexOf(String date) {
        for (int i = 0; i < month.getItemCount(); i++) {
            if (month.getItem(i).getDate().equals(date)) {
                return i;
            }
        }
        // Callers pass the result straight to getItem, so a missing date gives -1 there.
        return -1;
    }

    @Test
    public void punchSavesTheDayOnce() {
        assertEquals(R.drawable.an_ljdk, icon());
        start.performClick();
        assertEquals("打卡成功", TestSupport.toast());
        assertEquals(R.drawable.an_jrydk, icon());
        // Punches are stored as a JSON array of date strings under key_punch_list, so one punch
        // gives a one-element array.
        assertEquals("[\"" + today + "\"]", PunchStore.sp.prefs.getString("key_punch_list", null));

        // A second punch on the same day must be refused and leave the list at one entry.
        start.performClick();
        assertEquals("这一天已经打过卡了", TestSupport.toast());
        assertEquals(1, PunchStore.getPunchList().size());

        // A new activity must read the punch back from storage into both the grid cell and the
        // button icon.
        open();
        assertTrue(month.getItem(indexOf(today)).isHasData());
        assertEquals(R.drawable.an_jrydk, icon());
        activity.findViewById(R.id.tvPunchMoreRecord).performClick();
        assertEquals(RecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridHoldsThisMonthAndTapsSetTheButton() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // blanks counts the empty cells before day 1, with Sunday giving 0. A 31-day month
        // starting on Saturday needs 6+31=37 cells, more than 35, so 42 (six rows). A 30-day month
        // starting on Sunday needs 30, so 35.
        assertEquals(blanks + max > 35 ? 42 : 35, month.getItemCount());
        for (int i = 0; i < month.getItemCount(); i++) {
            boolean inMonth = i >= blanks && i < blanks + max;
            assertEquals(inMonth, !month.getItem(i).getDate().isEmpty());
        }
        assertTrue(month.getItem(blanks).getDate().endsWith("-01"));

        int todayIndex = indexOf(today);
        // Today sits after the blanks at offset day-1; for example, blanks 3 and day 10 give index
        // 12.
        assertEquals(blanks + day - 1, todayIndex);
        // A later day exists only when today is not the month's last day; tapping it hides the
        // start button.
        if (day < max) {
            TestSupport.tapRow(grid, todayIndex + 1);
            assertEquals(View.INVISIBLE, start.getVisibility());
        }
        // An earlier day can be punched from the grid. Its button shows the punch icon, and after
        // a click it changes to an_ydk and the cell is marked as having data.
        if (day > 1) {
            TestSupport.tapRow(grid, todayIndex - 1);
            assertEquals(View.VISIBLE, start.getVisibility());
            assertEquals(R.drawable.an_ljdk, icon());
            start.performClick();
            assertEquals(R.drawable.an_ydk, icon());
            assertTrue(month.getItem(todayIndex - 1).isHasData());
        }
        // Going back to today shows the button again with the unpunched icon, as this test expects
        // no punch for today.
        TestSupport.tapRow(grid, todayIndex);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(R.drawable.an_ljdk, icon());
    }
}
