/*
 * Checks the details screen opened from a tag's page (detailsType 1). The bean's article is loaded
 * into the web view and its name becomes the back label. The heart adds the bean to PunchStore and
 * removes it again, broadcasting each time. Back first walks the web history and finishes the
 * screen only when there is none.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import flc.ast.activity.DetailsActivity;
import jiguan.kaihu.dkal.R;
import store.PunchStore;

/** The details screen opened from a tag's page (type 1). */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * The static bean and type must be set before setup, because the activity reads them while it
     * is created.
     */
    private DetailsActivity open() {
        DetailsActivity.detailsBean = TestSupport.bean(1);
        DetailsActivity.detailsType = 1;
        return Robolectric.buildActivity(DetailsActivity.class).setup().get();
    }

    @Test
    public void heartSavesTheCollectionAndBackWalksHistory() {
        DetailsActivity activity = open();
        WebView web = activity.findViewById(R.id.webView);
        // The web view's last loaded url is the article address built from bean 1.
        assertEquals("http://resource-api.example/article/1", shadowOf(web).getLastLoadedUrl());
        assertEquals("文章1", ((TextView) activity.findViewById(R.id.ivDetailsBack)).getText().toString());
        View love = activity.findViewById(R.id.ivDetailsLove);
        assertFalse(love.isSelected());

        // A first tap selects the heart, stores the one bean and sends the collection broadcast.
        love.performClick();
        assertTrue(love.isSelected());
        assertEquals(Collections.singletonList(TestSupport.bean(1)), PunchStore.getCollectList());
        assertEquals("mira.broadcast.collectionSuccess",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());

        // Opened again on a bean read anew, the stored one counts as the same.
        DetailsActivity again = open();
        View loveAgain = again.findViewById(R.id.ivDetailsLove);
        assertTrue(loveAgain.isSelected());
        // Unhearting empties the store and sends a second broadcast, so two broadcasts are
        // recorded in all.
        loveAgain.performClick();
        assertTrue(PunchStore.getCollectList().isEmpty());
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());

        // With history present, back calls goBack once and the activity keeps running.
        shadowOf((WebView) again.findViewById(R.id.webView)).setCanGoBack(true);
        again.onBackPressed();
        assertEquals(1, shadowOf((WebView) again.findViewById(R.id.webView)).getGoBackInvocations());
        assertFalse(again.isFinishing());
        shadowOf((WebView) again.findViewById(R.id.webView)).setCanGoBack(false);
        // With no history left, the back label finishes the activity.
        again.findViewById(R.id.ivDetailsBack).performClick();
        assertTrue(again.isFinishing());
    }
}
