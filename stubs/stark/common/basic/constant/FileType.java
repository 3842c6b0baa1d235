// Stand-in for the maker's framework class stark.common.basic.constant.FileType (not served anywhere).
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO, AUDIO, APK
}
