/*
 * Refreshes the censor configuration on the given async scope, only when censorConfig.censorMode
 * is 1. It first fetches and stores the non-Google-Play info and stops if the device is flagged as
 * non-Google-Play. Otherwise it fetches censor info, parses it into censorConfig, and copies
 * AccessibilityUtils' static expire time, version code and cancelable flag into AdultCensorPrefs.
 */
package welcomepage

import app.callbacks.AppContextHolder
import app.feature.AccessibilityUtils
import app.prefs.AdultCensorPrefs
import app.util.AsyncTaskScope
import com.torlanix.data.model.censor.CensorInfo

internal class WelcomePageCensorLambda(
    private val censorConfig: AccessibilityUtils,
    private val viewModel: WelcomePageViewModel
) : (AsyncTaskScope) -> Unit {
    override fun invoke(collectedAsync: AsyncTaskScope) {
        collectedAsync.launch {
                    if (censorConfig.censorMode == 1) {
                        val nonGooglePlay = viewModel.repo.fetchNonGooglePlay()
                        // The prefs update runs before the check below, so it also receives a null
                        // result.
                        viewModel.repo.updateNonGooglePlayInfoPrefs(nonGooglePlay)

                        // A null result counts as not flagged, so the censor info is still
                        // fetched.
                        if (nonGooglePlay?.isNonGooglePlay == true) {
                            return@launch
                        }

                        val censorData: CensorInfo = viewModel.repo.fetchCensorInfo()
                        censorConfig.parseCensorFieldData(censorData)
                        AdultCensorPrefs.getInstance(AppContextHolder.context).run {
                            setExpireTime(AccessibilityUtils.expireTime)
                            setVersionCode(AccessibilityUtils.versionCode)
                            setCancelable(AccessibilityUtils.isCancelable)
                        }
                    }
                }
    }
}
