/*
 * Holds the variety page's views, found by id from the fragment's root: two event containers, the
 * search field and search label, the variety list, and the image and tutorial lists with the
 * description. A variety's imageList and tutorial lists feed the last two lists.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import jiguan.kaihu.dkal.R;

public class FragmentVarietyBinding extends BaseBinding {
    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final EditText etVarietySearch;
    public final TextView ivVarietySearch;
    public final RecyclerView rvVarietyList;
    /**
     * Shown through ImageAdapter, one image url per row.
     */
    public final RecyclerView rvVarietyImage;
    public final RecyclerView rvVarietyTutorial;
    public final TextView tvVarietyDesc;

    public FragmentVarietyBinding(View root) {
        super(root);
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        etVarietySearch = root.findViewById(R.id.etVarietySearch);
        ivVarietySearch = root.findViewById(R.id.ivVarietySearch);
        rvVarietyList = root.findViewById(R.id.rvVarietyList);
        rvVarietyImage = root.findViewById(R.id.rvVarietyImage);
        rvVarietyTutorial = root.findViewById(R.id.rvVarietyTutorial);
        tvVarietyDesc = root.findViewById(R.id.tvVarietyDesc);
    }
}
