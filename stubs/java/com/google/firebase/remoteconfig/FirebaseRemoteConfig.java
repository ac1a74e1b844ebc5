/*
 * Stand-in for Firebase Remote Config, which no registry here serves. The defaults are read for
 * real from the XML resource given to setDefaultsAsync (the defaults format: <entry> elements with
 * a <key> and a <value>). There is no config server here, so fetch always fails and the active
 * values stay the defaults. The tasks are those of the served play-services-tasks.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static Context context;

    private final Map<String, String> defaults = new HashMap<>();

    /** Called by FirebaseInitProvider with the application context. */
    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        // Returned even before init, unlike the real getInstance, which throws when no default
        // FirebaseApp was initialized.
        return INSTANCE;
    }

    @NonNull
    public Task<Void> reset() {
        synchronized (defaults) {
            defaults.clear();
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            // Keys are merged here, so keys from an earlier defaults resource stay; the real
            // setDefaultsAsync replaces the whole defaults set.
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public String getString(@NonNull String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value == null ? "" : value;
        }
    }

    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new IllegalStateException("No remote config server: keeping the defaults"));
    }

    @NonNull
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
