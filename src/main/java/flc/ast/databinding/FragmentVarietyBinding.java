package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import jiguan.kaihu.dkal.R;

public class FragmentVarietyBinding extends BaseBinding {
    public final FrameLayout a;
    public final FrameLayout b;
    public final EditText c;
    public final TextView d;
    public final RecyclerView e;
    public final RecyclerView f;
    public final RecyclerView g;
    public final TextView h;

    public FragmentVarietyBinding(View root) {
        super(root);
        a = root.findViewById(R.id.event1Container);
        b = root.findViewById(R.id.event5Container);
        c = root.findViewById(R.id.etVarietySearch);
        d = root.findViewById(R.id.ivVarietySearch);
        e = root.findViewById(R.id.rvVarietyList);
        f = root.findViewById(R.id.rvVarietyImage);
        g = root.findViewById(R.id.rvVarietyTutorial);
        h = root.findViewById(R.id.tvVarietyDesc);
    }
}
