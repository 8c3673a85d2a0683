// Stand-in for JPush (a push service): records debug mode, init and the tags or alias set; tests read them back.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean sDebugMode;
    private static boolean sInited;
    private static Set<String> sTags;
    private static String sAlias;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sInited = true;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        sTags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static boolean isInited() {
        return sInited;
    }

    /** The tags last set, or null if none were. */
    public static Set<String> getTags() {
        return sTags;
    }

    /** The alias last set, or null if none was. */
    public static String getAlias() {
        return sAlias;
    }
}
