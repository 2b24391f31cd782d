// Stands in for the JPush client's JPushInterface: a device-made registration id and the alias/tags, kept in SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stub";
    private static boolean debug;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean enable) { debug = enable; }

    /** Registers this device once: its id is made here and kept for later runs. */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains("registrationId")) sp.edit().putString("registrationId", UUID.randomUUID().toString().replace("-", "")).apply();
        if (debug) Log.d("JPush", "registrationId=" + sp.getString("registrationId", ""));
    }

    /** Empty until init has run, as before a registration completes. */
    public static String getRegistrationID(Context context) { return prefs(context).getString("registrationId", ""); }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        if (debug) Log.d("JPush", "setAlias #" + sequence + " " + alias);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", tags == null ? new HashSet<String>() : new HashSet<>(tags)).apply();
        if (debug) Log.d("JPush", "setTags #" + sequence + " " + tags);
    }
}
