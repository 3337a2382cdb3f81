package stark.common.bean;

/**
 * Stand-in for the maker's tag bean (not served): a tag, its image and the hash id of its
 * resource list.
 */
public class StkTagResBean {
    private String hashId;
    private String name;
    private String url;

    public String getHashId() {
        return hashId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
