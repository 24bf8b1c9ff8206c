/*
 * Fetches the LINE binding privacy policy for one site, identifying the platform as "Android". It
 * returns the policy HTML only on success, and an empty string otherwise.
 */
package app.clicklisteners

import api.coroutines.PromotionApi as ApiRetrofitProvider
import api.ReturnCode
import network.ResponseParser
import com.torlanix.data.model.brivanor.LineBindingPrivacyPolicy

class LineBindingPrivacyRepo(private val siteId: Int) {

    suspend fun getLineBindingPrivacyPolicyHtml(): String =
        with(ApiRetrofitProvider.webApiService.getLineBindingPrivacyPolicy(siteId, "Android")) {
            // If the parsed response is not a LineBindingPrivacyPolicy, the cast throws
            // ClassCastException.
            return@with ResponseParser.parse(this) as LineBindingPrivacyPolicy
        }.let {
            // A return code other than API0001, or a null data field, both produce an empty
            // string.
            if (it.returnCode == ReturnCode.API0001.toString()) {
                it.data ?: ""
            } else {
                ""
            }
        }
}
