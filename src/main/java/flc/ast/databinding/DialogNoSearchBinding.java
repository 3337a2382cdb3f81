/*
 * Holds the confirm label of the no-search dialog, found by id from the dialog's root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import jiguan.kaihu.dkal.R;

public class DialogNoSearchBinding extends BaseBinding {
    public final TextView ivNoSearchConfirm;

    public DialogNoSearchBinding(View root) {
        super(root);
        ivNoSearchConfirm = root.findViewById(R.id.ivNoSearchConfirm);
    }
}
