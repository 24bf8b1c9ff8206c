/*
 * Holds the use case that loads custom UI page data and a LiveData that receives it; pageDataLive
 * is the same object as pageData.
 */
package app.bottomnav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import customui.CustomUiUseCase

class NyBottomNavigationViewModel(
    val useCase: CustomUiUseCase
) : ViewModel() {
    val pageData: MutableLiveData<CustomUIPageDataWrapper> = MutableLiveData()
    val pageDataLive: MutableLiveData<CustomUIPageDataWrapper> = pageData
}
