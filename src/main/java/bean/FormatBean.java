package bean;

/**
 * One option of the format dialog.
 */
public class FormatBean {
    public String content;
    public boolean selected;

    public FormatBean(String content, boolean selected) {
        this.content = content;
        this.selected = selected;
    }
}
