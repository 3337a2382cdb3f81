/*
 * Holds the single text view of a target-count row, found by id from the row's root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import jiguan.kaihu.dkal.R;

public class ItemTargetCountBinding extends BaseBinding {
    public final TextView targetCountView;

    public ItemTargetCountBinding(View root) {
        super(root);
        targetCountView = root.findViewById(R.id.targetCountView);
    }
}
