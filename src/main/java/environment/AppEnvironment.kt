package environment

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

/** The app's context, resources, logos and name, as a module outside the app reads them. */
interface AppEnvironment {
    fun getResources(): Resources
    fun getLogoDrawable(): Drawable
    fun getBrandLogoDrawable(): Drawable
    fun getContext(): Context
    fun getAppName(): String
}
