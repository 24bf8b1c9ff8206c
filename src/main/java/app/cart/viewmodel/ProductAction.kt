/*
 * Lists the outcomes and UI instructions CartViewModel posts through its event gate: success, a
 * failure with a message, a member-not-qualified dialog with its promotions, a restricted dialog,
 * product warnings and a login request. Subtypes with data are data classes, so instances with
 * equal fields compare equal.
 */
package app.cart.viewmodel

import com.torlanix.data.model.salepagev2info.SalePageKindDef
import promotion.PromotionInfo

sealed class ProductAction {
    data object Success : ProductAction()

    data class Failed(
        val message: String
    ) : ProductAction()

    data class ShowMemberNotQualifiedDialog(
        val promotionList: List<PromotionInfo>
    ) : ProductAction()

    data object ShowRestrictedDialog : ProductAction() {
        /**
         * Returns only the object's name, and each warning object below does the same.
         */
        override fun toString(): String {
            return "ShowRestrictedDialog"
        }
    }

    data object WarnProductIsShareToBuy : ProductAction() {
        override fun toString(): String {
            return "WarnProductIsShareToBuy"
        }
    }

    data object WarnProductNotStart : ProductAction() {
        override fun toString(): String {
            return "WarnProductNotStart"
        }
    }

    data object WarnProductUnavailable : ProductAction() {
        override fun toString(): String {
            return "WarnProductUnavailable"
        }
    }

    /**
     * 售完
     */
    data object WarnProductSoldOut : ProductAction() {
        override fun toString(): String {
            return "WarnProductSoldOut"
        }
    }

    /**
     * salePageCode is nullable, so handlers must cope with a missing code, while the id and kind
     * are always present.
     */
    data class RequestLoginToGoProductPage(
        val salePageId: Int,
        val salePageCode: String?,
        val salePageKindDef: SalePageKindDef
    ) : ProductAction()
}
