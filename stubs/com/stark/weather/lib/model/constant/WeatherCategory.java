package com.stark.weather.lib.model.constant;

/**
 * Stand-in for the maker's weather kinds (not served), keyed by the two-digit weather codes of
 * China's meteorological standard.
 */
public enum WeatherCategory {
    QING("00"), DUO_YUN("01"), YING("02"), ZHEN_YU("03"), LEI_ZHEN_YU("04"), LEI_ZHEN_YU_BING_BAO("05"),
    YU_JIA_XUE("06"), XIAO_YU("07"), ZHONG_YU("08"), DA_YU("09"), BAO_YU("10"), DA_BAO_YU("11"),
    TE_DA_BAO_YU("12"), ZHEN_XUE("13"), XIAO_XUE("14"), ZHONG_XUE("15"), DA_XUE("16"), BAO_XUE("17"),
    WU("18"), DONG_YU("19"), SHA_CHEN_BAO("20"), XIAO_DAO_ZHONG_YU("21"), ZHONG_DAO_DA_YU("22"),
    DA_DAO_BAO_YU("23"), BAO_YU_DAO_DA_BAO_YU("24"), DBY_DAO_TDBY("25"), XIAO_DAO_ZHONG_XUE("26"),
    ZHONG_DAO_DA_XUE("27"), DA_DAO_BAO_XUE("28"), FU_CHEN("29"), YANG_SHA("30"), QIANG_SHA_CHEN_BAO("31"),
    MAI("53");

    private final String code;

    WeatherCategory(String code) {
        this.code = code;
    }

    /** The kind of a code; an unknown code counts as clear sky. */
    public static WeatherCategory getWeatherCategory(String code) {
        for (WeatherCategory category : values()) {
            if (category.code.equals(code)) {
                return category;
            }
        }
        return QING;
    }
}
