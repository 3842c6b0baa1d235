package flc.ast.fragment;

import flc.ast.popup.FolderEditPopup;

/** What FolderEditPopup casts its listener to: the folders tab and the row being edited. */
public class FolderFragmentEditListener implements FolderEditPopup.FolderEditListener {
    public FolderFragment fragment;
    public int position;

    public FolderFragmentEditListener(FolderFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
