// Stand-in for Firebase Remote Config (not served): only the members the app calls. The "server" is
// the JSON object in <firebase.dir>/remoteconfig.json (system property firebase.dir), one key per
// parameter; with the property unset the server is unreachable and fetchAndActivate() fails.
// Absent keys give the library's defaults ("" and false).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("1|true|t|yes|y|on", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;
    private Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored here, unlike the library, which applies them.
        return Tasks.forResult(null);
    }

    // true when the fetched values differ from the active ones (and so were activated).
    public Task<Boolean> fetchAndActivate() {
        String dir = System.getProperty("firebase.dir");
        if (dir == null) {
            return Tasks.forException(new FirebaseRemoteConfigException("The client had an error while calling the backend!"));
        }
        Map<String, String> fetched = new HashMap<>();
        try {
            File file = new File(dir, "remoteconfig.json");
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, json.getString(key));
            }
        } catch (Exception ex) {
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed: " + ex));
        }
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public boolean getBoolean(String key) {
        String value = active.get(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
