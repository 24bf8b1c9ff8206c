package app.session

import androidx.lifecycle.MutableLiveData

/** An action asked of the member session (ViewActionClickListener's branch 5). */
class ActionEvent(val value: Boolean)

/** Holds the member session's asked actions. */
class MemberSessionProvider {
    val actionEvent = MutableLiveData<ActionEvent>()
}
