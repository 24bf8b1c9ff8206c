package points.pay

/** The points-pay choice an add to the cart tracks (AddToCartTracker): the chosen option and where the add comes from. */
interface PointsPayDataSource {
    val selected: PointsPayProperty

    fun addToCartType(): AddToCartType
}
