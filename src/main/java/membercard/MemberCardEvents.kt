package membercard

import com.torlanix.brivanor.v3.cardmanager.CardManagerItem

/** An event of the card manager's card list (the loaded list is told through cardListLiveData). */
open class CardEvent

/** A card operation failed: the server's [message] (or none), and whether the screen then closes. */
class VerificationFragmentAlt(val message: String? = null, val finishActivity: Boolean = false)

/** A pending bind code names [card], which asks for its code's suffix. */
class NavigateToInputSuffixEvent(val card: CardManagerItem)
