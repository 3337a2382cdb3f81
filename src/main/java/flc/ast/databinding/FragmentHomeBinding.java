/*
 * Holds the home page's collection label and its two lists, the tiles and the strategy tags, each
 * found by id from the fragment's root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import jiguan.kaihu.dkal.R;

public class FragmentHomeBinding extends BaseBinding {
    public final TextView ivHomeCollection;
    public final RecyclerView rvHomeClassify;
    public final RecyclerView rvHomeStrategy;

    public FragmentHomeBinding(View root) {
        super(root);
        ivHomeCollection = root.findViewById(R.id.ivHomeCollection);
        rvHomeClassify = root.findViewById(R.id.rvHomeClassify);
        rvHomeStrategy = root.findViewById(R.id.rvHomeStrategy);
    }
}
