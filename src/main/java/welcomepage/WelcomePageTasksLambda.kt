/*
 * Builds the welcome-page startup callback, which launches three independent coroutines on the
 * given scope. The first fetches welcome data and may apply the member's card-level theme to its
 * CMS styles. It then copies each present section into its own preferences or CMS singleton. The
 * second fetches the shop modules and stores them through the repository. The third fetches retail
 * store channels and, when ShopFlavor.isPxShop() is true, keeps them in the retail store prefs.
 */
package welcomepage

import android.content.Context
import app.callbacks.AppConfigPrefs
import app.config.CmsConfig
import app.config.DisplayStoreListPrefs
import app.config.ReferrerPrefs
import app.config.ShopContractPrefs
import app.config.ShopFlavor
import app.helper.ColumnPolicy
import app.global.AppGlobals
import app.promote.PromoteCodePrefs
import app.retail.RetailStoreLoader
import app.util.AppLogger
import app.util.AsyncTaskScope
import com.torlanix.cms.CmsContext
import hr.StyleMaps

internal class WelcomePageTasksLambda(
    private val viewModel: WelcomePageViewModel
) : (AsyncTaskScope) -> Unit {
    /**
     * Independent tasks are launched; an exception thrown in either is left to the scope, and
     * neither waits for the other.
     */
    override fun invoke(collectedAsync: AsyncTaskScope) {
        collectedAsync.launch {
                    // Declared var so that the themed copy below replaces it for every later step.
                    var welcomeData = viewModel.repo.fetchWelcomeData()
                    val memberCardLevelDataList = welcomeData.memberCardLevelDataList
                    // Apply the theme of the member's card level on top of the CMS styles
                    if (!memberCardLevelDataList.isNullOrEmpty() && ColumnPolicy.isEnabled()) {
                        // This extra request is made only when card levels are listed and
                        // ColumnPolicy is enabled.
                        val crmMemberTier = viewModel.repo.fetchCrmMemberTier()
                        // find takes the first level whose memberCardLevel equals the member's
                        // tier. With no match it is null, so cmsState is kept and
                        // memberCardThemeData becomes null.
                        val memberCardLevelData =
                            memberCardLevelDataList.find { it.memberCardLevel == crmMemberTier.Data.MemberCardLevel }
                        val cmsData = welcomeData.cmsState
                        val themeData = memberCardLevelData?.themeData
                        // The two style maps are merged only when both themeData and cmsState are
                        // non-null. Otherwise cmsState is carried over unchanged.
                        welcomeData = welcomeData.copy(
                            cmsState = if (themeData != null) cmsData?.copy(
                                themeColorInfo = StyleMaps.merge(
                                    cmsData.themeColorInfo,
                                    themeData.themeColorInfo
                                ),
                                globalStyleData = StyleMaps.merge(
                                    cmsData.globalStyleData,
                                    themeData.globalStyleData
                                )
                            ) else cmsData,
                            memberCardThemeData = memberCardLevelData?.styles
                        )
                    }

                    welcomeData.shopContract?.also {iShopContract ->
                        ShopContractPrefs.getInstance(viewModel.repo.context).apply {
                            isCrmEnable = iShopContract.isEnabled
                            isMemberEnable = iShopContract.isMemberEnabled
                        }
                    }

                    // Only the CRM flag of this setting is stored. apply saves it to disk
                    // asynchronously.
                    welcomeData.shopContractSetting?.also { shopContractSetting ->
                        AppGlobals.appContext.getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE).edit()
                            .putBoolean("com.torlanix.shopapp.iscrmenabled", shopContractSetting.isCrmEnable)
                            .apply()
                    }

                    welcomeData.shopStaticSetting?.also {
                        AppConfigPrefs.getInstance(viewModel.repo.context).run {
                            thirdPartyAppSSOEnabled = it.isThirdPartyAppSSOEnabled
                            // When isThirdPartyBasedAuthEnabled is null, the run block sets the
                            // flag to false and then throws. That ends this coroutine, so the CMS,
                            // promote code, referrer, store list and card style sections below are
                            // not applied.
                            thirdPartyBasedAuthEnabled = it.isThirdPartyBasedAuthEnabled
                                ?: run {
                                    thirdPartyBasedAuthEnabled = false
                                    throw Exception("WelcomePage: set isThirdPartyBasedAuthEnabled failed!")
                                }
                        }
                    }

                    // This is the themed cmsState when a merge happened above, so the member's
                    // theme reaches CmsContext.
                    welcomeData.cmsState?.also {
                        CmsContext.getInstance().apply {
                            mergeSettings(it.themeColorInfo)
                            mergeSettings(it.globalStyleData)
                        }
                        CmsConfig.getInstance().run {
                            // A null enable flag leaves the CMS state unset and is only recorded,
                            // so processing continues.
                            it.enable?.let { state ->
                                setCmsState(state)
                            } ?: AppLogger.getInstance().recordException(Exception("CmsConfig error, Exception: CMS enable state get null"))
                        }
                    }

                    welcomeData.promoteCodeSetting?.let {
                        PromoteCodePrefs(viewModel.repo.context).enabled = it.enabled
                    }

                    welcomeData.referrerInfo?.let {
                        ReferrerPrefs.getInstance(viewModel.repo.context).referrer = it.referrer
                    }

                    welcomeData.displayStoreListSetting?.let {
                        DisplayStoreListPrefs.getInstance(viewModel.repo.context).enabled = it.enabled
                    }

                    // After the theme step this holds the matched level's styles, or null when no
                    // level matched.
                    welcomeData.memberCardThemeData?.let {
                        CmsContext.getInstance().saveMemberCardStyles(it)
                    }
                }

        // The shop's module switches: the side menu's entries and the features they gate.
        collectedAsync.launch { viewModel.repo.storeShopModules(viewModel.repo.fetchShopModules()) }

        collectedAsync.launch {
                    val storeChannels = viewModel.repo.fetchRetailStoreChannels()
                    if (ShopFlavor.isPxShop()) {
                        val retailStoreLoader = RetailStoreLoader(viewModel.repo.context)
                        // Fails only when both the fetch and the stored prefs are empty. An empty
                        // fetch with stored channels keeps the stored ones, and a non-empty fetch
                        // replaces them.
                        if (storeChannels.isEmpty() && retailStoreLoader.retailStorePrefs.retailStoreChannels.isEmpty()) {
                            throw Exception("WelcomePage: updatePxRetailStoreChannels failed!")
                        }
                        if (storeChannels.isNotEmpty()) {
                            retailStoreLoader.retailStorePrefs.retailStoreChannels = storeChannels
                        }
                    }
                }
    }
}
