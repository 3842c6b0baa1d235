package flc.ast.activity;

import flc.ast.popup.FileEditPopup;

/** What FileEditPopup casts its listener to: the local file screen, the file and its row. */
public class FileEditAction implements FileEditPopup.FileEditListener {
    public LocalFileActivity activity;
    public String filePath;
    public int position;

    public FileEditAction(LocalFileActivity activity, String filePath, int position) {
        this.activity = activity;
        this.filePath = filePath;
        this.position = position;
    }
}
