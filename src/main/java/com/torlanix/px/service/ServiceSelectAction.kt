/*
 * Wraps a call to ServiceDropDownView.selectPage as a no-argument function that can be run later.
 */
package com.torlanix.px.service

import com.torlanix.px.telremex.data.ServicePageWrapper

internal class ServiceSelectAction(
    private val view: ServiceDropDownView,
    private val wrapper: ServicePageWrapper,
    private val onSelected: (ServicePageWrapper) -> Unit
) : () -> Unit {

    override fun invoke() {
        view.selectPage(wrapper, onSelected)
    }
}
