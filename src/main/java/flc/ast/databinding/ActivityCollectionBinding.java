/*
 * Holds the collection screen's views, each looked up once by id from the root in the constructor.
 * DataBinderMapperImpl reaches this class from the layout name: activity_collection becomes
 * ActivityCollection plus Binding, built with this one-View constructor. BaseBinding supplies the
 * binding base and tags the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import jiguan.kaihu.dkal.R;

public class ActivityCollectionBinding extends BaseBinding {
    public final FrameLayout container;
    public final TextView ivCollectionBack;
    public final TextView ivCollectionSet;
    public final TextView tvCollectionComplete;
    public final TextView tvCollectionDelete;
    public final RecyclerView rvCollectionList;
    public final ImageView ivCollectionNoData;
    public final LinearLayout llCollectionDelete;

    public ActivityCollectionBinding(View root) {
        // Runs first so that BaseBinding can tag the root before the lookups.
        super(root);
        // findViewById returns null when the layout has no view with this id, leaving the field
        // null.
        container = root.findViewById(R.id.container);
        ivCollectionBack = root.findViewById(R.id.ivCollectionBack);
        ivCollectionSet = root.findViewById(R.id.ivCollectionSet);
        tvCollectionComplete = root.findViewById(R.id.tvCollectionComplete);
        tvCollectionDelete = root.findViewById(R.id.tvCollectionDelete);
        rvCollectionList = root.findViewById(R.id.rvCollectionList);
        ivCollectionNoData = root.findViewById(R.id.ivCollectionNoData);
        llCollectionDelete = root.findViewById(R.id.llCollectionDelete);
    }
}
