package app.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.util.ImageLoader
import com.torlanix.R
import com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment

/**
 * The member zone's big member card (MemberCardViewHolder): the card picture with
 * the barcode entry; a tap, while clicks are on, opens the member barcode dialog.
 */
class MemberCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val cardImage = ImageView(context).apply { adjustViewBounds = true }
    val barcodeView = TextView(context).apply { setText(R.string.member_card_barcode_entry) }

    init {
        addView(cardImage, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(barcodeView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        setOnClickListener {
            (context as? FragmentActivity)?.let { MemberBarCodeDialogFragment().show(it.supportFragmentManager, MemberBarCodeDialogFragment.TAG) }
        }
    }

    /** The tier's card picture from its path. */
    fun setCardImg(path: String?) {
        ImageLoader(context, R.drawable.default_member_card).displayImage(cardImage, path)
    }

    /** A bundled card picture. */
    fun setCardImg(resId: Int) {
        cardImage.setImageResource(resId)
    }

    /** Whether a tap opens the barcode dialog. */
    fun setEnableClick(enable: Boolean) {
        isClickable = enable
        isEnabled = enable
    }
}
