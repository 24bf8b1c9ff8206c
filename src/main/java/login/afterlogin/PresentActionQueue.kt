/*
 * Holds pending post-login dialogs and hands them out one at a time, lowest priority number first.
 * enqueue only stores a pair. Each dispatchNext call removes the head and passes it to onAction,
 * so the caller must call dispatchNext again for every further dialog. Types with equal priority,
 * such as both at 3 or both at 5, come out in no fixed order.
 */
package login.afterlogin

import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import present.PresentWrapper
import java.util.PriorityQueue

class PresentActionQueue {
    var onAction: ((Pair<PresentDialogType, PresentAction?>) -> Unit)? = null

    /**
     * The starting capacity equals the number of dialog types, and the queue grows if more entries
     * are added.
     */
    private val queue = PriorityQueue<Pair<PresentDialogType, PresentAction?>>(PresentDialogType.entries.size) { action1, action2 ->
        val priority1 = action1.first.priority
        val priority2 = action2.first.priority
        when {
            priority1 < priority2 -> -1
            priority1 == priority2 -> 0
            else -> 1
        }
    }

    enum class PresentDialogType(val priority: Int) {
        EmployeeReferralCode(1),
        RegisterPresentDialog(2),
        FirstDownloadCouponDialog(3),
        FirstDownloadCouponV2Dialog(3),
        OpenCardV2PresentDialog(4),
        GoToMemberSettingsPage(5),
        LoginSuccess(5),
    }

    sealed class PresentAction {
        data class WrapperPresentAction(val wrapper: PresentWrapper, val action: (PresentWrapper) -> Unit) : PresentAction()
        data class MemberPresentAction(
            val memberPresent: MemberPresentValidation,
            val action: (MemberPresentValidation) -> Unit
        ) : PresentAction()
    }

    fun enqueue(action: Pair<PresentDialogType, PresentAction?>) {
        queue.add(action)
    }

    fun dispatchNext() {
        if (queue.isEmpty()) return
        // The head is removed even when onAction is null, so in that case the entry is dropped.
        onAction?.invoke(queue.remove())
    }

}
