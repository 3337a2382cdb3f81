/*
 * Robolectric tests of the variety tab: selecting a variety, exact-name search, opening the image
 * viewer and handling an empty server answer. setUp starts the stub server, opens the tab and
 * waits until VarietyAdapter holds the four served varieties. search() types into the search field
 * and taps the search icon. desc() and count() read the description and the sizes of the image and
 * tutorial lists, which follow the selected variety.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import flc.ast.activity.HomeActivity;
import flc.ast.adapter.VarietyAdapter;
import flc.ast.dialog.NoSearchDialog;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import jiguan.kaihu.dkal.R;

/** The variety guide: selection, exact search, the image viewer, an empty answer. */
@RunWith(RobolectricTestRunner.class)
public class VarietyTest {
    private HomeActivity activity;
    private VarietyAdapter varieties;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.tvHomeTabVariety).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rvVarietyList);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        varieties = (VarietyAdapter) list.getAdapter();
    }

    private String desc() {
        return ((TextView) activity.findViewById(R.id.tvVarietyDesc)).getText().toString();
    }

    private int count(int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.etVarietySearch)).setText(text);
        activity.findViewById(R.id.ivVarietySearch).performClick();
        // Drains queued main-thread work, so the toast, dialog or new selection is in place before
        // asserting.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void selectionShowsItsData() {
        // The first variety is selected on load, with its description, two images and three
        // tutorials shown.
        assertTrue(varieties.getItem(0).isSelected());
        assertEquals("喜温喜光的茄科蔬菜，果实富含维生素。", desc());
        assertEquals(2, count(R.id.rvVarietyImage));
        assertEquals(3, count(R.id.rvVarietyTutorial));

        // Tapping another row moves the selection and swaps the description and tutorials.
        TestSupport.tapRow(activity.findViewById(R.id.rvVarietyList), 1);
        assertFalse(varieties.getItem(0).isSelected());
        assertTrue(varieties.getItem(1).isSelected());
        assertEquals("生长快、产量高的葫芦科蔬菜。", desc());
        assertEquals(2, count(R.id.rvVarietyTutorial));

        TestSupport.tapRow(activity.findViewById(R.id.rvVarietyImage), 1);
        assertEquals(ImageViewerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The viewer is handed only the tapped image, through ImageViewerConfig.INSTANCE.data.
        assertEquals(Collections.singletonList("http://api.example/img/v2b.png"), ImageViewerConfig.INSTANCE.data);
    }

    @Test
    public void searchMatchesWholeNamesOnly() {
        // Empty text is refused with a toast.
        search("");
        assertEquals("请输入要搜索的品种", TestSupport.toast());

        // A partial name matches nothing: a NoSearchDialog shows, and confirming it closes the
        // dialog with the selection unchanged.
        search("辣");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoSearchDialog && dialog.isShowing());
        dialog.findViewById(R.id.ivNoSearchConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(varieties.getItem(0).isSelected());

        // The whole name selects the matching variety at index 2 and shows its description.
        search("辣椒");
        assertFalse(varieties.getItem(0).isSelected());
        assertTrue(varieties.getItem(2).isSelected());
        assertEquals("耐热怕涝，宜排水良好的土壤。", desc());
    }

    @Test
    public void emptyAnswerLoadsWithoutError() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            // A successful answer whose data array is empty.
            byte[] body = "{\"code\":0,\"msg\":\"success\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        List<Throwable> errors = new ArrayList<>();
        // Collects Rx errors that would otherwise go to the default handler, so the test can
        // assert that none occurred.
        RxJavaPlugins.setErrorHandler(errors::add);
        // Runs io-scheduled work on the calling thread, so the request is done by the time the
        // main looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // Set before the second activity is built, so its requests go to the empty server.
            System.setProperty("stk.server", "http://127.0.0.1:" + empty.getAddress().getPort());
            HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
            second.findViewById(R.id.tvHomeTabVariety).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(0, ((RecyclerView) second.findViewById(R.id.rvVarietyList)).getAdapter().getItemCount());
            // An empty answer must give zero items and raise no error.
            assertEquals(Collections.emptyList(), errors);
        } finally {
            // Restores the default Rx handlers, stops the server and points stk.server back at the
            // stub server for later tests.
            RxJavaPlugins.reset();
            empty.stop(0);
            TestSupport.startServer();
        }
    }
}
