/*
 * Maps member-zone data into display decisions. The instance property decides whether the CRM tier
 * shows, using an app-wide preference flag and the wrapper's tier data. The static helpers work
 * only on their arguments: they filter display links into list items, check whether the present
 * button is enabled, and normalize an image URL to https.
 */
package app.brivanor

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.callbacks.AppContextHolder
import com.torlanix.data.model.brivanor.PresentStatus
import com.torlanix.data.model.brivanor.VipMemberDisplayLink
import returncode.ReturnCode2
import zonedata.MemberZoneWrapper
import zoneitems.BrivaNorItem
import app.prefs.ContextPrefs

@StabilityInferred(parameters = 0)
class BrivaNorMapper(val wrapper: MemberZoneWrapper, val context: Context) {
    private val storage = ContextPrefs(context)

    val isCrmTierVisible: Boolean
        get() {
            // The flag is read through AppContextHolder, not the constructor's context. If the key
            // is missing it defaults to false, which hides the tier.
            if (!AppContextHolder.context.getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE).getBoolean("com.torlanix.shopapp.iscrmenabled", false)) {
                return false
            }
            val crmTierData = wrapper.crmTierData
            // The tier is visible only when Data is non-null and ReturnCode differs from the
            // string form of ReturnCode2.API0003. A null ReturnCode also counts as different, so
            // the tier shows.
            return if (crmTierData?.Data != null) {
                val apiReturnCode = ReturnCode2.API0003.toString()
                val crmTierData2 = wrapper.crmTierData
                val returnCode = crmTierData2?.ReturnCode
                apiReturnCode != returnCode
            } else {
                false
            }
        }

    companion object {
        @JvmStatic
        fun filterPersonalSections(data: VipMemberDisplayLink, callback: BrivaNorItem.Callback): ArrayList<BrivaNorItem>? {
            var arrayList: ArrayList<BrivaNorItem>? = null
            // Returns null when the return code is not exactly "API0001", and also when data is
            // null or empty. Otherwise it returns a list, which may be empty. For example, three
            // links where one is disabled and one lacks "MemberPersonalSection" in its toggles
            // give a one-item list.
            if ("API0001" == data.returnCode) {
                val data2 = data.data
                if (data2 != null && !data2.isEmpty()) {
                    val data3 = data.data
                    if (data3 != null) {
                        val arrayList2 = ArrayList<BrivaNorItem>()
                        for (data4 in data3) {
                            val isEnable = data4.isEnable
                            val positionToggles = data4.positionToggles
                            val valueOf = if (!isEnable || positionToggles == null || !positionToggles.contains("MemberPersonalSection")) null else BrivaNorItem(callback).apply { this.data = data4 }
                            if (valueOf != null) {
                                arrayList2.add(valueOf)
                            }
                        }
                        return arrayList2
                    }
                    return arrayList
                }
                return arrayList
            }
            return null
        }

        @JvmStatic
        fun isPresentEnabled(presentStatus: PresentStatus?): Boolean {
            // Message must equal "Success" exactly and EnablePresentBtn must be true. A null Data
            // or a null flag returns false.
            if (presentStatus != null && presentStatus.Message == "Success") {
                if (presentStatus.Data?.EnablePresentBtn == true) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun toHttpsUrl(fbShareImageUrl: String?): String {
            val s = fbShareImageUrl ?: ""
            if (s.startsWith("https:", false) || s.length == 0) {
                return s
            }
            return if (s.startsWith("http://", false)) {
                s.replace("http://", "https://", false)
            } else {
                "https:" + s
            }
        }
    }
}
