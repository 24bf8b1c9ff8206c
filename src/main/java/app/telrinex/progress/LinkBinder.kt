/*
 * Shows the item's link view only when both its URL and its link text are non-empty, and a click
 * then opens the URL.
 */
package app.telrinex.progress

import android.view.View
import sp.ActivityUtils

internal class LinkBinder(private val owner: ShopInfoHost) : (MemberCardPrivacyPolicyFragmentConfig.ProgressItem) -> Unit {
    override fun invoke(item: MemberCardPrivacyPolicyFragmentConfig.ProgressItem) {
        val link = owner.binding.linkView
        val linkText = item.linkText
        if (item.url.isNotEmpty() && linkText.isNotEmpty()) {
            link.visibility = View.VISIBLE
            link.text = linkText
            link.setOnClickListener { ActivityUtils.openUrl(owner.binding.root.context, item.url, false) }
        } else {
            // GONE also covers an item that has only one of the two values.
            link.visibility = View.GONE
        }
    }
}
