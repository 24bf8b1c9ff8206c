/*
 * Builds the list of debug menu entries once, in the constructor, from the given context, and
 * hands it out through items(). The first submenu is always added. Every other entry is added only
 * when AppConfig.isDebugMode() is true at construction. Each entry holds a lambda that runs later,
 * when the user picks or toggles it. These lambdas write flags into various settings stores, show
 * toasts, or open screens. Two of the switches then restart the main activity through a route that
 * uses the clear-top launch actions.
 */
package app.debugmenu

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import sp.ActivityUtils
import app.analytics.AnalyticsTracker
import app.callbacks.StringRes2
import app.cart.NewCartPriceSettings
import app.debugflag.DebugFlagStore
import app.hibernation.HibernationConfig
import app.hibernation.HibernationPrefsFactory
import app.prefs.NavigationSettings
import app.router.routes.mainActivityRoute
import app.shopconfig.AppConfig
import app.shopconfig.AuthManager
import app.shopconfig.CouponCenterDebugConfig
import app.shopconfig.FooterSettings
import resources.StringResources
import app.util.LowMemoryChecker
import app.wallet.WalletTestSettings
import com.quasatra.app.morpheus.QuasaTraApp
import com.quasatra.app.morpheus.ServerType
import com.quasatra.app.morpheus.getPlatform
import com.torlanix.base.router.args.MainActivityArgs
import com.torlanix.settings.QaEnvSettingDialogFragment
import debug.ShopHomePageArrangeActivty
import quasatra.QuasaTraHolder
import quasatra.QuasaTraSwitch
import productcard.repo.PriceDisplayConfig

internal class DebugMenu(context: Context) : app.items.ItemSource {
    /**
     * Returns itemsView, which is the same ArrayList typed as a read-only List, so it holds every
     * entry added in init.
     */
    override fun items(): List<DebugItem> = itemsView

    private val items: ArrayList<DebugItem> = arrayListOf()

    /**
     * Must stay declared after items, because property initialisers run in order; moved above it,
     * this would capture null.
     */
    val itemsView: List<DebugItem> = items

    private fun addItem(item: DebugItem) {
        items += item
    }

    init {
        // One store instance is shared by all four actions below, so each action writes to the
        // same object.
        val debugFlagStore = DebugFlagStore(context)
        addItem(
            SubMenuItem(
                "我要成為火星人",
                options = listOf(
                    ActionMenuItem("火星人掐掐") { debugFlagStore.enabled = false },
                    ActionMenuItem("我要看 KEY 值") {
                        // Each preset writes all three fields, so choosing one fully replaces the
                        // last preset. The first action only clears enabled and keeps the last
                        // serverEnv and region.
                        debugFlagStore.enabled = true
                        debugFlagStore.serverEnv = "kok"
                        debugFlagStore.region = "IN"
                    },
                    ActionMenuItem("字串抽了沒") {
                        debugFlagStore.enabled = true
                        debugFlagStore.serverEnv = "xh"
                        debugFlagStore.region = "ZA"
                    },
                    ActionMenuItem("哪裡有破版") {
                        debugFlagStore.enabled = true
                        debugFlagStore.serverEnv = "zu"
                        debugFlagStore.region = "ZA"
                    },
                )
            )
        )

        // Evaluated once, when the menu is built; the list does not change later even if the mode
        // changes.
        if (AppConfig.isDebugMode()) {
            addItem(
                ActionMenuItem(
                    context.getString(StringRes2.shop_home_page_config)
                ) {
                    val intent = Intent(context, ShopHomePageArrangeActivty::class.java)
                    // Both branches launch the same intent. Under low memory, the activity stack
                    // is first cleared and a toast is shown.
                    if (LowMemoryChecker.isLowMemory()) {
                        ActivityUtils.clearActivities(context)
                        Toast.makeText(
                            context,
                            context.getString(StringResources.low_memory),
                            Toast.LENGTH_SHORT
                        ).show()
                        context.startActivity(intent)
                    } else {
                        context.startActivity(intent)
                    }
                }
            )

            addItem(SwitchDebugItem(context.getString(StringRes2.debug_cms_color_lock)) {
                val isChecked = it
                // Because of the safe calls, nothing is written when getSharedPreferences()
                // returns null. commit() writes synchronously.
                AnalyticsTracker.getInstance().getSharedPreferences()?.edit()?.apply {
                    putBoolean("com.torlanix.cms.cms_link_color_trigger", isChecked)
                        .commit()
                }
            })

            addItem(SwitchDebugItem("購物車 P0 開關") {
                // A new NavigationSettings is created on every toggle, rather than one held by the
                // menu.
                NavigationSettings.from(context).shoppingCartP0 = it
            })

            addItem(ActionMenuItem("qa環境切換開關") {
                // The dialog needs a FragmentManager, so tapping does nothing when the context is
                // not a FragmentActivity.
                if (context is FragmentActivity) {
                    QaEnvSettingDialogFragment().show(context.supportFragmentManager, "qa_env")
                }
            })

            addItem(ActionMenuItem("冬睡提醒測試開關") {
                if (AppConfig.isDebugMode()) {
                    // The lazy initializer is the factory object itself, so it must be a function
                    // producing the prefs. Writing lastScheduledTime resets the stored schedule to
                    // 0.
                    val pref by lazy(HibernationPrefsFactory(context))
                    pref.lastScheduledTime = 0
                    // Switches the reminder delay between 1 and 60 days
                    HibernationConfig.intervalSeconds =
                        if (HibernationConfig.intervalSeconds == 1L) 60L else 1L
                }
                // Shows the value after the toggle; for example, 1 flips to 60, so the toast reads
                // 60.
                Toast.makeText(
                    context,
                    "冬睡推播延遲設定為：${HibernationConfig.intervalSeconds} 天",
                    Toast.LENGTH_LONG
                ).show()
            })

            addItem(
                SubMenuItem(
                    "新版商品卡相關",
                    listOf(
                        SwitchDebugItem("新版購物車加價購開關") {
                            NewCartPriceSettings(context).newCartPriceEnabled = it
                        },
                        SwitchDebugItem("強制改變讓新版商品卡片價格在上，或者關起來強制在下，重開 App 失效") {
                            PriceDisplayConfig(context).forceCardPrice = it
                        },
                    ),
                )
            )

            // One FooterSettings is shared by all four entries in the submenu below. The two text
            // inputs receive their starting values once, here at construction, so a later reset is
            // not reflected in them until the menu is rebuilt.
            val footerSettings = FooterSettings(context)

            addItem(
                SubMenuItem(
                    "WebView測試設定",
                    listOf(
                        SwitchDebugItem("購物車WebView開關") {
                            footerSettings.isShoppingCartWebViewEnable = it
                        },
                        TextInputItem(
                            "自訂WebView連結",
                            footerSettings.customWebViewLink,
                        ) {
                            footerSettings.customWebViewLink = it
                        },
                        TextInputItem(
                            "自訂 Cookie Domain",
                            footerSettings.cookieDomain,
                        ) {
                            footerSettings.cookieDomain = it
                        },
                        ActionMenuItem("重設新車所有設定") {
                            // Clears the whole preference file behind FooterSettings, including
                            // the switch and both text values.
                            footerSettings.prefs.edit { clear() }
                        }
                    ),
                )
            )

            addItem(SwitchDebugItem("錢包測試開關") {
                val switchOn = it
                val testSettings = WalletTestSettings(context)
                testSettings.testModeEnabled = switchOn
                val switchText = if (switchOn) "已開啟" else "已關閉"
                Toast.makeText(context, switchText, Toast.LENGTH_SHORT).show()
                // After the setting is saved, the main activity is started with null args.
                // ClearTopInfoAction adds FLAG_ACTIVITY_CLEAR_TOP, so if the main activity is
                // already in the task, the activities above it are finished.
                val routeMeta = mainActivityRoute(MainActivityArgs(null))
                routeMeta.withInfo(ClearTopInfoAction)
                routeMeta.start(context, null)
            })

            addItem(
                SwitchDebugItem("DC 測試開關") {
                    val switchOn = it
                    val testSettings = QuasaTraSwitch(context)
                    testSettings.isEnable = switchOn
                    val switchText = if (switchOn) "已開啟" else "已關閉"
                    Toast.makeText(context, switchText, Toast.LENGTH_SHORT).show()

                    // Switching on replaces the holder's app with a newly configured instance,
                    // whose debuggable setting follows the build. Switching off sets it to null.
                    if (switchOn) {
                        QuasaTraHolder.app = QuasaTraApp(
                            config.AppConfig.domain(),
                            "zh-tw",
                            "https://design-api.qa.example",
                            ServerType.Development,
                        ).also {
                            it.debuggable(getPlatform().isDebugBuild)
                        }
                    } else {
                        QuasaTraHolder.app = null
                    }

                    val routeMeta = mainActivityRoute(MainActivityArgs(null))
                    // Same restart as the wallet switch, but through the Alt action, which adds
                    // the same clear-top flag.
                    routeMeta.withInfo(ClearTopInfoActionAlt)
                    routeMeta.start(context, null)
                }
            )

            addItem(
                SwitchDebugItem("範例商店pay+buy總開關") {
                    // Written with a synchronous commit(); the boolean result is not checked.
                    AuthManager.getInstance().sharedPreferences.edit()
                        .putBoolean("com.torlanix.cms.preference.poayPayBuyToggle", it)
                        .commit()
                }
            )

            addItem(
                SwitchDebugItem("新券中心") {
                    // A new config object is created on each toggle, and the switch state is
                    // written straight into it.
                    CouponCenterDebugConfig(context).isNewCouponCenterEnable = it
                }
            )

            // The design-cloud screen at a typed route, through the router.
            addItem(ActionMenuItem("DC 頁面") {
                // A fresh EditText is made on each tap and passed, with the context, to the
                // confirm listener. Cancel uses CancelClickListener.
                val input = android.widget.EditText(context)
                androidx.appcompat.app.AlertDialog.Builder(context)
                    .setTitle("DC 頁面")
                    .setView(input)
                    .setPositiveButton("Confirm", quasatra.QuasaTraDialogListener(input, context))
                    .setNegativeButton("Cancel", CancelClickListener())
                    .show()
            })
        }
    }
}
