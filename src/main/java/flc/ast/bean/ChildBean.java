package flc.ast.bean;

/** One item of a transfer record: a file, or a contact. */
public class ChildBean {
    private String path;
    private String phone;

    public ChildBean(String path) {
        this.path = path;
    }

    // A contact keeps its name where a file keeps its path.
    public ChildBean(String name, String phone) {
        this.path = name;
        this.phone = phone;
    }

    public String getPath() {
        return path;
    }
}
