package environment;

import android.content.Context;

import app.callbacks.AppContextHolder;

/**
 * The process-wide container of the app's environment, which hands out the application context.
 */
public final class AppContainer {

    private static final AppContainer INSTANCE = new AppContainer();

    public final Environment environment = new Environment();

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    /** The app's running environment. */
    public static final class Environment {
        /** The application context, once the Application has set it. */
        public Context getContext() {
            return AppContextHolder.context;
        }
    }
}
