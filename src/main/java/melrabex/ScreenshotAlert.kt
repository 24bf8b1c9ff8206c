/*
 * Builds an indefinite snackbar on the given container and replaces its look with an inflated
 * alert layout on a custom, partly transparent background. The alert is sized to its content and
 * centred horizontally. The snackbar view starts invisible and becomes visible only in onShown. A
 * click anywhere on it dismisses it through DismissClickListener.
 */
package melrabex

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import res.CommonResIds
import res.LineBindingRepository

@SuppressLint("RestrictedApi")
class ScreenshotAlert(container: ViewGroup) {

    val snackbar: Snackbar

    init {
        val context = container.context
        // LENGTH_INDEFINITE keeps the alert up until it is dismissed, here by a click.
        snackbar = Snackbar.make(container, "", Snackbar.LENGTH_INDEFINITE).apply {
            anchorView = container
            animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        }

        val alertView = LayoutInflater.from(context)
            .inflate(LineBindingRepository.layout_screenshot_detect_alert, container, false)

        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.apply {
            visibility = View.INVISIBLE
            background = ResourcesCompat.getDrawable(
                resources,
                CommonResIds.bg_sreenshot_alert,
                null
            )
            // Alpha uses the 0–255 scale, so 204 leaves the background partly transparent.
            background.alpha = 204
            // The cast requires the snackbar's current params to be FrameLayout params; any other
            // kind throws ClassCastException.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                width = FrameLayout.LayoutParams.WRAP_CONTENT
                height = FrameLayout.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER_HORIZONTAL
            }
            isClickable = true
            addView(alertView)
        }

        snackbarLayout.setOnClickListener(DismissClickListener(this))

        snackbar.addCallback(
            object : Snackbar.Callback() {
                override fun onShown(snackbar: Snackbar) {
                    super.onShown(snackbar)
                    snackbar.view.visibility = View.VISIBLE
                }
            }
        )
    }
}
