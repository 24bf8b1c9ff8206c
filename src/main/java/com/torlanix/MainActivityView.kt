/*
 * Main-screen operations: handle config events, dismiss the popup, reset the toolbar, expose the
 * loading-state gate.
 */
package com.torlanix

import app.brivanor.barcode.LoadingState
import app.livedata.EventGate

interface MainActivityView {
    fun handleMainAction(configEvent: BrandListFragmentConfig.ConfigEvent)
    fun dismissPopup()
    fun resetToolbar()
    fun getMainCallback(): EventGate<LoadingState>
}
