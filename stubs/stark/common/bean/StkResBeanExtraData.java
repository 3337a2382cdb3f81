package stark.common.bean;

/**
 * Stand-in for the maker's bean (not served): a resource with a description and extra data of
 * the type the request names.
 */
public class StkResBeanExtraData<T> extends StkResBean {
    private String desc;
    private T extraData;

    public String getDesc() {
        return desc;
    }

    public T getExtraData() {
        return extraData;
    }
}
