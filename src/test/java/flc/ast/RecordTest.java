/*
 * Robolectric tests of RecordActivity, which lists twelve month grids for a year, and of its
 * SelectYearDialog year picker. setUp stores one punch on January 2 of the current year before the
 * activity starts, then waits for the twelve months to load. days() scrolls a month into view and
 * lays the screen out, so the month's inner grid has view holders. openPicker() opens the dialog
 * and lays out its own window, so the picker's rows are bound.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import flc.ast.activity.RecordActivity;
import flc.ast.adapter.DateAdapter;
import flc.ast.adapter.YearChildAdapter;
import flc.ast.dialog.SelectYearDialog;
import flc.ast.view.PickerLayoutManager;
import jiguan.kaihu.dkal.R;
import store.PunchStore;

/** The year record and its year picker. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private final int year = Calendar.getInstance().get(Calendar.YEAR);
    private RecordActivity activity;
    private RecyclerView months;

    @Before
    public void setUp() throws Exception {
        // Written before the activity is built, so its first load sees the punch.
        PunchStore.sp.prefs.edit().putString("key_punch_list", "[\"" + year + "-01-02\"]").apply();
        activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        months = activity.findViewById(R.id.rvRecord);
        // The months can arrive after background work, so the test polls instead of reading the
        // adapter at once.
        TestSupport.waitUntil(() -> months.getAdapter().getItemCount() == 12);
    }

    private String label() {
        return ((TextView) activity.findViewById(R.id.tvRecordSelectYear)).getText().toString();
    }

    /** The day grid of month (1 to 12), shown on screen. */
    private RecyclerView days(int month) {
        // Adapter positions are zero-based, so month 1 is position 0.
        months.scrollToPosition(month - 1);
        // Without a layout pass the list has no view holders, and findViewHolderForAdapterPosition
        // gives null.
        TestSupport.layout(activity);
        return months.findViewHolderForAdapterPosition(month - 1).itemView.findViewById(R.id.rvYearChild);
    }

    private SelectYearDialog openPicker() {
        activity.findViewById(R.id.tvRecordSelectYear).performClick();
        SelectYearDialog dialog = (SelectYearDialog) ShadowDialog.getLatestDialog();
        // The dialog has its own window, so laying out the activity would not bind the picker's
        // rows.
        TestSupport.layout(dialog.getWindow().getDecorView());
        return dialog;
    }

    @Test
    public void monthsMarkPunchesAndToday() {
        assertEquals(year + "年", label());
        YearChildAdapter january = (YearChildAdapter) days(1).getAdapter();
        for (int i = 0; i < january.getItemCount(); i++) {
            // Only the seeded date may be marked; every other cell, blank ones included, must not
            // be.
            assertEquals(january.getItem(i).getDate().equals(year + "-01-02"), january.getItem(i).isHasData());
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        RecyclerView thisMonth = days(Calendar.getInstance().get(Calendar.MONTH) + 1);
        YearChildAdapter adapter = (YearChildAdapter) thisMonth.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getDate().equals(today)) {
                ImageView bg = thisMonth.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivMonthBg);
                assertEquals(R.drawable.rl_2, shadowOf(bg.getDrawable()).getCreatedFromResId());
                return;
            }
        }
        // Reached only if no cell of the current month's grid holds today's date.
        throw new AssertionError("today not in its month");
    }

    @Test
    public void pickerStartsAtTheShownYearAndConfirmReloads() throws Exception {
        SelectYearDialog dialog = openPicker();
        RecyclerView years = dialog.findViewById(R.id.rvYear);
        PickerLayoutManager picker = (PickerLayoutManager) years.getLayoutManager();
        // The picker opens on the year shown in the label.
        assertEquals(String.valueOf(year), dialog.mSelectYear);
        // The position check runs only for years 2020 to 2030, where row 0 is taken as 2020; for
        // example, 2025 must snap at position 5.
        if (year >= 2020 && year <= 2030) {
            assertEquals(year - 2020, picker.getPosition(picker.snapHelper.findSnapView(picker)));
        }

        // Scrolling to row 0 and idling three seconds lets the smooth scroll and snap finish,
        // which sets mSelectYear.
        years.smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("2020", dialog.mSelectYear);
        // Cancel closes the dialog and leaves the label on the old year.
        dialog.findViewById(R.id.ivSelectYearCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(year + "年", label());

        dialog = openPicker();
        years = dialog.findViewById(R.id.rvYear);
        years.smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Confirm applies the picked year to the label and reloads the months.
        dialog.findViewById(R.id.ivSelectYearConfirm).performClick();
        assertEquals("2020年", label());
        // Cell 6 follows February's six blanks; a 2020 date there means the reload has finished.
        TestSupport.waitUntil(() -> ((YearChildAdapter) days(2).getAdapter()).getItem(6).getDate().startsWith("2020"));

        // Feb 2020 starts on a Saturday and ends at cell 34: the sixth row goes.
        YearChildAdapter february = (YearChildAdapter) days(2).getAdapter();
        // Six blanks plus 29 days make 35 cells, so there is no sixth row.
        assertEquals(35, february.getItemCount());
        assertEquals("", february.getItem(5).getDate());
        assertEquals("2020-02-01", february.getItem(6).getDate());
        assertEquals("2020-02-29", february.getItem(34).getDate());
        // May 2020 starts on a Friday and runs into the sixth row, which stays.
        YearChildAdapter may = (YearChildAdapter) days(5).getAdapter();
        // Five blanks plus 31 days make 36 cells, more than 35, so the grid has 42 cells. The last
        // day lands at index 35, and indexes 36 to 41 are empty.
        assertEquals(42, may.getItemCount());
        assertEquals("2020-05-31", may.getItem(35).getDate());
        assertEquals("", may.getItem(36).getDate());
        assertTrue(may.getItem(41).getDate().isEmpty());
    }

    @Test
    public void emptyPickerStillMeasures() {
        RecyclerView years = new RecyclerView(activity);
        // A picker with an empty adapter must still accept the exact size it is given.
        years.setLayoutManager(new PickerLayoutManager(activity, 1, false, 0, 0.5f, true));
        years.setAdapter(new DateAdapter());
        int exact = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        years.measure(exact, exact);
        assertEquals(300, years.getMeasuredHeight());
    }
}
