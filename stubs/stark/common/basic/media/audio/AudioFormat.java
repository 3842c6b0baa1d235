// Stand-in for the maker's framework class stark.common.basic.media.audio.AudioFormat (not served anywhere).
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3(".mp3"), WAV(".wav"), AAC(".aac"), FLAC(".flac"), M4A(".m4a"), OGG(".ogg");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
