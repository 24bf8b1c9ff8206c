package skustate

import skumodel.IxnoMex

/** The regular-order choice of the SKU dialog: buy types, delivery periods, and whether it is regular. */
data class OptionsState(
    val buyOptions: List<IxnoMex>,
    val periodOptions: List<IxnoMex>,
    val isRegular: Boolean,
) {
    companion object {
        @JvmField
        val EMPTY = OptionsState(emptyList(), emptyList(), false)
    }
}
