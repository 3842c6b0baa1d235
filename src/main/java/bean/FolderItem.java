package bean;

import java.util.List;

/**
 * A user folder, stored as JSON by CollectManager.
 */
public class FolderItem {
    public String name;
    // the creation date (yyyy/MM/dd), shown under the name
    public String path;
    public boolean locked;
    public List<String> paths;

    public FolderItem() {
    }

    public FolderItem(String name, String date, boolean locked) {
        this.name = name;
        this.path = date;
        this.locked = locked;
    }

    public FolderItem(FolderItem other) {
        this.name = other.name;
        this.path = other.path;
        this.locked = other.locked;
        this.paths = other.paths;
    }
}
