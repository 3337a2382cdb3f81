/*
 * Holds the details screen's container, back label, heart image and web view, looked up by id from
 * the bound root once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jiguan.kaihu.dkal.R;

public class ActivityDetailsBinding extends BaseBinding {
    public final FrameLayout container;
    public final TextView ivDetailsBack;
    public final ImageView ivDetailsLove;
    public final WebView webView;

    public ActivityDetailsBinding(View root) {
        // Runs first so that BaseBinding tags the root before the lookups.
        super(root);
        container = root.findViewById(R.id.container);
        ivDetailsBack = root.findViewById(R.id.ivDetailsBack);
        ivDetailsLove = root.findViewById(R.id.ivDetailsLove);
        webView = root.findViewById(R.id.webView);
    }
}
