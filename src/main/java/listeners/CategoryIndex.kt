package listeners

/** A position in the PX category page's category list ([CategoryIndexSaveLambda]). */
class CategoryIndex(val index: Int)
