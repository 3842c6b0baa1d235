// Stand-in for the maker's framework class stark.common.basic.media.MediaInfo (not served anywhere).
package stark.common.basic.media;

public class MediaInfo {

    private final String path;
    private final String name;
    private final long size;
    private final long dateModified;
    private final String uri;
    private final String mimeType;
    private boolean selected;

    public MediaInfo(String path, String name, long size, long dateModified, String uri, String mimeType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.dateModified = dateModified;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    // seconds
    public long getDateModified() {
        return dateModified;
    }

    public String getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaInfo && path.equals(((MediaInfo) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
