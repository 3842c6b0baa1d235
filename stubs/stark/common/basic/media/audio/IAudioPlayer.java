// Stand-in for the maker's framework class stark.common.basic.media.audio.IAudioPlayer (not served anywhere).
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    void setListener(IListener listener);

    void play(String path);

    void pause();

    void resume();

    void stop();

    boolean isPlaying();

    interface IListener {
        void onUpdatePlayTime(int curMs, int durationMs);

        void onPlayChange(boolean isPlaying);
    }
}
