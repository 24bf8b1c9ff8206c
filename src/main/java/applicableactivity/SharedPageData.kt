package applicableactivity

/** Page data the product page's screens share. */
class SharedPageData
