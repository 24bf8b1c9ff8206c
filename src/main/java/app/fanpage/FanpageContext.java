/*
 * Carries the non-null Context that RedirectResolver uses to load the login cookie.
 */
package app.fanpage;

import android.content.Context;

import androidx.annotation.NonNull;

public final class FanpageContext {

    @NonNull
    public final Context context;

    public FanpageContext(@NonNull Context context) {
        this.context = context;
    }
}
