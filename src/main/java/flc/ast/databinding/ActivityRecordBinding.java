/*
 * Holds the record screen's views, found by id from the bound root: two frame containers, the back
 * and year labels and the record list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import jiguan.kaihu.dkal.R;

public class ActivityRecordBinding extends BaseBinding {
    public final FrameLayout container;
    public final FrameLayout container5;
    public final TextView ivRecordBack;
    public final TextView tvRecordSelectYear;
    public final RecyclerView rvRecord;

    public ActivityRecordBinding(View root) {
        // Runs first so that BaseBinding tags the root before the lookups.
        super(root);
        container = root.findViewById(R.id.container);
        container5 = root.findViewById(R.id.container5);
        ivRecordBack = root.findViewById(R.id.ivRecordBack);
        tvRecordSelectYear = root.findViewById(R.id.tvRecordSelectYear);
        rvRecord = root.findViewById(R.id.rvRecord);
    }
}
