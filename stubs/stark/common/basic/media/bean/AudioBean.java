// Stand-in for the maker's framework class stark.common.basic.media.bean.AudioBean (not served anywhere).
package stark.common.basic.media.bean;

public class AudioBean {

    private String path;
    private String name;
    private String uri;
    private boolean selected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
