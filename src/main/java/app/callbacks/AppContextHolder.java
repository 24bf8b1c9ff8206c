/*
 * Keeps application-wide references in public static fields that other code sets and reads.
 * getApplication returns the last value assigned, or null before any assignment.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.cms.AppModule;

public final class AppContextHolder {

    public static Application application;
    public static Context context;
    public static AppContextHolder instance;
    public static Activity activity;

    public AppModule component;

    public static Application getApplication() {
        return application;
    }

}
