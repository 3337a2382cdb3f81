package com.stark.weather.lib;

import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

import callback.WeatherCallback;
import stark.common.api.StkResApi;
import stark.common.apis.base.Weather;

/**
 * Stand-in for the maker's weather library (not served): asks the weather server for a city's
 * weather through the same client as the resource requests.
 */
public class WeatherManager {

    public static void getWeather(LifecycleOwner owner, String city, WeatherCallback<Weather> callback) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("city", city);
        StkResApi.request(owner, "http://api.example/api/weather/query", params, Weather.class, callback);
    }
}
