/*
 * Robolectric tests of the weather header on the punch tab, with AMapLocationClient replaced by
 * ShadowLocationClient. The shadow reads the static city field when locating starts. A name gives
 * a fix in that city with district 朝阳区, and null gives error code 12. open() sets whether the
 * location service is on, then builds HomeActivity and switches to the punch tab. weatherIcon()
 * waits for the weather drawable, since it is set only after the weather answer arrives.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import flc.ast.activity.HomeActivity;
import jiguan.kaihu.dkal.R;

/** The weather header; the missing location device is a shadow that reports a fix in city, or fails without one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherTest.ShadowLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class WeatherTest {
    /**
     * Static, so the shadow instances Robolectric creates can read the value each test sets before
     * open().
     */
    static String city;
    private HomeActivity activity;

    /**
     * Robolectric applies this shadow only because the package is listed in instrumentedPackages.
     */
    @Implements(AMapLocationClient.class)
    public static class ShadowLocationClient {
        private AMapLocationListener listener;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void startLocation() {
            // Reports the fix inside startLocation, so the listener runs during that call.
            AMapLocation fix = new AMapLocation("lbs");
            // A null city gives code 12, and any set city gives code 0; the app must treat the
            // nonzero code as a failed fix.
            fix.setErrorCode(city == null ? 12 : 0);
            fix.setCity(city);
            fix.setDistrict("朝阳区");
            listener.onLocationChanged(fix);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Granted up front, so the app goes straight to locating.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void open(boolean locationOn) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Turning the service off makes the app warn before any fix is asked for.
        shadowOf(manager).setLocationEnabled(locationOn);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.tvHomeTabPunch).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int weatherIcon() throws Exception {
        TestSupport.waitUntil(() -> ((ImageView) activity.findViewById(R.id.ivPunchWeather)).getDrawable() != null);
        return shadowOf(((ImageView) activity.findViewById(R.id.ivPunchWeather)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fixShowsDistrictAndCityWeather() throws Exception {
        city = "北京市";
        open(true);
        assertEquals("朝阳区", text(R.id.tvPunchLocation));
        // The icon, temperature, range and air quality come from the stub server's answer for 北京市.
        assertEquals(R.drawable.tq_dy, weatherIcon());
        assertEquals("12°C", text(R.id.tvPunchTemperature));
        assertEquals("多云3-12℃", text(R.id.tvPunchWeather));
        assertEquals("空气质量 45", text(R.id.tvPunchAirQuality));
    }

    @Test
    public void codesWithoutTheirOwnIcon() throws Exception {
        // The expected icons are tq_bx for 哈尔滨市 and tq_q for 广州市.
        city = "哈尔滨市";
        open(true);
        assertEquals(R.drawable.tq_bx, weatherIcon());
        city = "广州市";
        open(true);
        assertEquals(R.drawable.tq_q, weatherIcon());
    }

    @Test
    public void failuresAreShown() throws Exception {
        open(false);
        assertEquals("请先打开定位服务", TestSupport.toast());
        city = "火星市";
        open(true);
        // The second toast comes from the failed weather lookup for 火星市, after the location-off
        // toast from the first open.
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("未找到该城市的天气", TestSupport.toast());
    }

    @Test
    public void failedFixClosesTheLoadingAndATapLocatesAgain() throws Exception {
        city = null;
        open(true);
        // A failed fix must close the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        city = "北京市";
        // Tapping the location text locates again, now with a city, and loads the weather.
        activity.findViewById(R.id.tvPunchLocation).performClick();
        assertEquals(R.drawable.tq_dy, weatherIcon());
    }
}
