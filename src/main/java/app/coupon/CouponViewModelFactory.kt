/*
 * Creates view models from providers keyed by class, for use as a ViewModelProvider factory.
 */
package app.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import providers.InstanceProvider
import com.google.common.collect.ImmutableMap

class CouponViewModelFactory(private val creators: ImmutableMap<Class<out ViewModel?>, InstanceProvider<ViewModel?>>) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]

        if (creator == null) {
            // Otherwise uses the first bound subtype of the requested class, in map order; none
            // found throws.
            val entry = creators.entries.firstOrNull { (key, _) ->
                modelClass.isAssignableFrom(key)
            }
            creator = entry?.value

            if (creator == null) {
                throw IllegalArgumentException("The requested VM not bound")
            }
        }

        // Any exception from the provider is rethrown with the same not-bound message.
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw IllegalArgumentException("The requested VM not bound")
        }
    }
}
