package com.torlanix.module.infomodule.ui.detail

import app.infomodule.detail.BasketItemEvent
import infomodule.detail.InfoBasketCallbackImpl

/** The detail list's row taps: a related product opens its sale page, as from the basket. */
class InfoModuleDetailAdapterCallback(private val fragment: InfoModuleDetailFragmentV2) : InfoModuleDetailAdapter.Listener {
    override fun onSalePageClick(event: BasketItemEvent?) {
        InfoBasketCallbackImpl(fragment).onSalePageClick(event)
    }
}
