package flc.ast.bean;

/**
 * One day cell of a month grid: date is "yyyy-MM-dd", or "" for a blank cell.
 */
public class MonthBean {
    private String date;
    private boolean selected;
    private boolean hasData;

    public MonthBean(String date, boolean selected) {
        this.date = date;
        this.selected = selected;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }
}
