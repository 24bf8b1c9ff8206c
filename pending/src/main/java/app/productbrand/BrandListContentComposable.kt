/*
 * Wraps a BrandListContent call in a reusable invokable object that keeps the box scope and change
 * flags it was created with.
 */
package app.productbrand

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.torlanix.productbrand.list.BrandListContent

class BrandListContentComposable(
    private val boxScope: BoxScope,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Passes the stored flags with bit 1 set, not the changedFlags argument.
        BrandListContent(boxScope, composer, updateChangedFlags(changed or 1))
    }
}
