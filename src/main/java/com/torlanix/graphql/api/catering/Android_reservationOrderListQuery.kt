package com.torlanix.graphql.api.catering

import com.torlanix.data.model.cms.model.data.CmsItemCateringReservationOrder
import com.torlanix.graphql.api.GraphQuery

/**
 * The member's current catering reservations and takeout/delivery orders of the shop, shown by the
 * home page's catering orders module.
 */
class Android_reservationOrderListQuery(val shopId: Int) : GraphQuery<Android_reservationOrderListQuery.Data> {

    override fun operationName() = "Android_reservationOrderList"
    override fun queryDocument() = """query Android_reservationOrderList(${'$'}shopId: Int!) {
  catering(shopId: ${'$'}shopId) {
    reservationOrders { id displayId serviceType type state dateTime isToday numberOfPeople storeName storeAddress storeImageLink brandName }
  }
}"""
    override fun variables(): Map<String, Any?> = mapOf("shopId" to shopId)
    override fun dataType() = Data::class.java

    class Data(val catering: Catering?)
    class Catering(val reservationOrders: List<CmsItemCateringReservationOrder?>?)
}
