// Stand-in for the maker's videohandler.VideoHandlerHolder (not served anywhere): the app's video handler, set by the Application.
package videohandler;

public class VideoHandlerHolder {
    public static Object instance;
}
