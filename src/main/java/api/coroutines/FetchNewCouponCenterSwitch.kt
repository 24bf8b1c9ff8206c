package api.coroutines

import dm.ApiResult

/** Whether the shop uses the new coupon center; the caller checks the return code. */
suspend fun FetchNewCouponCenterSwitch(shopId: Int): ReturnCodeResponse<Boolean> =
    ApiResult.from(WelcomeApi.service.getNewCouponCenterSwitch(shopId))
