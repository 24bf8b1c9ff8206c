/*
 * Loads the sidebar's frequently used page through the view model's use case and writes the result
 * into the view model's pageData, so observers of that LiveData receive it.
 */
package app.sidebar

import app.rx.ErrorHandler
import com.torlanix.data.model.customui.type.CustomUIPageType
import com.torlanix.data.model.customui.type.CustomUIScreenType

/**
 * 側邊欄快捷頁相關
 * Responsibility: 只負責頁面資料的獲取與儲存，不負責 UI
 */
class FrequentlyUsedPageLoader(
    private val logErrors: Boolean,
    private val viewModel: FrequentlyUsedViewModel,
) {
    /**
     * 主要功能: 透過 CustomUiUseCase 獲取頁面資料並更新 MutableLiveData
     */
    suspend fun load() {
        try {
            // LiveData.value may only be set on the main thread, so load must run in a coroutine
            // on that thread.
            viewModel.pageData.value = viewModel.useCase.load(
                CustomUIScreenType.SideBar,
                CustomUIPageType.FrequentlyUsed
            )
        } catch (e: Throwable) {
            // A failed load is swallowed either way and pageData keeps its previous value;
            // logErrors only decides whether ErrorHandler sees the failure.
            if (logErrors) {
                ErrorHandler.handleError(e)
            }
        }
    }
}
