/*
 * Reads and writes single string and long keys in the preferences behind a PreferencesWrapper
 * built from the app container's context. Every accessor rebuilds the wrapper when the public
 * field is null, either directly or through getString or getLong. Absent keys read as the empty
 * string or -1.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PreferencesWrapper;
import environment.AppContainer;
import identity.GuidSource;

/**
 * Central access to login-related preferences, e.g. member code and member card id.
 */
public final class LoginConfig implements GuidSource {

    public PreferencesWrapper prefs;

    public LoginConfig() {
        initPrefs();
    }

    @Override
    public String getGuid() {
        return getString("com.torlanix.app.guid");
    }

    public String getString(String key) {
        if (prefs == null) {
            initPrefs();
        }

        if (prefs.delegate.contains(key)) {
            // A key holding a non-string value makes getString throw ClassCastException.
            return prefs.delegate.getString(key,"");
        }

        return "";
    }

    public long getLong(String key) {
        if (prefs == null) {
            initPrefs();
        }

        if (prefs.delegate.contains(key)) {
            // A stored -1 looks the same as a missing key.
            return prefs.delegate.getLong(key,-1L);
        }

        return -1L;
    }

    public void putString(String key, String value) {
        if (prefs == null) {
            initPrefs();
        }

        SharedPreferences.Editor editor = prefs.delegate.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, while removePref uses apply, which
        // writes in the background.
        editor.commit();
    }

    public Long getCardId() {
        return getLong("com.login.member.member.cardid");
    }

    public String getMemberCode() {
        if (prefs == null) {
            initPrefs();
        }

        if (prefs.delegate.contains("com.login.member.member.code")) {
            return prefs.delegate.getString("com.login.member.member.code","");
        }

        return "";
    }

    public void initPrefs() {
        // Runs from the constructor, so the container's environment must be ready before a
        // LoginConfig is created.
        Context context = AppContainer.getInstance().environment.getContext();
        prefs = new PreferencesWrapper(context);
    }

    public void removePref(String key) {
        if (prefs == null) {
            initPrefs();
        }

        SharedPreferences.Editor editor = prefs.delegate.edit();
        editor.remove(key);
        editor.apply();
    }
}
