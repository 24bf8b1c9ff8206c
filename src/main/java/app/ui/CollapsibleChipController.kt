/*
 * Switches a container between a collapsed chip row and a lazily built expand panel, fading a
 * scrim in or out over 100 ms. One ChipListAdapter is shared and rebound to whichever panel's
 * ChipGroup is shown, which rebuilds its chips from the current list. observe feeds each new list
 * through DiffUtil into that adapter, collapses an open panel, scrolls to the selected chip and
 * shows or hides the container. Tapping the scrim or the panel's collapse icon returns to the
 * collapsed row.
 */
package app.ui

import android.animation.ObjectAnimator
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import com.torlanix.base.views.custom.ScrimView
import util.DimensionUtils
import lu.StringUtils
import app.shopconfig.AppConfig

/**
 * Controller for the collapse/expand chip interaction.
 */
class CollapsibleChipController(
    private val container: LinearLayout,
    private val scrimView: ScrimView,
    private val collapseView: CollapseLayout,
    private val marginEnd: Float,
    highlightEnabled: Boolean
) {
    var stateListener: ((Boolean) -> Unit)? = null
    private var isExpand = false
    val chipAdapter = ChipListAdapter()
    /**
     * Latest scrim fade; while it is still running, expand requests are ignored.
     */
    private var animator: ObjectAnimator? = null

    fun collapse() {
        isExpand = false

        scrimView.let { scrim ->
            animator = ObjectAnimator.ofFloat(
                (scrim),
                "alpha",
                0f
            ).setDuration(100).apply {
                // The scrim is set to GONE only when the fade-out ends, so it stays visible while
                // fading.
                addListener(HideScrimListener(scrim))
            }
            animator?.start()
        }

        runTransition {
            container.removeAllViews()
            container.addView(collapseView)
        }

        // Rebinding rebuilds the collapsed row's chips, which may have changed while the panel was
        // open.
        collapseView.getChipGroup()?.let {
            chipAdapter.setChipGroup(it)
        }
    }

    init {
        collapseView.setOnExpandListener {
            isExpand = true

            val animatorInRunning = animator?.isRunning ?: false
            // Guards against expanding while a fade started less than 100 ms ago is still running.
            if (!animatorInRunning) {
                scrimView.apply {
                    alpha = 0f
                    visibility = View.VISIBLE
                }.let { scrim ->
                    animator = ObjectAnimator.ofFloat((scrim), "alpha", 1f).setDuration(
                        100
                    )
                    animator?.start()
                }
                runTransition {
                    container.removeAllViews()
                    container.addView(expandLayout)
                }
                // Expand 後確保可以捲動到正確的文字
                chipAdapter.setChipGroup(expandLayout.chipGroup)
                expandLayout.run {
                    val index = chipAdapter.findSelectedIndex()
                    // Posted so the scroll runs after the new chips are laid out; an index of -1,
                    // meaning nothing is selected, scrolls nowhere.
                    chipGroup.post {
                        scrollToPosition(index)
                    }
                }
            }
        }
        // Copies the current layout params into MarginLayoutParams to set the end margin,
        // converted through DimensionUtils.toPx with the display metrics.
        collapseView.layoutParams = ViewGroup.MarginLayoutParams(collapseView.layoutParams).apply {
            this.marginEnd =
                DimensionUtils.toPx(
                    this@CollapsibleChipController.marginEnd,
                    collapseView.context.resources.displayMetrics
                )
        }
        container.removeAllViews()
        container.addView(collapseView)
        // Initially setup with the collapse chip adapter.
        collapseView.getChipGroup()?.let { 
            chipAdapter.setChipGroup(it)
        }
        chipAdapter.highlightEnabled = highlightEnabled
        scrimView.setOnClickListener {
            collapse()
        }
    }

    /**
     * Built on first expand; its collapse icon leads back to collapse.
     */
    private val expandLayout: SubCategoryExpandLayout by lazy {
        SubCategoryExpandLayout(container.context).apply {
            setOnCollapseListener {
                collapse()
            }
            layoutParams = layoutParams.let {
                ViewGroup.MarginLayoutParams(it)
            }.apply {
                this.marginEnd = DimensionUtils.toPx(this@CollapsibleChipController.marginEnd,
                    context.resources.displayMetrics)
            }
        }
    }

    // 在 container 的 parent 上以 100ms 的 AutoTransition 執行 view 變更
    private fun runTransition(function: () -> Unit) {
        // Without a parent ViewGroup the change is applied at once with no animation.
        val group = container.parent as? ViewGroup
        if (group == null) {
            function.invoke()
        } else {
            val transition = AutoTransition().apply {
                duration = 100
            }
            TransitionManager.beginDelayedTransition(group, transition)
            function.invoke()
            TransitionManager.endTransitions(container)
        }
    }

    /**
     * Observes the given category list `LiveData` and keeps the chip row
     * in sync with the list changes.
     */
    fun observe(
        lifecycleOwner: LifecycleOwner,
        wrappers: LiveData<List<SubCategoryWrapper>>
    ) {
        wrappers.observe(lifecycleOwner) {
            // The new list is assigned before dispatch because the adapter's callbacks read
            // `chips` at new-list indices.
            DiffUtil.calculateDiff(DiffCallback(chipAdapter.chips, it)).also { result ->
                chipAdapter.chips = it
                result.dispatchUpdatesTo(chipAdapter)
            }
        }
        wrappers.observe(lifecycleOwner) {
            if (isExpand) {
                collapse()
            }
            // Posted so the scroll waits for chip views added by the diff to be laid out.
            collapseView.post {
                collapseView.scrollToChip(chipAdapter.findSelectedIndex())
            }
            val subCategories = it
            // Example: a single sub-category hides the container only when the flavor check
            // passes, while an empty list always hides it.
            val hideCollapse = subCategories.size <= 1 &&
                StringUtils.endsWith(AppConfig.flavor(), "px", true)
            if (hideCollapse || subCategories.isEmpty()) {
                container.visibility = View.GONE
                stateListener?.invoke(false)
            } else {
                container.visibility = View.VISIBLE
                stateListener?.invoke(true)
            }
        }
    }
}
