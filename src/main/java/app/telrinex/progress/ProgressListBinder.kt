/*
 * Rebuilds the order progress list from scratch for each emitted list. The first entry fills the
 * fixed header time and status views. Every later entry inflates its own row, which is appended to
 * the list container. Rows are coloured by their position relative to the first entry marked
 * current.
 */
package app.telrinex.progress

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import databinding.TradesOrderProgressItemBinding
import dates.DateRange
import res.R

internal class ProgressListBinder(private val owner: ShopInfoHost) : (List<CategoryTreeScreenKt>) -> Unit {
    override fun invoke(progress: List<CategoryTreeScreenKt>) {
        val binding = owner.binding
        // Clearing first stops rows from piling up when a new list arrives.
        binding.progressList.removeAllViews()

        val currentIndex = progress.indexOfFirst { it.isCurrent }

        progress.forEachIndexed { index, item ->
            if (index == 0) {
                // A null date leaves the header time from the previous list in place, because the
                // header views are not cleared.
                item.date?.let {
                    binding.firstTime.text = DateRange(it).apply {
                        withYear = false
                        withWeekday = false
                        withTime = true
                    }.toString()
                }
                binding.firstStatus.text = item.title
            } else {
                // With a null parent and attachToRoot false, the row joins the list only through
                // the addView call at the end.
                TradesOrderProgressItemBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    null,
                    false
                ).run {
                    item.date?.let {
                        time.text = DateRange(it).apply {
                            withYear = false
                            withWeekday = false
                            withTime = true
                        }.toString()
                    }
                    status.text = item.title

                    val message = item.message
                    if (message.isBlank()) {
                        // INVISIBLE keeps the space the message takes, unlike GONE.
                        this.message.visibility = View.INVISIBLE
                    } else {
                        this.message.visibility = View.VISIBLE
                        this.message.text = message
                    }

                    if (index == currentIndex) {
                        // current status
                        val color = Color.parseColor("#142280")
                        time.setTextColor(color)
                        status.setTextColor(color)
                    } else if (index < currentIndex) {
                        // finish status
                        val color = ContextCompat.getColor(binding.root.context, R.color.cms_color_black)
                        time.setTextColor(color)
                        status.setTextColor(color)
                    } else {
                        // todo status
                        status.setTextColor(ContextCompat.getColor(binding.root.context, R.color.cms_color_black_735))
                    }

                    if (index == progress.size - 1) {
                        // Only the last row hides its arrow, because no step follows it.
                        arrow.visibility = View.GONE
                    }

                    binding.progressList.addView(this.root)
                }
            }
        }
    }
}
