/*
 * Base payment row that inflates a shared layout with title, icon, description, expandable
 * content, arrow and promotion views. A row click toggles between expanded and collapsed while
 * expansion is allowed, then passes the click to the caller's listener. Binders fill the views
 * through the getters and control the extras with setIsExpandable, showPromotion and
 * hidePromotion.
 */
package app.paymentui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.torlanix.product.deliverypayment.AlignedTypefaceSpan
import ea.StringResources
import theme.ColorCheck
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import com.torlanix.nineyirouter.NyRouterEngine
import sp.ActivityUtils

open class PaymentExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val iconView: ImageView
    private val expandableContentView: TextView
    public val descriptionText
        get() = descriptionView
    private val descriptionView: TextView
    private val expandButton: ImageButton
    public val expandableContent
        get() = expandableContentView
    private val promotionTagView: TextView
    private val promotionMessageView: TextView
    public val icon
        get() = iconView
    public val title
        get() = titleView

    /**
     * Only expand and collapse change this, so subclasses that override them must call super to
     * keep it accurate.
     */
    var isExpanded = false
        private set
    /**
     * The initializer gives false, then the init block sets it true, so a new view toggles on
     * click until setIsExpandable(false) is called.
     */
    private var expandable = false

    init {
        LayoutInflater.from(getContext())
            .inflate(LayoutRes.product_deliverypayment_payment_expandable, this, true)
        // Installs the toggling wrapper even with no caller listener, so the row responds to
        // clicks from construction on.
        setOnClickListener(null)
        titleView = findViewById(IdRes2.paymentTitle)!!
        iconView = findViewById(IdRes2.paymentImage)!!
        expandableContentView = findViewById(IdRes2.paymentExpandableContent)!!
        descriptionView = findViewById(IdRes2.paymentDescription)!!
        expandButton = findViewById(IdRes2.paymentExpandableIcon)!!
        promotionTagView = findViewById(IdRes2.paymentPromotionTag)!!
        promotionMessageView = findViewById(IdRes2.paymentPromotionMessage)!!
        expandable = true
    }

    /**
     * Final so subclasses cannot bypass the wrapper; the toggle runs first, so the caller's
     * listener already sees the new isExpanded value.
     */
    final override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener { view ->
            if (expandable) {
                if (isExpanded) {
                    collapse()
                } else {
                    expand()
                }
            }
            onClickListener?.onClick(view)
        }
    }

    /**
     * The arrow rotation is animated over 250 ms, with 0 degrees for collapsed and 180 for
     * expanded.
     */
    open fun collapse() {
        isExpanded = false
        expandableContentView.setVisibility(View.GONE)
        expandButton.animate().rotation(0f).setDuration(250).start()
    }

    open fun expand() {
        isExpanded = true
        expandableContentView.setVisibility(View.VISIBLE)
        expandButton.animate().rotation(180f).setDuration(250).start()
    }


    fun hidePromotion() {
        promotionTagView.setVisibility(View.GONE)
        promotionMessageView.setVisibility(View.GONE)
    }

    fun showPromotion(colorCode: String, link: String?, displayText: List<String?>) {
        promotionTagView.setVisibility(View.VISIBLE)
        promotionMessageView.setVisibility(View.VISIBLE)

        // With two or more entries, the first is the tag and the second the message, and the rest
        // are ignored; with one, only the tag text is set; with none, both views show their
        // previous text.
        if (displayText.size >= 2) {
            promotionTagView.setText(
                displayText[0]
            )
            promotionMessageView.setText(
                displayText[1]
            )
            // Clears a link handler left from an earlier bind, so a promotion without a link is
            // not clickable.
            promotionMessageView.setOnClickListener(null)
            promotionMessageView.isClickable = false
            if (!link.isNullOrEmpty()) {
                val arrow = promotionMessageView.getContext().getString(
                    StringResources.icon_common_right
                )
                // The right-arrow glyph uses the icon font from assets and the message's line
                // height, and is appended after the message text.
                val builder = SpannableStringBuilder(arrow)
                builder.setSpan(
                    AlignedTypefaceSpan(
                        arrow, Typeface.createFromAsset(
                            promotionMessageView.getContext().getAssets(), "fonts/iconEditor.ttf"
                        ), promotionMessageView.getLineHeight()
                    ), 0, arrow.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                promotionMessageView.append(builder)
                promotionMessageView.setOnClickListener(ActionClickListener(0, link, promotionMessageView))
            }
        } else if (!displayText.isEmpty()) {
            promotionTagView.setText(displayText[0])
        }

        val color = colorCode
        // An invalid color code leaves the earlier tag background and message color in place.
        if (ColorCheck.isValidColor(color)) {
            promotionTagView.setBackgroundColor(Color.parseColor(color))
            promotionMessageView.setTextColor(Color.parseColor(color))
        }
    }

    fun setIsExpandable(isExpandable: Boolean) {
        expandable = isExpandable
        if (expandable) {
            expandButton.setVisibility(View.VISIBLE)
        } else {
            expandButton.setVisibility(View.GONE)
            // Turning expansion off also collapses the row, so the content cannot stay open with
            // no arrow to close it.
            collapse()
        }
    }


}
