/*
 * Shows one promotion tag's gifts as Compose rows and edits them in the gift list of a
 * GiftSelectorViewModel shared with the host activity. A row's callbacks find the gift by its
 * giftActivitySeq and put a changed copy into the list, which recomposes the rows. The view model
 * starts in Reset, so the first time the state is observed the tag's gifts are loaded; a later
 * Reset loads them again. Checking a sold-out gift opens a message dialog and leaves the list as
 * it is.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.giftselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.dialog.DialogHelper
import app.shoppingcart.gift.GiftItem
import app.shoppingcart.gift.GiftSelectorCallback
import com.torlanix.R
import giftselector.GiftSelectorState

/**
 * The gift rows of one promotion tag (argument [ARG_PROMOTION_TAG]): a gift is checked and its count
 * set; a sold-out gift shows the out-of-stock dialog, whose OK resets the selector
 * (app.brivanor.DialogClickListener's last branch: the choices are cleared and the gifts read again).
 */
class GiftSelectorFragment : Fragment() {

    /**
     * Scoped to the host activity's ViewModelStore, so a host that asks for GiftSelectorViewModel
     * by viewModels() gets this same instance and the same gift list.
     */
    val viewModel: GiftSelectorViewModel by activityViewModels()

    /**
     * Only the check and count events are handled here; every other GiftSelectorCallback member
     * goes to GiftSelectorCallback.NoOp.
     */
    private val callback = object : GiftSelectorCallback by GiftSelectorCallback.NoOp {
        override fun onGiftSelected(giftActivitySeq: Int, promotionTag: String, checked: Boolean) {
            val gifts = viewModel.gifts
            // Gifts are matched by giftActivitySeq, not by row position; an unknown seq gives -1
            // and the event is ignored.
            val index = gifts.indexOfFirst { it.giftActivitySeq == giftActivitySeq }
            if (index < 0) return
            // An unavailable gift is never marked checked, whatever `checked` says; only the
            // dialog appears.
            if (gifts[index].status.isUnavailable) {
                DialogHelper.showMessageDialog(
                    requireContext(), getString(R.string.gift_selector_no_stock),
                    app.brivanor.DialogClickListener(this@GiftSelectorFragment, 2),
                )
            } else {
                // The gift is replaced with a new copy instead of being changed in place, because
                // assigning into the snapshot list is what Compose sees and recomposes.
                gifts[index] = gifts[index].copy(isChecked = checked)
            }
        }

        // The gift's count in the list is not limited here; the count that was asked for is
        // returned even when no gift matches.
        override fun onGiftCountChanged(giftActivitySeq: Int, newGiftCount: Int, promotionTag: String): Int {
            val gifts = viewModel.gifts
            val index = gifts.indexOfFirst { it.giftActivitySeq == giftActivitySeq }
            if (index >= 0) gifts[index] = gifts[index].copy(giftCount = newGiftCount)
            return newGiftCount
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The rows read the snapshot list during composition, so any set, clear or addAll on
            // it redraws them; rows are laid out by position and have no key.
            setContent { Column { viewModel.gifts.forEach { GiftItem(gift = it, callback = callback) } } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData gives its current value when observing starts, so the initial Reset starts the
        // first load; a missing tag argument loads with an empty tag.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state == GiftSelectorState.Reset) viewModel.load(requireArguments().getString(ARG_PROMOTION_TAG).orEmpty())
        }
    }

    companion object {
        const val ARG_PROMOTION_TAG = "promotionTag"

        /**
         * The tag is kept in the arguments, so a fragment that the system recreates still knows
         * its tag.
         */
        fun newInstance(promotionTag: String) = GiftSelectorFragment().apply {
            arguments = Bundle().apply { putString(ARG_PROMOTION_TAG, promotionTag) }
        }
    }
}
