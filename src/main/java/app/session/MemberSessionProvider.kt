package app.session

import androidx.lifecycle.MutableLiveData

/** (gap, m16) An action asked of the member session (ViewActionClickListener's branch 5). */
class ActionEvent(val value: Boolean)

/** (gap, m16) Holds the member session's asked actions. */
class MemberSessionProvider {
    val actionEvent = MutableLiveData<ActionEvent>()
}
