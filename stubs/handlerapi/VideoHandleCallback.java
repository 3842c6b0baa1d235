// Stand-in for the maker's video handler callback handlerapi.VideoHandleCallback (not served anywhere).
package handlerapi;

public interface VideoHandleCallback {
    void onProgress(int percent);

    void onSuccess(String outputPath);

    void onError(String msg);
}
