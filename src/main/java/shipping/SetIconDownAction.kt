/*
 * When invoked, shows the down icon resource in the footer's openSheetIcon.
 */
package shipping

import common.StringResources

class SetIconDownAction(
        private val footer: ShippingFooter
) : () -> Unit {

    override fun invoke() {
        footer.openSheetIcon.setText(StringResources.icon_common_down)
    }
}
