/*
 * Holds the current retail store ServiceType in one process-wide observable property, created on
 * first access with RetailStore as its starting value; reads and writes both go through that
 * property.
 */
package px.ui

import app.livedata2.WritableQtyProperty
import service.ServiceType

object RetailStoreTypeHolder {

    private val retailStoreTypeLazy = lazy {
        WritableQtyProperty<ServiceType>(ServiceType.RetailStore)
    }

    fun getRetailStoreType(): ServiceType? {
        return getRetailStoreTypeLiveData().value
    }

    fun setRetailStoreType(type: ServiceType) {
        // Posts only when the type differs from the current value, so setting an unchanged type
        // triggers no post.
        if (type != getRetailStoreTypeLiveData().value) {
            getRetailStoreTypeLiveData().postValue(type)
        }
    }

    fun getRetailStoreTypeLiveData(): WritableQtyProperty<ServiceType> {
        return retailStoreTypeLazy.value
    }
}
