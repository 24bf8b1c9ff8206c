package talmeria

import com.torlanix.productcard.view.talmeria.TalmeRiaView

/**
 * Implemented by whatever can hand out the TalmeRiaView to its host.
 */
interface TalmeRiaProvider {
    fun getTalmeRiaView(): TalmeRiaView
}
