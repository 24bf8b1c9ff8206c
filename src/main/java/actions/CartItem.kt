package actions

import app.router.ActivityInfoBuilder
import app.router.args.FragmentArgsBuilder

/** The forgotten-card bind page goes on the back stack under its own tag. */
object CartItem : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.fragment {
            it.tag = "ForgottenMemberCardBindFragment"
            it.transitType = FragmentArgsBuilder.TransitType.AddStack
        }
    }
}
