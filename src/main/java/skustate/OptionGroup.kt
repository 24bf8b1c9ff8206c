package skustate

import skumodel.IxnoMex

/** A titled group of options shown as one option view of the SKU dialog. */
data class OptionGroup(
    val title: String,
    val options: List<IxnoMex>,
)
