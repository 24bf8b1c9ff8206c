package com.quasatra.app.morpheus.model.valueobject

/**
 * What every element's model has: its type, the shared properties entry it takes values from, its
 * data binding and whether it shows.
 */
abstract class ElementModel {
    abstract val elementType: String
    abstract val properties: String?
    abstract val dataSource: String?
    abstract val dataMapping: List<String>?
    abstract val visible: Boolean
}

/** An element that links somewhere when tapped. */
interface HrefModel {
    val hrefValue: String?
    val hrefTarget: HRefTarget?
}
