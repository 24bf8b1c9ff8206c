/*
 * Holds the retail-store settings query's data, with the settings themselves optional.
 */
package welcomepage

/** The data of the `Android_getRetailStoreSettings` query. */
data class RetailStoreSettings(val retailStoreSettings: Settings? = null) {
    /**
     * Defaults mean off, store selection optional, no default store and no service types.
     */
    data class Settings(
        val isEnabled: Boolean = false,
        val isStoreSelectionRequired: Boolean = false,
        val defaultStoreId: Int? = null,
        val storeServiceTypes: List<String> = emptyList()
    )
}
