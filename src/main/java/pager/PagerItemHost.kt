package pager

/**
 * A pager adapter that shows its real items over more virtual pages (to loop): [getRealCount] is
 * the number of real items.
 */
interface PagerItemHost {
    fun getRealCount(): Int
}
