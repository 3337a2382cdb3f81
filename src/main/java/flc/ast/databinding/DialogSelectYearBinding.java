/*
 * Holds the year dialog's cancel and confirm labels and its year list, each found by id from the
 * dialog's root view in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import jiguan.kaihu.dkal.R;

/**
 * Reached by name like the other bindings: dialog_select_year becomes DialogSelectYearBinding.
 */
public class DialogSelectYearBinding extends BaseBinding {
    public final TextView ivSelectYearCancel;
    public final TextView ivSelectYearConfirm;
    public final RecyclerView rvYear;

    public DialogSelectYearBinding(View root) {
        super(root);
        ivSelectYearCancel = root.findViewById(R.id.ivSelectYearCancel);
        ivSelectYearConfirm = root.findViewById(R.id.ivSelectYearConfirm);
        rvYear = root.findViewById(R.id.rvYear);
    }
}
