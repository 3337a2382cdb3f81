package stark.common.apis.base;

import java.util.List;

/**
 * Stand-in for the maker's weather bean (not served): the live values and the coming days, the
 * first of which is today.
 */
public class Weather {
    public Realtime realtime;
    public List<Future> future;

    public static class Realtime {
        public String temperature;
        public String aqi;
    }

    public static class Future {
        /** "low/high", e.g. "3/12℃". */
        public String temperature;
        public String weather;
        public Wid wid;
    }

    /** Weather codes of the day and the night. */
    public static class Wid {
        public String day;
        public String night;
    }
}
