package pagedata

/** Holds the data of a product page for its screens. */
class PageDataHolder
