package app.telrinex.progress

import android.view.View
import app.coupon.detail.BindingClickListener

internal class LinkBinder(private val owner: ShopInfoHost) : (MemberCardPrivacyPolicyFragmentConfig.ProgressItem) -> Unit {
    override fun invoke(item: MemberCardPrivacyPolicyFragmentConfig.ProgressItem) {
        val link = owner.binding.linkView
        val linkText = item.linkText
        // The link shows only when both URL and text are non-empty; otherwise it is hidden and its
        // earlier listener stays attached.
        if (item.url.isNotEmpty() && linkText.isNotEmpty()) {
            link.visibility = View.VISIBLE
            link.text = linkText
            link.setOnClickListener(
                BindingClickListener(
                    1,
                    owner,
                    item
                )
            )
        } else {
            link.visibility = View.GONE
        }
    }
}
