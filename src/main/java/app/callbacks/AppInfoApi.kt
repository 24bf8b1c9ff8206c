/*
 * Fetches an app's package name and non-Google-Play flag with a GraphQL query for the given appId.
 * Mapping runs on the computation scheduler through MessageMapper wrapping AppInfoMapper, and the
 * AppPackageInfo arrives on the main thread. Missing fields are filled from AppConfig.
 */
package app.callbacks

import app.appinfo.AppPackageInfo
import com.torlanix.graphql.api.Android_getAppInfoQuery
import com.torlanix.retrofit.TorlaNixApiClient
import app.shopconfig.AppConfig
import g0.QueryResponse
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AppInfoApi {

    /**
     * 獲取 app 相關訊息：包名、是否非 Google Play 版
     */
    @JvmStatic
    fun fetchAppInfo(appId: Int): Flowable<AppPackageInfo> {
        return TorlaNixApiClient.graphQuery(Android_getAppInfoQuery(appId))
            .observeOn(Schedulers.computation())
            .map(MessageMapper(AppInfoMapper) as io.reactivex.functions.Function<QueryResponse<Android_getAppInfoQuery.Data>, AppPackageInfo>)
            .observeOn(AndroidSchedulers.mainThread())
    }

    internal object AppInfoMapper : (QueryResponse<Android_getAppInfoQuery.Data>) -> AppPackageInfo {
        override fun invoke(it: QueryResponse<Android_getAppInfoQuery.Data>): AppPackageInfo {
            // Null data, null appInfo or null Android-specific info all yield null here, which
            // sends both fields to their AppConfig defaults.
            val appInfo = it.data?.appInfo?.asAndroidAppInfo
            // package name
            val packageName = if (appInfo?.packageName.isNullOrBlank()) {
                AppConfig.getDefaultPackageName()
            } else {
                appInfo?.packageName ?: AppConfig.getDefaultPackageName()
            }
            // is nonGooglePlay
            var isNonGooglePlay = appInfo?.isNonGooglePlay ?: AppConfig.nonGooglePlay

            return AppPackageInfo(packageName, isNonGooglePlay)
        }
    }
}
