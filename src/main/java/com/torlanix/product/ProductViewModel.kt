// minimal: the lead's full class replaces this at merge
package com.torlanix.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.recommend.model.RecommendationResult

/** The product page's view model (members the first screen reads). */
class ProductViewModel : ViewModel() {

    /** Events of the product (SKU chosen, stock changed...) that the screens redraw on. */
    val productEvent: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }

    val recommendSection = RecommendSection()

    /** The recommended products of the page and whether their row shows. */
    class RecommendSection {
        val state = State()
        var recommendData: RecommendationResult? = null

        class State {
            val isVisible: LiveData<Boolean> = MutableLiveData(false)
        }
    }
}
