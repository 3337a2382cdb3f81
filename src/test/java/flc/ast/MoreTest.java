/*
 * Runs a tag's page against a test server started before each test. Loading is asynchronous, so
 * each check waits through TestSupport.waitUntil for the row count and the refresh state to
 * settle. The first page gives 10 rows, load-more appends 2 and bumps page to 2, and refresh goes
 * back to 10 rows on page 1. A row tap sets DetailsActivity's statics. An unknown tag shows the
 * server's message as a toast.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import flc.ast.activity.DetailsActivity;
import flc.ast.activity.MoreActivity;
import jiguan.kaihu.dkal.R;

/** A tag's page: paging, failures and the way to the details. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test so that the page's requests get answers.
        TestSupport.startServer();
    }

    private MoreActivity open(String hashId) {
        // The statics are set before setup because MoreActivity reads them when it starts.
        MoreActivity.moreHashId = hashId;
        MoreActivity.moreTitle = "种植";
        return Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    @Test
    public void pagesReplaceAndAppend() throws Exception {
        MoreActivity activity = open("tZhongZhi");
        RecyclerView list = activity.findViewById(R.id.rvMoreList);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // The wait also requires RefreshState.None, so the next gesture does not begin while a
        // load is still running.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);

        refresh.autoLoadMore();
        // Load-more appends the second page's 2 rows to the first 10, giving 12, and page moves to
        // 2.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None);
        assertEquals(2, activity.page);

        refresh.autoRefresh();
        // Refresh replaces the rows with the first page again and resets page to 1.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        assertEquals(1, activity.page);

        TestSupport.layout(activity);
        // Row 3 is the fourth article, so the details open on type 1 with that article's bean.
        TestSupport.tapRow(list, 3);
        assertEquals(DetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, DetailsActivity.detailsType);
        assertEquals("种植要点第4篇", DetailsActivity.detailsBean.getName());
    }

    @Test
    public void failedLoadShowsMessageAndFinishes() throws Exception {
        MoreActivity activity = open("unknown");
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 1 && refresh.getState() == RefreshState.None);
        // The unknown tag fails, and the failure message appears as the first toast.
        assertEquals("标签不存在", TestSupport.toast());

        refresh.autoLoadMore();
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2 && refresh.getState() == RefreshState.None);
        // A failed load-more still leaves page at 2, after a second toast.
        assertEquals(2, activity.page);
    }
}
