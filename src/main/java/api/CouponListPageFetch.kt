package api

import api.coroutines.executeQuery
import app.graphql.QueryResult
import com.torlanix.graphql.api.coupon.CouponListPageQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the store-coupon list query off the main thread. */
suspend fun fetchCouponListPage(query: CouponListPageQuery): QueryResult<CouponListPageQuery.Data>? =
    withContext(Dispatchers.IO) { executeQuery(query) }
