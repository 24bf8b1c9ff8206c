/*
 * On its first attach, subscribes to the activity-scoped FrequentlyUsedViewModel and starts a load
 * only while the page data is still null. Each page the LiveData emits replaces all entries with
 * one equal-width icon-and-title column per section. The row is hidden when there are no sections.
 * handleSectionClick passes a section's action and URL to NyBottomNavigationView.openSection.
 */
package com.torlanix.sidebar.newsidebar

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.sidebar.FrequentlyUsedClickListener
import app.sidebar.FrequentlyUsedPageLoader
import app.sidebar.FrequentlyUsedViewModel
import app.util.ImageLoader
import com.torlanix.R
import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper
import com.torlanix.views.NyBottomNavigationView
import customui.CustomUiUseCase
import kotlinx.coroutines.launch

/**
 * The side menu's frequently-used pages: one entry (icon and title) per section of the side bar's
 * FrequentlyUsed custom UI page from the server ([FrequentlyUsedViewModel], loaded once per
 * screen by [FrequentlyUsedPageLoader]). A tap opens what the section's action names. The row is
 * hidden while the page has no section.
 */
class FrequentlyUsedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Set once the view has found its activity and subscribed, so re-attaching the same view
     * neither observes twice nor starts another load.
     */
    private var loaded = false

    /** The sections shown now, in order. */
    var sections: List<CustomUISectionWrapper> = emptyList()
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loaded) return
        // With no FragmentActivity behind the context, [loaded] stays false and the next attach
        // tries again.
        val activity = findActivity() ?: return
        loaded = true
        // Scoped to the activity, so every FrequentlyUsedView in that activity shares one view
        // model and one page.
        val viewModel = ViewModelProvider(activity, ViewModelFactory)[FrequentlyUsedViewModel::class.java]
        viewModel.pageData.observe(activity, Observer(::showPage))
        // Once a page has arrived, a newly attached view is drawn from the stored value through
        // its observer instead of loading again.
        if (viewModel.pageData.value == null) {
            activity.lifecycleScope.launch { FrequentlyUsedPageLoader(true, viewModel).load() }
        }
    }

    private fun showPage(page: CustomUIPageDataWrapper?) {
        removeAllViews()
        sections = page?.sections.orEmpty()
        sections.forEach { section ->
            val icon = ImageView(context).apply {
                layoutParams = LayoutParams(dp(24), dp(24))
                setImageResource(R.drawable.sidebar_frequently_used_icon)
            }
            // The local icon stays when the URL is null or blank; otherwise the loaded picture
            // replaces it.
            section.sectionBaseInfo.iconUrl?.takeIf { it.isNotBlank() }?.let {
                ImageLoader.getInstance(context).showImage(icon, it)
            }
            val title = TextView(context).apply {
                text = section.sectionBaseInfo.title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setTextColor(Color.parseColor("#424242"))
                gravity = Gravity.CENTER
            }
            val entry = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(icon)
                addView(title)
                setOnClickListener(FrequentlyUsedClickListener(this@FrequentlyUsedView, section))
            }
            // Width 0 with weight 1 gives each entry an equal share, so four sections take a
            // quarter of the row each.
            addView(entry, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        visibility = if (sections.isEmpty()) GONE else VISIBLE
    }

    private fun findActivity(): FragmentActivity? {
        var c: Context? = context
        // Unwraps ContextWrappers until a FragmentActivity is found, because the view's context
        // may be a wrapper around the activity.
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * Truncates the result, so 24 dp at density 2.75 gives 66 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * Ignores [modelClass] and always builds a FrequentlyUsedViewModel, so it only suits requests
     * for that class.
     */
    private object ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FrequentlyUsedViewModel(CustomUiUseCase()) as T
    }

    companion object {
        /**
         * Opens what [section]'s action names, as the bottom navigation does. A section without an
         * action does nothing.
         */
        @JvmStatic
        fun handleSectionClick(view: FrequentlyUsedView, section: CustomUISectionWrapper) {
            // A section without an action does nothing. The URL passed on is null when the section
            // has no action meta.
            val action = section.sectionBaseInfo.action ?: return
            NyBottomNavigationView.openSection(view.context, action, section.sectionBaseInfo.actionMeta?.url)
        }
    }
}
