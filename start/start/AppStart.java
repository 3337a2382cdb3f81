package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import flc.ast.TestSupport;
import flc.ast.activity.HomeActivity;
import jiguan.kaihu.dkal.R;

/**
 * The start (not part of the test run): starts the stand-in server, opens the launcher under
 * Robolectric, lets the home page load its tags and writes the first screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.rvHomeClassify);
        RecyclerView rows = activity.findViewById(R.id.rvHomeStrategy);
        TestSupport.waitUntil(() -> tiles.getAdapter().getItemCount() > 0 && rows.getAdapter().getItemCount() > 0);
        View decor = activity.getWindow().getDecorView();
        TestSupport.layout(decor);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen written to target/start.png");
    }
}
