/*
 * Robolectric tests of HomeActivity's tabs and the home page's tags. setUp starts the local
 * StubServer and puts its address in the stk.server property before building the activity, so the
 * home page's requests reach it. tap() clicks and then drains the main looper, so the fragment
 * change is applied before page() reads the fragment in flHomeContainer.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.PunchFragment;
import flc.ast.fragment.VarietyFragment;
import jiguan.kaihu.dkal.R;

/** The launcher and its tabs, the home page's tags. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private Fragment page() {
        // Gives the fragment now in the container, which each tab replaces.
        return activity.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabsSwitchPages() {
        // Home is the starting tab and is marked selected.
        assertTrue(page() instanceof HomeFragment);
        assertTrue(activity.findViewById(R.id.tvHomeTabHome).isSelected());
        tap(R.id.tvHomeTabVariety);
        assertTrue(page() instanceof VarietyFragment);
        assertTrue(activity.findViewById(R.id.tvHomeTabVariety).isSelected());
        // Selecting one tab clears the selection of the others.
        assertFalse(activity.findViewById(R.id.tvHomeTabHome).isSelected());
        tap(R.id.tvHomeTabPunch);
        assertTrue(page() instanceof PunchFragment);
    }

    @Test
    public void homeTagsOpenTheirPage() throws Exception {
        RecyclerView tiles = activity.findViewById(R.id.rvHomeClassify);
        RecyclerView rows = activity.findViewById(R.id.rvHomeStrategy);
        // The tags load from the server, so the test waits for the eight tiles and three strategy
        // rows it serves.
        TestSupport.waitUntil(() -> tiles.getAdapter().getItemCount() == 8 && rows.getAdapter().getItemCount() == 3);
        // Four columns, so the eight tiles form two rows.
        assertEquals(4, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        // Lays the screen out, so tapRow finds bound rows.
        TestSupport.layout(activity);

        TestSupport.tapRow(tiles, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
        // The tapped tag's id and title reach MoreActivity through its static fields, which the
        // test reads directly.
        assertEquals("tZhongZhi", MoreActivity.moreHashId);
        assertEquals("种植", MoreActivity.moreTitle);

        TestSupport.tapRow(rows, 1);
        assertEquals(MoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Row 1 is the second strategy row; it opens the same screen with its own id and title.
        assertEquals("sYangTai", MoreActivity.moreHashId);
        assertEquals("阳台种植攻略", MoreActivity.moreTitle);

        tap(R.id.ivHomeCollection);
        assertEquals(CollectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
