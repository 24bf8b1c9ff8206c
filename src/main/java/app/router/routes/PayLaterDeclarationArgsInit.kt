/*
 * When applied to an ActivityInfoBuilder, it adds a PayLaterDeclarationIndexInterceptor holding
 * the given index and stores the args as the builder's bundle.
 */
package app.router.routes

import app.router.ActivityInfoBuilder
import com.torlanix.base.router.args.PayLaterDeclarationFragmentArgs

class PayLaterDeclarationArgsInit(
    private val args: PayLaterDeclarationFragmentArgs,
    private val index: Int,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.addInterceptor(PayLaterDeclarationIndexInterceptor(index))
        // This assignment replaces any bundle already set on the builder.
        builder.bundle = args.toBundle()
    }
}
