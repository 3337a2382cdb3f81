/*
 * Holds a tag page's views, found by id from the bound root: the title, the list and the
 * SmartRefreshLayout that drives refresh and load-more.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import jiguan.kaihu.dkal.R;

public class ActivityMoreBinding extends BaseBinding {
    public final FrameLayout container;
    public final TextView tvMoreTitle;
    public final RecyclerView rvMoreList;
    public final SmartRefreshLayout refreshLayout;

    public ActivityMoreBinding(View root) {
        // Runs first so that BaseBinding tags the root before the lookups.
        super(root);
        container = root.findViewById(R.id.container);
        tvMoreTitle = root.findViewById(R.id.tvMoreTitle);
        rvMoreList = root.findViewById(R.id.rvMoreList);
        refreshLayout = root.findViewById(R.id.refreshLayout);
    }
}
