package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.WeatherCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkTagResBean;

/**
 * Stand-in for the maker's resource API client (not served). A request is a GET of the url with
 * the parameters in the query; the answer {"code":0,"msg":"...","data":...} is parsed off the
 * main thread and handed to the callback on it while the owner lives. The system property
 * stk.server, when set, takes the place of the scheme and host of every url: it points the app
 * at the stand-in server. The stand-in server answers plain JSON, so isEncrypt changes nothing.
 */
public class StkResApi {
    private static final Gson GSON = new Gson();

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    public static void getTagList(LifecycleOwner owner, String url, Map<String, Object> params,
                                  boolean isEncrypt, WeatherCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, TypeToken.getParameterized(List.class, StkTagResBean.class).getType(), callback);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          boolean isEncrypt, WeatherCallback<List<StkResBean>> callback) {
        request(owner, url, params, TypeToken.getParameterized(List.class, StkResBean.class).getType(), callback);
    }

    public static <T> void getTagResourceListWithExtraData(LifecycleOwner owner, String url, Map<String, Object> params,
                                                           boolean isEncrypt, Class<T> extraClass,
                                                           WeatherCallback<List<StkResBeanExtraData<T>>> callback) {
        Type item = TypeToken.getParameterized(StkResBeanExtraData.class, extraClass).getType();
        request(owner, url, params, TypeToken.getParameterized(List.class, item).getType(), callback);
    }

    public static <T> void request(LifecycleOwner owner, String url, Map<String, Object> params,
                                   Type dataType, WeatherCallback<T> callback) {
        RxUtil.create(new RxUtil.Callback<Object[]>() {
            @Override
            public void doBackground(ObservableEmitter<Object[]> emitter) {
                emitter.onNext(fetch(url, params, dataType));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void accept(Object[] result) {
                if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    callback.onResult((Boolean) result[0], (String) result[1], (T) result[2]);
                }
            }
        });
    }

    /** Returns {success, message, data}. */
    private static Object[] fetch(String url, Map<String, Object> params, Type dataType) {
        String server = System.getProperty("stk.server");
        StringBuilder address = new StringBuilder(server == null ? url : url.replaceFirst("^https?://[^/]+", server));
        char separator = address.indexOf("?") < 0 ? '?' : '&';
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                address.append(separator).append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                separator = '&';
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
                String msg = root.has("msg") ? root.get("msg").getAsString() : "";
                if (root.get("code").getAsInt() != 0) {
                    return new Object[]{false, msg, null};
                }
                return new Object[]{true, msg, GSON.fromJson(root.get("data"), dataType)};
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return new Object[]{false, String.valueOf(e.getMessage()), null};
        }
    }
}
