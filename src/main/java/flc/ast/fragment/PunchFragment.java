/*
 * Shows a punch-in calendar for the current month together with a weather card for the device
 * location. getMonthData builds a Sunday-first grid of date cells, marks the days found in
 * PunchStore's saved list and selects today. Tapping a cell moves the selection through tmpPos and
 * sets the punch button's image or hides it. The punch button appends the selected date to
 * mPunchList and writes the whole list back as JSON. Location runs only after permission is
 * granted: a loading dialog opens, the AMap client reports a city, and the weather callback fills
 * the card and closes the dialog.
 */
package flc.ast.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.weather.lib.WeatherManager;
import com.stark.weather.lib.model.constant.WeatherCategory;

import callback.WeatherCallback;

import flc.ast.activity.RecordActivity;
import flc.ast.adapter.MonthAdapter;
import flc.ast.bean.MonthBean;
import flc.ast.databinding.FragmentPunchBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jiguan.kaihu.dkal.R;

import stark.common.apis.base.Weather;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.LocationUtil;
import stark.common.basic.utils.StkPermissionHelper;

import store.PunchStore;

import util.DateTimeUtil;
import util.ListSerializer;

public class PunchFragment extends BaseNoModelFragment<FragmentPunchBinding> {
    /**
     * Year and month of the displayed grid; month is 1-based (January is 1), unlike
     * Calendar.MONTH.
     */
    private int year;
    private int month;
    /**
     * Today as yyyy-MM-dd, the same shape as cell dates, so plain string equality finds today's
     * cell and matches saved punches.
     */
    private String mToday;
    /**
     * The month padded to two digits, for example 3 becomes "03", used when building cell date
     * strings.
     */
    private String resultMonth;
    private MonthAdapter mMonthAdapter;
    /**
     * Grid index of the selected cell. It starts at today's cell and is moved by taps, and the
     * punch button always acts on this cell.
     */
    private int tmpPos;
    /**
     * Created lazily by startLoc and reused by later location requests.
     */
    private AMapLocationClient mLocClient;
    /**
     * In-memory copy of the saved punch dates. The punch button checks it for duplicates and
     * writes all of it back to storage.
     */
    private List<String> mPunchList;

    @Override
    public int onCreate() {
        return R.layout.fragment_punch;

    }

    @Override
    public int getPageType() {
        return 3;

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.event1Container);

        mPunchList=new ArrayList<>();
        mToday= DateTimeUtil.formatDate(new Date(),
                "yyyy-MM-dd");

        mDataBinding.tvPunchDate.setText(DateTimeUtil.formatDate(new Date(),
                "MM月dd日 E"));

        // onClick below handles the location text itself and passes the other views to the base
        // class.
        mDataBinding.tvPunchLocation.setOnClickListener(this);
        mDataBinding.ivPunchStart.setOnClickListener(this);
        mDataBinding.tvPunchMoreRecord.setOnClickListener(this);

       
        // Seven columns, one per weekday, so grid index i sits in column i % 7, with Sunday first.
        mDataBinding.rvPunchMonth.setLayoutManager(new GridLayoutManager(mContext, 7));
        mMonthAdapter = new MonthAdapter();
        mMonthAdapter.selectedDate=mToday;
        mDataBinding.rvPunchMonth.setAdapter(mMonthAdapter);

        mMonthAdapter.setOnItemClickListener(this);

    }

    @Override
    public void initData() {

        // Location is fetched automatically only when permission is already held; otherwise the
        // user starts it by tapping the location text.
        if(PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            requestLocationPermission();

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January.
        month = calendar.get(Calendar.MONTH) + 1;
        getMonthData();

    }

    /**
     * Builds the 35- or 42-cell grid for year and month and gives it to the adapter. It also reads
     * PunchStore to mark punched days and uses mToday to pick the selected cell and the button
     * image.
     */
    private void getMonthData(){
        resultMonth = month >= 10 ? month + "" : "0" + month;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month-1);
        // All three fields are set before any get, so a current day such as the 31st cannot roll
        // the date into the next month when the fields are resolved.
        calendar.set(Calendar.DATE,1);

        int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so firstDayOfWeek - 1 is the
        // number of blank cells in a Sunday-first row.
        int firstDayOfWeek =calendar.get(Calendar.DAY_OF_WEEK);

        // 6 weeks x 7 days grid, leading cells before the 1st stay empty
        List<MonthBean> dataList = new ArrayList<>();
        // j numbers the days from 1 and runs past the month's real length until all 42 cells are
        // filled; the loops below clear the overflow. For example, February 2023 starts on a
        // Wednesday (4), so indices 0–2 are blank and index 3 is 2023-02-01.
        for (int i = 0,j=0;i<42;i++){
            if (i >= ((firstDayOfWeek-1))) {
                j++;
                String date = year + "-" + (j < 10 ? (resultMonth + "-0" + j) : (resultMonth + "-" + j));
                dataList.add(new MonthBean(date,false));
                
            }
            else{
                dataList.add(new MonthBean("",false));
                
            }
        }

        // maxIndex is the first cell past the month's end. A month has at most 6 blanks and 31
        // days, so index 37 always overflows and maxIndex is always found.
        int maxIndex = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (!TextUtils.isEmpty(dataList.get(i).getDate())){
                // substring(8) is the two-digit day after "yyyy-MM-", so "2023-02-05" gives 5.
                if(Integer.parseInt(dataList.get(i).getDate().substring(8)) > maxDate){
                    maxIndex = i;
                    break;
                }
            }
        }

        // clear the days that go past the end of the month
        for (int i = 0; i < dataList.size(); i++) {
            if (!TextUtils.isEmpty(dataList.get(i).getDate())){
                if (Integer.parseInt(dataList.get(i).getDate().substring(8)) > maxDate){
                    dataList.get(i).setDate("");
                }
            }
        }

        
        // count ends up as 41 - maxIndex. When it is at least 6, maxIndex is at most 35, so every
        // day fits in the first five rows.
        int count = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (i > maxIndex) {
                count++;
            }
        }

        // drop the sixth row when it is not needed
        if (count >= 6){
            // In February 2023, day 29 lands at index 31, so maxIndex is 31, count is 10, and the
            // grid is cut to 35 cells.
            for (int i = 0; i < dataList.size(); i++) {
                // 35 cells, five rows of seven. A 31-day month starting on Sunday is cut to 35
                // cells; one starting on Friday ends at index 35 and keeps all 42.
                if (i >= 35){
                    // Decrementing i after each remove keeps the loop on the same index as later
                    // cells shift down, so every cell from 35 on is removed.
                    dataList.remove(i);
                    i--;
                }
            }
        }

        List<String> punchList = PunchStore.getPunchList();
        // A null or empty list leaves every cell unmarked. A saved date from another month matches
        // no cell and is ignored.
        if (punchList != null && punchList.size() != 0){
            mPunchList.addAll(punchList);
            for (int i = 0; i < punchList.size(); i++) {
                for (int j = 0; j < dataList.size(); j++) {
                    if (punchList.get(i).equals(dataList.get(j).getDate())) {
                        dataList.get(j).setHasData(true);
                        break;
                    }
                }
            }
        }

        // If no cell equals mToday, tmpPos keeps its earlier value (0 at first). Because year and
        // month come from today's calendar, today's cell is present here.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getDate().equals(mToday)) {
                tmpPos = i;
                break;
            }
        }
        // The button image shows whether today's cell is already marked as punched.
        mDataBinding.ivPunchStart.setImageResource(dataList.get(tmpPos).isHasData()?R.drawable.an_jrydk:R.drawable.an_ljdk);
      
        mMonthAdapter.setNewInstance(dataList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // The previously selected cell is cleared before the new one is set, and
        // notifyDataSetChanged redraws both.
        MonthBean item = mMonthAdapter.getItem(position);
        mMonthAdapter.getItem(tmpPos).setSelected(false);
        item.setSelected(true);
        tmpPos = position;
        mMonthAdapter.notifyDataSetChanged();

        // future days cannot be punched
        if (DateTimeUtil.getTimeDiff(item.getDate() + " 00:00:00",
                mToday + " 00:00:00", TimeConstants.DAY) > 0) {

            // INVISIBLE keeps the button's space in the layout but stops it from receiving clicks.
            mDataBinding.ivPunchStart.setVisibility(View.INVISIBLE);
        }
        else {
            mDataBinding.ivPunchStart.setVisibility(View.VISIBLE);
            // Three images: punched today, punched on an earlier day, and not yet punched.
            if (item.isHasData()) {
                if (mToday.equals(item.getDate())) 
                    mDataBinding.ivPunchStart.setImageResource(R.drawable.an_jrydk);
                 else 
                    mDataBinding.ivPunchStart.setImageResource(R.drawable.an_ydk);
                
            }
            else 
                mDataBinding.ivPunchStart.setImageResource(R.drawable.an_ljdk);
            
        }

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();

        // Punch flow: refuse a date already in mPunchList; otherwise mark the cell, append the
        // date and save.
        if(id==R.id.ivPunchStart){
            boolean isPunch = false;
            // The check uses mPunchList rather than the cell flag, so a date punched in an earlier
            // session and loaded from PunchStore is also refused.
            for (String punch : mPunchList) {
                if (mMonthAdapter.getItem(tmpPos).getDate().equals(punch)) {
                    isPunch = true;
                    break;
                }
            }
            if (isPunch){
                ToastUtils.showShort(R.string.punched_tips);
                return;
            }

            // The cell flag and its row are updated so the mark shows at once.
            mMonthAdapter.getItem(tmpPos).setHasData(true);
            mMonthAdapter.notifyItemChanged(tmpPos);

           
            mPunchList.add(mMonthAdapter.getItem(tmpPos).getDate());
            String json = ListSerializer.toJson(mPunchList);
            // The whole list is serialized again and stored under key_punch_list on every punch;
            // apply() writes it in the background.
            PunchStore.sp.prefs.edit().putString("key_punch_list", json).apply();

            ToastUtils.showShort(R.string.punch_success);

            // The image follows the same rule as the tap handler: today versus an earlier day.
            if (mMonthAdapter.getItem(tmpPos).getDate().equals(mToday))
                mDataBinding.ivPunchStart.setImageResource(R.drawable.an_jrydk);
            else
                mDataBinding.ivPunchStart.setImageResource(R.drawable.an_ydk);
        }else if(id==R.id.tvPunchMoreRecord){
            startActivity(RecordActivity.class);
        }



    }

    /**
     * Loads the weather for city. It runs only after a location fix with a non-empty city, and its
     * callback closes the loading dialog opened in onGranted whether or not the request succeeds.
     */
    private void getWeather(String city) {
        WeatherManager.getWeather(this, city, new WeatherCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                Weather weather = (Weather) obj;
                dismissDialog();
                if (success) {
                    // obj is read as a Weather only on success. The first future entry serves as
                    // today's forecast, with "/" in its temperature range replaced by "-".
                    mDataBinding.tvPunchTemperature.setText(weather.realtime.temperature + "°C");
                    mDataBinding.tvPunchTemperature.setTextSize(44);
                    mDataBinding.tvPunchWeather.setText(weather.future.get(0).weather +
                            weather.future.get(0).temperature.replace("/", "-"));
                    mDataBinding.tvPunchAirQuality.setText(getString(R.string.air_quality_name, weather.realtime.aqi));
                    WeatherCategory weatherCategory = WeatherCategory.getWeatherCategory(weather.future.get(0).wid.day);
                    // This starting image stays for BAO_XUE and DONG_YU, whose cases only break;
                    // any category without a case gets the default image.
                    int weaImgId = R.drawable.tq_bx;
                    switch (weatherCategory) {
                        case WU:
                            weaImgId = R.drawable.tq_w;
                            break;
                        case DUO_YUN:
                            weaImgId = R.drawable.tq_dy;
                            break;
                        case YING:
                            weaImgId = R.drawable.tq_y;
                            break;
                        case ZHEN_YU:
                            weaImgId = R.drawable.tq_zy1;
                            break;
                        case LEI_ZHEN_YU:
                            weaImgId = R.drawable.tq_lzy;
                            break;
                        case LEI_ZHEN_YU_BING_BAO:
                            weaImgId = R.drawable.tq_lzybb;
                            break;
                        case YU_JIA_XUE:
                            weaImgId = R.drawable.tq_yjx;
                            break;
                        case XIAO_YU:
                            weaImgId = R.drawable.tq_xy;
                            break;
                        case ZHONG_YU:
                            weaImgId = R.drawable.tq_zy;
                            break;
                        case DA_YU:
                            weaImgId = R.drawable.tq_dy1;
                            break;
                        case BAO_YU:
                            weaImgId = R.drawable.tq_by;
                            break;
                        case DA_BAO_YU:
                            weaImgId = R.drawable.tq_dby;
                            break;
                        case TE_DA_BAO_YU:
                            weaImgId = R.drawable.tq_tdby;
                            break;
                        case ZHEN_XUE:
                            weaImgId = R.drawable.tq_zx2;
                            break;
                        case BAO_XUE:
                            break;
                        case XIAO_XUE:
                            weaImgId = R.drawable.tq_xx;
                            break;
                        case ZHONG_XUE:
                            weaImgId = R.drawable.tq_zx;
                            break;
                        case DA_XUE:
                            weaImgId = R.drawable.tq_dx;
                            break;
                        case DONG_YU:
                            break;
                        case SHA_CHEN_BAO:
                            weaImgId = R.drawable.tq_scb;
                            break;
                        case XIAO_DAO_ZHONG_YU:
                            weaImgId = R.drawable.tq_xdzy;
                            break;
                        case ZHONG_DAO_DA_YU:
                            weaImgId = R.drawable.tq_zddy;
                            break;
                        case DA_DAO_BAO_YU:
                            weaImgId = R.drawable.tq_ddby;
                            break;
                        case BAO_YU_DAO_DA_BAO_YU:
                            weaImgId = R.drawable.tq_byddby;
                            break;
                        case DBY_DAO_TDBY:
                            weaImgId = R.drawable.tq_bydtdby;
                            break;
                        case XIAO_DAO_ZHONG_XUE:
                            weaImgId = R.drawable.tq_xdzx;
                            break;
                        case ZHONG_DAO_DA_XUE:
                            weaImgId = R.drawable.tq_zddx;
                            break;
                        case DA_DAO_BAO_XUE:
                            weaImgId = R.drawable.tq_ddbx;
                            break;
                        case QIANG_SHA_CHEN_BAO:
                            weaImgId = R.drawable.tq_qscb;
                            break;
                        case FU_CHEN:
                            weaImgId = R.drawable.tq_fc;
                            break;
                        case YANG_SHA:
                            weaImgId = R.drawable.tq_ys;
                            break;
                        case MAI:
                            weaImgId = R.drawable.tq_m;
                            break;
                        default:
                            weaImgId = R.drawable.tq_q;
                            break;
                    }
                    mDataBinding.ivPunchWeather.setImageResource(weaImgId);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    private void requestLocationPermission() {
        // With location services off, the user sees only a toast: no permission prompt and no
        // loading dialog.
        if (!LocationUtil.isLocationEnabled()) {
            ToastUtils.showShort(R.string.open_location_tips);
            return;
        }
        StkPermissionHelper.permission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .reqPermissionDesc(getString(R.string.request_permission_tips))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // This loading dialog is closed in the weather callback, or when the fix
                        // brings no city.
                        showDialog(getString(R.string.get_weather_loading));
                        startLoc();
                    }
                })
                .request();
    }

    private void startLoc() {
        // Only one location client is ever created; later requests start it again.
        if (mLocClient != null) {
            mLocClient.startLocation();
            return;
        }
        mLocClient = new AMapLocationClient(mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 60 * 60 * 1000 ms is one hour between repeated fixes. Address lookup is turned on so
        // that getCity and getDistrict are filled.
        option.setInterval(60 * 60 * 1000);
        option.setNeedAddress(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocClient.setLocationOption(option);
        mLocClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Each path through this listener closes the loading dialog, either here or later
                // through getWeather's callback.
                if (aMapLocation == null) {
                    dismissDialog();
                    return;
                }
                // Fixes that report an error code close the loading dialog, and no weather request
                // is made for them.
                if (aMapLocation.getErrorCode() != 0) {
                    dismissDialog();
                    return;
                }
                String city = aMapLocation.getCity();
                if (!TextUtils.isEmpty(city)) {
                    // The location text shows the district, while the weather is looked up by
                    // city.
                    mDataBinding.tvPunchLocation.setText(aMapLocation.getDistrict());
                    getWeather(city);
                } else {
                    dismissDialog();
                }
            }
        });
        mLocClient.startLocation();
    }

    @Override
    public void onClick(View v) {
        // Tapping the location text runs the permission and location flow again; clicks on any
        // other view go to the base class handler.
        if (v.getId() == R.id.tvPunchLocation) {
            requestLocationPermission();
        } else {
            super.onClick(v);
        }
    }
}
