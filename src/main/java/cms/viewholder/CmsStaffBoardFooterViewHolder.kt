/*
 * Binds the footer row of a staff board module. Space info sets the background and padding, and
 * footerText sets the label, with a default for blank text. A tap sends the item's brandData to
 * the footer listener. The listener is also exposed so that ViewClickHandler can reach it for
 * KIND_FOOTER_TAG clicks.
 */
package cms.viewholder

import app.cms.CmsListenerHost
import android.graphics.Color
import android.view.View
import android.widget.TextView
import cms.R
import app.cms.module.CmsStaffBoardData

class CmsStaffBoardFooterViewHolder(
    itemView: View,
    onCmsStaffBoardFooterClickListener: CmsListenerHost.OnCmsStaffBoardFooterClickListener
) : CmsViewHolder(itemView) {

    private val footerView: TextView
    /**
     * Public so ViewClickHandler can read it after casting its holder to this class.
     */
    val clickListener: CmsListenerHost.OnCmsStaffBoardFooterClickListener

    init {
        clickListener = onCmsStaffBoardFooterClickListener
        footerView = itemView.findViewById(R.id.cms_staff_board_footer)
    }

    override fun bind(data: Any) {
        val fixData = data as CmsStaffBoardData
        val cmsSpaceInfo = fixData.item.cmsSpaceInfo
        if (cmsSpaceInfo != null) {
            // 背景設定
            itemView.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))

            // Defaults are 15 dp top and bottom with no side padding. Custom settings can replace
            // bottom, left and right, but there is no custom top here, so the top always stays 15
            // dp.
            var paddingTop = this.itemView.dpToPx(15f)
            var paddingRight = 0
            var paddingBottom = this.itemView.dpToPx(15f)
            var paddingLeft = 0

            // padding設定
            // 確認是否為自訂間距
            if (cmsSpaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
                val screenHeight = itemView.resources.displayMetrics.heightPixels
                val screenWidth = itemView.resources.displayMetrics.widthPixels

                // 設定模組底部間距
                if (cmsSpaceInfo.paddingBottom != null) {
                    val paddingBottomPercentInt: Int = cmsSpaceInfo.paddingBottom!!
                    // Percentages are applied with no offset, so 10 percent of a 1,080 px width
                    // gives 1080*10/100 = 108 px.
                    paddingBottom = paddingBottomPercentInt * screenHeight / 100
                }

                // 設定模組左側間距
                if (cmsSpaceInfo.paddingLeft != null) {
                    val paddingLeftPercentInt: Int = cmsSpaceInfo.paddingLeft!!
                    paddingLeft = paddingLeftPercentInt * screenWidth / 100
                }
                // 設定模組右側間距
                if (cmsSpaceInfo.paddingRight != null) {
                    val paddingRightPercentInt: Int = cmsSpaceInfo.paddingRight!!
                    paddingRight = paddingRightPercentInt * screenWidth / 100
                }
            }
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // 設定文字內容
        var text: String = fixData.item.footerText
        // isBlank also treats text made only of spaces as missing, so such text falls back to the
        // default footer text.
        if (text.isBlank()) {
            text = itemView.context.getString(R.string.staffboard_module_footer_default)
        }
        footerView.text = text

        // KIND_FOOTER_TAG makes ViewClickHandler cast this holder and data to the staff board
        // types.
        // (ViewClickHandler's other branch belongs to the member-card screen; its footer branch runs here.)
        footerView.setOnClickListener { clickListener.onCmsFooterClick(fixData.item.brandData) }

    }

    companion object {
        /**
         * ViewClickHandler compares its kind against this 0; any other kind goes to its
         * member-card branch.
         */
        internal const val KIND_FOOTER_TAG = 0
    }
}
