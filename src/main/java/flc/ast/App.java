/*
 * At process start, initialises the utility library with this application and installs an
 * FfmpegVideoHandler as VideoHandlerHolder's shared instance.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import ffmpeghandler.FfmpegVideoHandler;
import videohandler.VideoHandlerHolder;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        VideoHandlerHolder.instance = new FfmpegVideoHandler();
    }
}
