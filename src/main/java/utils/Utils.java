/*
 * Holds public static settings: a build flag, a base service URL and two app-name strings.
 */
package utils;

public class Utils {

    public static boolean GLOBAL_APK =false;
    public static String VIANET_URL="https://appapi.provider.example";
    public static String  GLOBAL_APP ="globalapp";
    public static String ANDROID_APP="androidapp";
}
