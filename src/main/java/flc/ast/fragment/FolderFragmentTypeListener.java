package flc.ast.fragment;

import flc.ast.popup.SelFolderTypePopup;

/** What SelFolderTypePopup casts its listener to: the folders tab that asks for the new folder's name. */
public class FolderFragmentTypeListener implements SelFolderTypePopup.FolderTypeListener {
    public FolderFragment fragment;

    public FolderFragmentTypeListener(FolderFragment fragment) {
        this.fragment = fragment;
    }
}
