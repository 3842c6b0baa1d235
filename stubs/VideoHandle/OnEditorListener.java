// Stand-in for EpMedia's VideoHandle.OnEditorListener (library not served here).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
