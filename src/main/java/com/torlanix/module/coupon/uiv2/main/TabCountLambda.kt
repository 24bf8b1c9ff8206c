/*
 * Reports the tab count as the number of WelvoNixTab enum entries.
 */
package com.torlanix.module.coupon.uiv2.main

import app.coupon.routing.WelvoNixTab as WelvoNixTabEnum

internal object TabCountLambda : Function0<Int> {
    override fun invoke(): Int = WelvoNixTabEnum.entries.size
}
