/*
 * Holds the brand list screen's state: one repository, the brand items and UI state as Compose
 * state, and share intent data as LiveData that starts as null.
 */
package app.productbrand

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import model.BrandListItem

import productbrand.category.ui.ProductBrandState

import share.ShareIntent

class BrandListViewModel : ViewModel() {

    val repo = BrandListRepo(0)

    val brandList = mutableStateOf<List<BrandListItem>>(emptyList())

    val uiState = mutableStateOf<ProductBrandState>(ProductBrandState.Empty)

    val shareData = MutableLiveData<ShareIntent?>(null)
}
