/*
 * Holds the punch page's views, each found once by id from the fragment's root: the event
 * container, the date and location labels, the start image, the more-records link, the month grid
 * and the weather row. The weather row is made of temperature, weather text, air quality and a
 * weather image.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import jiguan.kaihu.dkal.R;

public class FragmentPunchBinding extends BaseBinding {
    public final FrameLayout event1Container;
    public final TextView tvPunchDate;
    public final TextView tvPunchLocation;
    public final ImageView ivPunchStart;
    public final TextView tvPunchMoreRecord;
    public final RecyclerView rvPunchMonth;
    public final TextView tvPunchTemperature;
    public final TextView tvPunchWeather;
    public final TextView tvPunchAirQuality;
    public final ImageView ivPunchWeather;

    public FragmentPunchBinding(View root) {
        // Runs first so that BaseBinding tags the root before the lookups.
        super(root);
        event1Container = root.findViewById(R.id.event1Container);
        tvPunchDate = root.findViewById(R.id.tvPunchDate);
        tvPunchLocation = root.findViewById(R.id.tvPunchLocation);
        ivPunchStart = root.findViewById(R.id.ivPunchStart);
        tvPunchMoreRecord = root.findViewById(R.id.tvPunchMoreRecord);
        // The month grid's list; its cells are MonthBean items, with an empty date string for
        // blank cells.
        rvPunchMonth = root.findViewById(R.id.rvPunchMonth);
        tvPunchTemperature = root.findViewById(R.id.tvPunchTemperature);
        tvPunchWeather = root.findViewById(R.id.tvPunchWeather);
        tvPunchAirQuality = root.findViewById(R.id.tvPunchAirQuality);
        ivPunchWeather = root.findViewById(R.id.ivPunchWeather);
    }
}
