package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import stark.common.bean.StkResBean;
import util.ListSerializer;

/**
 * The punched dates ("key_punch_list") and the collection ("key_collect_list"), stored as JSON
 * lists in one preferences file. The application opens sp at start.
 */
public class PunchStore {
    public static PunchStore sp;
    public final SharedPreferences prefs;

    public PunchStore(Context context) {
        prefs = context.getSharedPreferences("punch", Context.MODE_PRIVATE);
    }

    public static List<String> getPunchList() {
        return new Gson().fromJson(sp.prefs.getString("key_punch_list", null),
                new TypeToken<List<String>>() {}.getType());
    }

    public static List<StkResBean> getCollectList() {
        return new Gson().fromJson(sp.prefs.getString("key_collect_list", null),
                new TypeToken<List<StkResBean>>() {}.getType());
    }

    public static void saveCollectList(List<StkResBean> list) {
        sp.prefs.edit().putString("key_collect_list", ListSerializer.toJson(list)).apply();
    }
}
