package referee

import com.torlanix.data.model.referee.RefereeRegisterType
import present.PresentWrapper

/** The employee referral code binding after login: bound, or already bound to [locationName]/[name]. */
data class RefereeBindingResult(
    val isSuccess: Boolean,
    val locationName: String = "",
    val name: String = "",
    val registerType: RefereeRegisterType = RefereeRegisterType.None,
) : PresentWrapper
