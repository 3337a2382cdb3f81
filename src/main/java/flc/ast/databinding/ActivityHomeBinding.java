/*
 * Holds the three tab labels that HomeActivity compares against the tapped view, each found by id
 * from the bound root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import jiguan.kaihu.dkal.R;

public class ActivityHomeBinding extends BaseBinding {
    public final TextView tvHomeTabHome;
    public final TextView tvHomeTabVariety;
    public final TextView tvHomeTabPunch;

    public ActivityHomeBinding(View root) {
        super(root);
        tvHomeTabHome = root.findViewById(R.id.tvHomeTabHome);
        tvHomeTabVariety = root.findViewById(R.id.tvHomeTabVariety);
        tvHomeTabPunch = root.findViewById(R.id.tvHomeTabPunch);
    }
}
