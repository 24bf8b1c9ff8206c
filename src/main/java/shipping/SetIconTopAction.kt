/*
 * When invoked, shows the top icon resource in the footer's openSheetIcon.
 */
package shipping

import common.StringResources

class SetIconTopAction(
        private val footer: ShippingFooter
) : () -> Unit {

    override fun invoke() {
        footer.openSheetIcon.setText(StringResources.icon_common_top)
    }
}
