/*
 * Keeps the cart preview list and the one-shot events for a screen. openPreview saves the preview
 * type to navigation settings, then posts either retailObservable or defaultObservable. Each event
 * gate is created lazily on first access.
 */
package shoppingcart.preview

import android.content.Context
import androidx.lifecycle.ViewModel
import app.lifecycle.NonNullMutableLiveData
import app.lifecycle.post
import app.livedata.EventGate
import app.prefs.AnalyticsEventBuilder
import app.prefs.NavigationSettings

class ShoppingCartPreviewViewModel : ViewModel() {

    val repository = ShoppingCartPreviewRepository()

    val loadingObservable by lazy {
        EventGate<Any>()
    }

    val emptyObservable by lazy {
        EventGate<Any>()
    }

    val defaultObservable by lazy {
        EventGate<Any>()
    }

    val retailObservable by lazy {
        EventGate<Any>()
    }

    val previewLiveData = NonNullMutableLiveData<List<ShoppingCartPreviewWrapper>>(emptyList())

    fun openPreview(ctx: Context, previewType: String) {
        NavigationSettings.from(ctx).previewType = previewType
        val cartPreviewType = ButtonLambdas.fromString(previewType)
        when (cartPreviewType) {
            // 零售預覽
            ButtonLambdas.RetailStore -> {
                val analyticsEventSettings = AnalyticsEventBuilder.get(ctx)
                // Retail preview is shown unless analytics events are enabled while retail is
                // disabled. For example, enabled=true and retail=false posts the default event,
                // and any other mix posts the retail one.
                if (analyticsEventSettings.isEnabled() && !analyticsEventSettings.isRetailEnabled
                ) {
                    defaultObservable.post()
                } else {
                    retailObservable.post()
                }
            }

            else -> {
                defaultObservable.post()
            }
        }
    }
}
