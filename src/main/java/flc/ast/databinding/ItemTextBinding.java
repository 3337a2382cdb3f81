/*
 * Holds the single text view of an item_text row, found by id from the row's root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import jiguan.kaihu.dkal.R;

public class ItemTextBinding extends BaseBinding {
    public final TextView textView;

    public ItemTextBinding(View root) {
        super(root);
        textView = root.findViewById(R.id.textView);
    }
}
