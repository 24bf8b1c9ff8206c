/*
 * Lists three promotion kinds; the empty companion lets extensions attach to the type.
 */
package app.cart.promotion

enum class PromotionType {
    Maintenance, OSM, Marketing;

    companion object
}
