/*
 * Holds the invite screen's state as mutable LiveData, each paired with a read-only LiveData view.
 * fetchInviteCodeData fills the state and observers read it. Also builds the share link for an
 * invite code.
 */
package invitecode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shopconfig.AppConfig

class InviteCodeViewModel : ViewModel() {

  /**
   * Inserts both values as given, e.g. code AB12 and id 7 give
   * ...invitePromoCode=AB12&promotionEngineId=7 on the configured host.
   */
  fun buildSharingUrl(inviteCode: String, promotionId: Long): String {
    return "https://${AppConfig.getHost()}/V2/MyAccount/SharedInvitation?invitePromoCode=${inviteCode}&promotionEngineId=${promotionId}&utm_source=MGM&utm_medium=Share&utm_campaign=SharedInvitation"
  }

  val repository = InviteCodeRepository()

  val noPromotion = MutableLiveData<Boolean>()
  val noPromotionData = noPromotion as LiveData<Boolean>

  val loading = MutableLiveData<Boolean>()
  val loadingData = loading as LiveData<Boolean>

  internal val inviteCode = MutableLiveData<String>()
  val inviteCodeData = inviteCode as LiveData<String>

  internal val info = MutableLiveData<InviteInfoDataWrapper>()
  val infoData = info as LiveData<InviteInfoDataWrapper>

  val active = MutableLiveData<Boolean>()
  val activeData = active as LiveData<Boolean>
}
