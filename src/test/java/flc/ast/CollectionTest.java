/*
 * Drives the collection screen under Robolectric. Each test seeds the stored collection with
 * open(), starts CollectionActivity, and acts by clicking views by id and tapping list rows. It
 * then checks visibility, the last toast and what PunchStore holds. One test also runs
 * DetailsActivity and feeds its result back, showing that a removal made there reaches both the
 * store and the list.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.DetailsActivity;
import jiguan.kaihu.dkal.R;
import stark.common.bean.StkResBean;
import store.PunchStore;

/** The collection: browse, the details' result, manage mode. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * Stores the beans from TestSupport.bean(0) to bean(count - 1) before the activity is built,
     * so the screen starts from that list. Layout then follows so that rows exist for tapping.
     */
    private CollectionActivity open(int count) {
        List<StkResBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(TestSupport.bean(i));
        }
        PunchStore.saveCollectList(list);
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        TestSupport.layout(activity);
        return activity;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void emptyShowsEmptyViewAndRefusesManage() {
        CollectionActivity activity = open(0);
        // With no items the empty image is visible and the list is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCollectionNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvCollectionList).getVisibility());
        // Manage mode is refused on an empty list: a toast appears and the delete bar stays gone.
        tap(activity, R.id.ivCollectionSet);
        assertEquals("暂无收藏", TestSupport.toast());
        assertEquals(View.GONE, activity.findViewById(R.id.llCollectionDelete).getVisibility());
    }

    @Test
    public void unheartedInDetailsIsRemoved() {
        CollectionActivity activity = open(3);
        // Row 1 holds bean(1); tapping it opens the details with detailsType 2.
        TestSupport.tapRow(activity.findViewById(R.id.rvCollectionList), 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, DetailsActivity.detailsType);

        // Built separately because Robolectric records the start intent but does not launch the
        // activity.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        details.findViewById(R.id.ivDetailsLove).performClick();
        details.onBackPressed();
        // Hands the details' result code and intent back to the collection as its activity result.
        shadowOf(activity).receiveResult(started, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());

        // Unhearting bean(1) out of beans 0, 1 and 2 leaves 0 and 2, and the adapter shrinks to
        // match.
        assertEquals(Arrays.asList(TestSupport.bean(0), TestSupport.bean(2)), PunchStore.getCollectList());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvCollectionList)).getAdapter().getItemCount());
    }

    @Test
    public void manageDeletesSelectedRows() {
        CollectionActivity activity = open(4);
        RecyclerView list = activity.findViewById(R.id.rvCollectionList);
        tap(activity, R.id.ivCollectionSet);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llCollectionDelete).getVisibility());
        // Deleting with nothing selected only shows a prompt toast.
        tap(activity, R.id.tvCollectionDelete);
        assertEquals("请选择要删除的收藏", TestSupport.toast());

        // Rows 1 and 2 of four are selected, so deleting leaves beans 0 and 3.
        TestSupport.tapRow(list, 1);
        TestSupport.tapRow(list, 2);
        tap(activity, R.id.tvCollectionDelete);
        assertEquals("删除成功", TestSupport.toast());
        assertEquals(Arrays.asList(TestSupport.bean(0), TestSupport.bean(3)), PunchStore.getCollectList());
        assertEquals(2, list.getAdapter().getItemCount());

        // Tapping complete leaves manage mode: the delete bar hides and the manage label shows
        // again.
        tap(activity, R.id.tvCollectionComplete);
        assertEquals(View.GONE, activity.findViewById(R.id.llCollectionDelete).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCollectionSet).getVisibility());
    }
}
