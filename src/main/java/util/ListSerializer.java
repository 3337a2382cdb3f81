/*
 * Turns any list into JSON text with a new Gson instance; PunchStore stores the collection this
 * way.
 */
package util;

import com.google.gson.Gson;

import java.util.List;

public class ListSerializer {

    public static String toJson(List<?> list) {
        return new Gson().toJson(list);
    }
}
