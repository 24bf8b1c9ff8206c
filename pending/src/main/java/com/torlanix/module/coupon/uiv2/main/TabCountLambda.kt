package com.torlanix.module.coupon.uiv2.main

import com.torlanix.base.router.args.coupon.WelvoNixTabEnum

/**
 * The tab count follows the enum, so adding an entry adds a pager page.
 */
internal object TabCountLambda : Function0<Int> {
    override fun invoke(): Int = WelvoNixTabEnum.entries.size
}
