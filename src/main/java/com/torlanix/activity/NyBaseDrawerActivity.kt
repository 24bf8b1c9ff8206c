/*
 * Base activity that gives each subclass a toolbar and a hidden progress bar overlay. The
 * toolbar's navigation icon can be a hamburger with a notification badge, a back arrow or a close
 * icon. onCreate builds the badge from the hamburger icon's bitmap, and onResume shows the badge
 * when unread notifications exist. setSupportActionBar records the toolbar and resets it to
 * hamburger navigation, while hideKeyboardAndRoute closes the keyboard and routes to the
 * navigation page.
 */
package com.torlanix.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.DrawableContainer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar

import app.callbacks.AppContextHolder
import app.callbacks.LayoutRes

import resources.ColorRes
import resources.StringResources

import app.router.ActivityInfoBuilder

import theme.ThemeColorHelper
import theme.ColorCheck
import theme.IconDrawableFactory

import notification.NotificationPrefs

import listeners.ToolbarNavigationListener

import badge.BadgeIcon

import utils.viewFinder

import app.router.routes.navigationPageRoute

abstract class NyBaseDrawerActivity : NyActionBarActivity() {
    /**
     * Looks up the window's android.R.id.content container, where setContentView adds the progress
     * bar.
     */
    val contentViewHolder = viewFinder<View>(android.R.id.content, this)
    var notificationPrefs: NotificationPrefs? = null
    /**
     * Assigned only by setSupportActionBar; while it is null, all three navigation setters do
     * nothing.
     */
    var toolbar: Toolbar? = null
    var progressBarView: View? = null

    /**
     * Built in onCreate and used as the hamburger icon; its visibility follows the notification
     * prefs on each resume.
     */
    @JvmField
    var badgeIcon: BadgeIcon? = null

    /**
     * Subclasses may override this; the default returns to hamburger navigation.
     */
    open fun resetNavigation() {
        setHamburgerNavigation()
    }

    /**
     * Replaces the navigation icon with a close icon tinted in the current theme's sub colour and
     * routes taps to onClickListener.
     */
    fun setCloseNavigation(onClickListener: View.OnClickListener) {
        toolbar?.run {
            setNavigationIcon(
                IconDrawableFactory.create(
                    this@NyBaseDrawerActivity,
                    StringResources.icon_common_close,
                    null, null, 0,
                    ThemeColorHelper.instance().run {
                        themeColor(
                            ColorCheck.currentThemeId(), ColorRes.default_sub_theme_color
                        )
                    }
                )
            )

            setNavigationOnClickListener(onClickListener)
        }
    }

    /**
     * Works like setCloseNavigation but with the back icon; a null listener leaves taps unhandled.
     */
    fun setBackNavigation(listener: View.OnClickListener?) {
        toolbar?.run {
            setNavigationIcon(
                IconDrawableFactory.create(
                    this@NyBaseDrawerActivity,
                    StringResources.icon_common_back,
                    null, null, 0,
                    ThemeColorHelper.instance().run {
                        themeColor(
                            ColorCheck.currentThemeId(), ColorRes.default_sub_theme_color
                        )
                    }
                )
            )

            setNavigationOnClickListener(listener)
        }
    }

    /**
     * Restores the badge icon, its accessibility description and the drawer navigation listener.
     */
    fun setHamburgerNavigation() {
        toolbar?.run {
            setNavigationIcon(badgeIcon)
            setNavigationContentDescription(StringResources.content_des_toolbar_navigation_icon)
            setNavigationOnClickListener(ToolbarNavigationListener(this@NyBaseDrawerActivity, 0))
        }
    }

    fun hideProgressBar() {
        progressBarView?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        notificationPrefs = NotificationPrefs(this)

        val icon = IconDrawableFactory.create(this,
                                              StringResources.icon_hamburger,
                                              null, null, 0, ThemeColorHelper.instance().run {
                                                  themeColor(ColorCheck.currentThemeId(), ColorRes.default_sub_theme_color)
                                              }
        )
        // Fill colour of the badge dot.
        val updatePointColor = Color.parseColor("#ff2750")
        // Placeholder kept when no bitmap child is found below.
        var bitmapDrawable = BitmapDrawable()
        // mutate icon for not share constant state
        icon.mutate()
        val constantState = icon.constantState
        // For a drawable container, the last BitmapDrawable among its children supplies the badge
        // bitmap.
        if (constantState is DrawableContainer.DrawableContainerState) {
            for (child in constantState.children) {
                if (child is BitmapDrawable) {
                    bitmapDrawable = child
                }
            }
        }
        badgeIcon = BadgeIcon().also { badgeIcon ->
            badgeIcon.run {
                // The badge starts hidden; onResume decides its visibility.
                isVisible = false
                bitmap = bitmapDrawable.bitmap
                bitmapPaint = Paint()
                actualBounds = Rect()
                paint = Paint().apply {
                    color = updatePointColor
                }
                // Copies the fill paint, then turns it into a 1dp outline in another colour.
                strokePaint = Paint(paint).apply {
                    val dp1 = com.google.android.exoplayer2.trackselection.DensityUtils.dpToPx(AppContextHolder.context, 1.0f).toFloat()
                    strokeWidth = dp1
                    color = Color.parseColor("#ffffff")
                    style = Paint.Style.STROKE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A null prefs object counts as no new message.
        val isNewNotifyMessageExist =
                notificationPrefs?.isNotifyMessageExists() == true
        badgeIcon?.run {
            isVisible = isNewNotifyMessageExist
        }
    }

    /**
     * Final, so every layout set through this class gets the overlay. The progress bar is inflated
     * without attaching, added as the last child of the content container so it draws on top, and
     * then hidden. setContentView clears that container first, so repeated calls keep only one
     * bar.
     */
    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        progressBarView = layoutInflater.inflate(LayoutRes.progress_bar_layout,
                                                 contentViewHolder.value as? ViewGroup?, false)
        (contentViewHolder.value as? ViewGroup?)?.addView(progressBarView)
        hideProgressBar()
    }

    fun hideKeyboardAndRoute() {
        // Hide keyboard.
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            // Without a focused view, a new unattached View supplies the window token.
            hideSoftInputFromWindow((currentFocus ?: View(this@NyBaseDrawerActivity)).windowToken, 0)
        }

        navigationPageRoute().run {
            // DrawerInfoSetupA applies ActivityLaunchConfig's flags to the routed activity.
            configureArgs(DrawerInfoSetupA)
            routeWithCallback(this@NyBaseDrawerActivity, null)
        }
    }

    object DrawerInfoSetupA : (ActivityInfoBuilder) -> Unit {

        override fun invoke(builder: ActivityInfoBuilder) {
            builder.setLaunchConfig(ActivityLaunchConfig)
        }
    }

    /**
     * Works like DrawerInfoSetupA but with ActivityLaunchConfigAlt, which sets the same flags
     * value.
     */
    object DrawerInfoSetupB : (ActivityInfoBuilder) -> Unit {

        override fun invoke(builder: ActivityInfoBuilder) {
            builder.setLaunchConfig(ActivityLaunchConfigAlt)
        }
    }

    /**
     * Final, so each toolbar installed as the action bar is recorded here and starts with
     * hamburger navigation; passing null leaves the navigation setters inert.
     */
    @CallSuper
    final override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        this.toolbar = toolbar
        setHamburgerNavigation()
    }
}
