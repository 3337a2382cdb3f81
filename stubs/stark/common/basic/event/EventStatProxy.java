package stark.common.basic.event;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad and statistics service, which is not rebuilt: it shows no ad and
 * keeps the ad containers hidden.
 */
public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
        container.setVisibility(View.GONE);
    }

    public void statEvent5(Activity activity, ViewGroup container) {
        container.setVisibility(View.GONE);
    }
}
