package category

import sidebarmenu.MenuItem2

/** The shop's category rows of the side menu, shared by everyone that shows them. */
class CategoryCache private constructor() {
    val categoryItems: ArrayList<MenuItem2> = ArrayList()

    companion object {
        private val instance = CategoryCache()

        @JvmStatic
        fun getInstance(): CategoryCache = instance
    }
}
