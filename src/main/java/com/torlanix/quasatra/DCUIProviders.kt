/*
 * Maps the core's element and scaffold info types to composables. The element provider returns one
 * composable per info and passes container types their already built children in contents. The
 * scaffold provider composes an overlay only while its show flag is set. Both objects are handed
 * together to ProvidesDCCommonCompositionLocals by the activity that hosts the design-cloud app.
 */
package com.torlanix.quasatra

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.androiduicore.ui.element.ElementUIProvider
import com.quasatra.app.androiduicore.ui.element.leaf.DCIconInfo
import com.quasatra.app.androiduicore.ui.element.leaf.DCImageInfo
import com.quasatra.app.androiduicore.ui.element.leaf.renderDCIcon
import com.quasatra.app.androiduicore.ui.element.leaf.DCTextInfo
import com.quasatra.app.androiduicore.ui.element.leaf.renderDCImage
import com.quasatra.app.androiduicore.ui.element.leaf.renderDCText
import com.quasatra.app.androiduicore.ui.element.xleaf.DCBoxInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCButtonInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCColumnInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCGridInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCRowInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.renderColumnElement
import com.quasatra.app.androiduicore.ui.element.xleaf.renderGridElement
import com.quasatra.app.androiduicore.ui.element.xleaf.renderRowElement
import com.quasatra.app.androiduicore.ui.element.xleaf.DCLinkInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.renderBoxElement
import com.quasatra.app.androiduicore.ui.element.xleaf.renderButtonElement
import com.quasatra.app.androiduicore.ui.element.xleaf.renderLinkElement
import com.quasatra.app.androiduicore.ui.scaffold.DCBottomSheetInfo
import com.quasatra.app.androiduicore.ui.scaffold.DCDialogInfo
import com.quasatra.app.androiduicore.ui.scaffold.DCModalInfo
import com.quasatra.app.androiduicore.ui.scaffold.DCScaffoldUIInfo
import com.quasatra.app.androiduicore.ui.scaffold.DCToastInfo
import com.quasatra.app.androiduicore.ui.scaffold.ScaffoldUIProvider
import com.quasatra.app.androiduicore.ui.scaffold.DCDrawerInfo
import com.quasatra.app.androiduicore.ui.scaffold.renderDCBottomSheet
import com.quasatra.app.androiduicore.ui.scaffold.renderDCDrawer
import com.quasatra.app.androiduicore.ui.element.slot.DCDropdownInfo
import com.quasatra.app.androiduicore.ui.element.slot.renderDropdownElement
import com.quasatra.app.androiduicore.ui.element.slot.carousel.DCCarouselInfo
import com.quasatra.app.androiduicore.ui.element.slot.carousel.renderCarouselElement

/** Draws each element info with its element composable (input has none built yet). */
object DCElementUIProvider : ElementUIProvider {
    /**
     * Text, image, icon and dropdown infos ignore contents, while link, button, box, row, column
     * and grid wrap them. Any info type not matched here yields an empty composable, so it draws
     * nothing instead of throwing. A carousel whose items list is empty takes contents as its
     * pages, so three children become three pages, and a carousel with its own items keeps them
     * and drops contents.
     */
    @Suppress("NewApi")
    override fun element(info: DCElementUIInfo, contents: List<@Composable () -> Unit>): @Composable () -> Unit = when (info) {
        is DCTextInfo -> renderDCText(info)
        is DCImageInfo -> renderDCImage(info)
        is DCLinkInfo -> renderLinkElement(info, contents)
        is DCButtonInfo -> renderButtonElement(info, contents)
        is DCBoxInfo -> renderBoxElement(info, contents)
        is DCRowInfo -> renderRowElement(info, contents)
        is DCColumnInfo -> renderColumnElement(info, contents)
        is DCGridInfo -> renderGridElement(info, contents)
        is DCIconInfo -> renderDCIcon(info)
        is DCDropdownInfo -> renderDropdownElement(info)
        // A carousel bound to data gets its pages as the children.
        is DCCarouselInfo -> renderCarouselElement(if (info.items.isEmpty()) info.copy(items = contents) else info)
        else -> ({})
    }
}

/** Draws the scaffold's overlay items: their content while shown. */
object DCScaffoldUIProvider : ScaffoldUIProvider {
    /**
     * The choice rests only on the info's class, and the type string plays no part in it.
     */
    @Composable
    override fun scaffold(type: String, info: DCScaffoldUIInfo) {
        // Dialog, modal and toast call their own content directly. Bottom sheet and drawer go
        // through a render function whose returned composable is invoked at once. An info of
        // another class, or any info with show false, composes nothing.
        when (info) {
            is DCDialogInfo -> if (info.show) info.content()
            is DCModalInfo -> if (info.show) info.content()
            is DCToastInfo -> if (info.show) info.content()
            is DCBottomSheetInfo -> if (info.show) renderDCBottomSheet(info)()
            is DCDrawerInfo -> if (info.show) renderDCDrawer(info)()
        }
    }
}
