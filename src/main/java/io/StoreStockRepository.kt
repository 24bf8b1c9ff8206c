/*
 * Holds the store id read from AppConfig once, when the repository is constructed.
 */
package io

import config.AppConfig

class StoreStockRepository {
    val storeId: Int = AppConfig.getStoreId()
}
