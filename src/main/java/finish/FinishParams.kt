package finish

/** The data of the page's "close the cart" message (none is read). */
class FinishParams
