// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config).
// The "server" is a plain settings file: firebase_remote_config.properties on the class path, or
// the file named by the system property remote.config. fetch() reads it (unless the last fetch is
// younger than the minimum fetch interval), activate() makes the fetched values the ones the
// getters read, as in Remote Config; both complete at once. Before the first activate, and for keys
// the file lacks, the getters give the static defaults ("", 0, 0.0, false).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    public static final String SYSTEM_PROPERTY = "remote.config";
    public static final String RESOURCE = "firebase_remote_config.properties";

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Object process;

    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private long lastFetchElapsed = -1;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Object process) {
        this.process = process;
    }

    /** One per running application, as Firebase starts with the app. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Object app = ActivityThread.currentApplication();
        if (instance == null || instance.process != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    /** Reads the settings file again unless the last fetch is younger than the given seconds. */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        long now = SystemClock.elapsedRealtime();
        if (fetched != null && lastFetchElapsed >= 0 && now - lastFetchElapsed < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(null);
        }
        try {
            fetched = readSettingsFile();
            lastFetchElapsed = now;
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed: " + e.getMessage(), e));
        }
    }

    /** True when fetched values were made active, false when there was nothing new to activate. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetched.equals(active)) return Tasks.forResult(false);
        active = new HashMap<>(fetched);
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        if (!fetch.isSuccessful()) return Tasks.forException(fetch.getException());
        return activate();
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public synchronized long getLong(String key) {
        String value = active.get(key);
        if (value == null) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    public synchronized double getDouble(String key) {
        String value = active.get(key);
        if (value == null) return 0.0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
        }
    }

    public synchronized boolean getBoolean(String key) {
        String value = active.get(key);
        if (value == null) return false;
        if (TRUE.matcher(value.trim()).matches()) return true;
        if (FALSE.matcher(value.trim()).matches()) return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
    }

    private static Map<String, String> readSettingsFile() throws IOException {
        String path = System.getProperty(SYSTEM_PROPERTY);
        InputStream in = path != null && !path.isEmpty() ? new FileInputStream(path)
                : FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null) throw new IOException(RESOURCE + " is not on the class path");
        Properties properties = new Properties();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        Map<String, String> values = new HashMap<>();
        for (String name : properties.stringPropertyNames()) values.put(name, properties.getProperty(name));
        return values;
    }
}
