/*
 * Exposes a shared lambda that routes a back press through the given activity's dispatcher.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity

/**
 * 返回按鈕事件處理器。
 */
class BackPressHandler {
    companion object {
        /**
         * 觸發 Activity 的返回事件。
         */
        val BACK_PRESS_ACTION: ((FragmentActivity) -> Unit) = { it.onBackPressedDispatcher.onBackPressed() }
    }
}
