/*
 * Holds the use case and the LiveData for the sidebar's frequently used page;
 * FrequentlyUsedPageLoader calls the use case and writes the result here.
 */
package app.sidebar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import customui.CustomUiUseCase

/**
 * 側邊欄快捷頁相關
 * Responsibility: 管理 UI 狀態和業務邏輯
 */
class FrequentlyUsedViewModel(
    val useCase: CustomUiUseCase,
) : ViewModel() {

    private val _pageData: MutableLiveData<CustomUIPageDataWrapper?> = MutableLiveData()
    /**
     * pageData is the same object as _pageData and is typed mutable, so outside code such as the
     * loader can write to it.
     */
    val pageData: MutableLiveData<CustomUIPageDataWrapper?> = _pageData
}
