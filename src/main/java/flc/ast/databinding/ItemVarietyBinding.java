/*
 * Holds the single text view of a variety row, found by id from the row's root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import jiguan.kaihu.dkal.R;

public class ItemVarietyBinding extends BaseBinding {
    public final TextView varietyView;

    public ItemVarietyBinding(View root) {
        super(root);
        varietyView = root.findViewById(R.id.varietyView);
    }
}
