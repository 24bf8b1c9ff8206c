package shoppingcart.preview

import api.coroutines.PromotionApi
import app.shopconfig.AppConfig

/** The cart preview's sections from the server (GET webapi/ShoppingCartV4/GetShoppingCartPreview). */
class ShoppingCartPreviewRepository {
    suspend fun getPreviews(): List<ShoppingCartPreviewWrapper> =
        apiresult.ResponseHandler.handle(PromotionApi.webApiService.getShoppingCartPreview(AppConfig.getShopId())).data.orEmpty()
}
