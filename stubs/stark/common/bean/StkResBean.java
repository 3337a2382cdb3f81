package stark.common.bean;

import java.util.Objects;

/**
 * Stand-in for the maker's resource bean (not served): one resource of a tag. Two beans are equal
 * when they name the same url, so a stored copy matches the one loaded again.
 */
public class StkResBean {
    private String name;
    private String url;
    private String thumbUrl;
    private transient boolean selected;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StkResBean && Objects.equals(url, ((StkResBean) o).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
