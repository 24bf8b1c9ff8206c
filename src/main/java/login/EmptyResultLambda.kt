/*
 * Casts its first argument to a List and its second to the button-visibility query data, then
 * builds an all-off LoginButtonVisibilityData and returns Unit.
 */
package login

import com.torlanix.data.model.login.LoginButtonVisibilityData
import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery

internal object EmptyResultLambda : (Any?, Any?) -> Unit {
    override fun invoke(input1: Any?, input2: Any?) {
        val deferred = input1 as List<*>
        val data = input2 as Android_remoteConfig_loginButtonVisibilityQuery.Data?

        LoginButtonVisibilityData(false, false)
    }
}
