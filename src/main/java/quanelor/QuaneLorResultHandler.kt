/*
 * Callback that hands each error result unchanged to the ForgetMemberCardFragment's
 * showErrorMessage.
 */
package quanelor

import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment

internal class QuaneLorResultHandler(
    private val fragment: ForgetMemberCardFragment,
) : (ShowErrorMessage) -> Unit {
    override fun invoke(result: ShowErrorMessage) {
        fragment.showErrorMessage(result)
    }
}
