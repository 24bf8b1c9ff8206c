package com.quasatra.app.androiduicore.presentation.style

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.quasatra.app.androiduicore.misc.ParameterArgumentResolver
import com.quasatra.app.androiduicore.presentation.context.DCStyleContextProvider
import com.quasatra.app.androiduicore.presentation.context.DCStyleLayoutMeta
import com.quasatra.app.androiduicore.presentation.context.LocalDCStyleLayoutContext
import com.quasatra.app.androiduicore.presentation.element.distinctContent.content.KClassLookup
import com.quasatra.app.androiduicore.ui.element.xleaf.mesh.MeshItem
import com.quasatra.app.androiduicore.ui.element.xleaf.mesh.MeshItemConfig
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.AutoSizeUnit
import com.quasatra.app.morpheus.model.valueobject.Border
import com.quasatra.app.morpheus.model.valueobject.Color
import com.quasatra.app.morpheus.model.valueobject.PercentSizeUnit
import com.quasatra.app.morpheus.model.valueobject.PixelSizeUnit
import com.quasatra.app.morpheus.model.valueobject.Radius
import com.quasatra.app.morpheus.model.valueobject.Shadow
import com.quasatra.app.morpheus.model.valueobject.Sizing
import com.quasatra.app.morpheus.model.valueobject.Spacing
import com.quasatra.app.morpheus.model.valueobject.Style
import com.quasatra.app.morpheus.model.valueobject.UnknownSizeUnit

import coil.compose.AsyncImage

import coil.request.ImageRequest

import kotlin.reflect.KProperty1

import coil.size.Dimension
import coil.size.Size

import kotlin.reflect.full.memberProperties

/**
 * Represents a Composable function for applying styles to a container element.
 *
 * @param elementType An optional identifier representing the type or category of an element.
 * @param style The style configuration.
 * @param content Composable Content inside the container.
 */
@Composable
fun DCStyleContainer(
    elementType: String? = null,
    style: Style?,
    content: @Composable () -> Unit = {},
) {
    val bgImageSrc = style?.background?.image

    // When the background image is null or empty, the plain layout is used. In that case the
    // background colour is painted, and elementType is passed to the layout meta. Neither happens
    // on the image path.
    if (!bgImageSrc.isNullOrEmpty()) {
        DCStyleImageLayout(
            imageSrc = bgImageSrc,
            style = style,
            modifier = Modifier.dcBorderAndRadiusAndShadow(
                border = style?.border,
                radius = style?.radius,
                boxShadow = style?.boxShadow
            ),
        ) {
            // The inner Box applies the border padding, so content does not overlap the border
            // line drawn around the image.
            Box(
                modifier = Modifier.borderPadding(style?.border)
            ) {
                content()
            }
        }

    } else {
        DCStyleLayout(
            elementType = elementType,
            style = style,
            content = content
        )
    }
}

/**
 * Lays out a container with a background image cropped to the container bounds.
 *
 * @param imageSrc The background image source.
 * @param style The style configuration.
 * @param modifier Modifier applied to the mesh item.
 * @param content Composable Content drawn above the image.
 */
@Composable
private fun DCStyleImageLayout(
    imageSrc: String,
    style: Style?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current

    // The image is requested at screen size
    val screenWidthPx = configuration.screenWidthDp.dp.dpToPx().toInt()
    val screenHeightPx = configuration.screenHeightDp.dp.dpToPx().toInt()

    val imageModel = ImageRequest.Builder(context)
        .data(imageSrc)
        .size(Size(Dimension.Pixels(screenWidthPx), Dimension.Pixels(screenHeightPx)))
        .build()

    // Any missing mesh bound defaults to 0. A mesh with no fields set therefore becomes a config
    // of all zeros, not null.
    val meshConfig = style?.mesh?.let { mesh ->
        val rowStart = mesh.rowStart ?: 0
        val colStart = mesh.colStart ?: 0
        val rowEnd = mesh.rowEnd ?: 0
        val colEnd = mesh.colEnd ?: 0
        MeshItemConfig(rowStart, rowEnd, colStart, colEnd)
    }

    MeshItem(modifier, meshConfig) {
        // Crop with matchParentSize fills the whole item without changing its measured size. The
        // aspect ratio is kept and any overflow is clipped.
        AsyncImage(
            model = imageModel,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        // On the image path the margin and spacing are applied inside the item, after the image
        // has already filled it. The image therefore also covers the margin area.
        Box(
            modifier = Modifier
                .dcMargin(style?.margin)
                .dcSpacing(style?.spacing)
                .dcSizing(style?.sizing)
        ) {
            content()
        }
    }
}

/**
 * Lays out a styled container and provides its layout meta to the content.
 *
 * @param elementType An optional identifier representing the type or category of an element.
 * @param style The style configuration.
 * @param content Composable Content inside the container.
 */
@Composable
private fun DCStyleLayout(
    elementType: String?,
    style: Style?,
    content: @Composable () -> Unit = {},
) {
    val border = style?.border

    val meshConfig = style?.mesh?.let { mesh ->
        val rowStart = mesh.rowStart ?: 0
        val colStart = mesh.colStart ?: 0
        val rowEnd = mesh.rowEnd ?: 0
        val colEnd = mesh.colEnd ?: 0
        MeshItemConfig(rowStart, rowEnd, colStart, colEnd)
    }

    // Modifier order matters: margin is applied before the border and background, so it stays
    // outside the painted area, and the spacing padding is applied after them, so it sits inside.
    // The border padding is added last, so content is inset by the border's edge widths on top of
    // the spacing.
    MeshItem(Modifier.dcAllStyle(style).borderPadding(border), meshConfig) {
        val parentMeta = LocalDCStyleLayoutContext.current
        // The fourth argument reads the current context again, so isBoxBlockLine always equals the
        // parent's value.
        val meta = DCStyleLayoutMeta(
            elementType,
            style?.justify,
            style?.items,
            LocalDCStyleLayoutContext.current.isBoxBlockLine
        )

        // Every constructor argument takes this element's value, or the parent's when it is null
        val propertiesByName = DCStyleLayoutMeta::class.memberProperties.associateBy { it.name }
        // Arguments are matched to the primary constructor's parameters through properties of the
        // same name. Adding a constructor parameter with no matching member property would break
        // this lookup.
        val constructor = KClassLookup.lookup(DCStyleLayoutMeta::class.java)
        val arguments = constructor.parameters.associateWith { parameter ->
            val property = ParameterArgumentResolver.propertyFor(
                parameter,
                propertiesByName
            ) as KProperty1<DCStyleLayoutMeta, *>
            // This element's value wins when it is non-null, and the parent's value is used only
            // when it is null. So unset fields such as justify or items are inherited down the
            // tree of nested containers.
            property.get(meta) ?: property.get(parentMeta)
        }

        DCStyleContextProvider(constructor.callBy(arguments)) {
            content()
        }
    }
}

/**
 * Applies border and padding styles to a Modifier.
 *
 * @param border The border configuration.
 * @return Modifier with border and padding styles applied.
 */
private fun Modifier.borderPadding(border: Border?) = this
    .then(
        Modifier.padding(getPadding(border))
    )

/**
 * Applies various styling attributes to a Modifier.
 *
 * @param style The style
 * @return Modifier with various styling attributes applied.
 */
private fun Modifier.dcAllStyle(style: Style?) = this
    .run {
        val bg = style?.background?.color
        val border = style?.border
        val radius = style?.radius
        val boxShadow = style?.boxShadow

        val spacing = style?.spacing
        val margin = style?.margin
        val sizing = style?.sizing

        // The result is chained onto the receiver, so any modifiers set earlier by the caller come
        // first.
        val m = this

        m.then(
            Modifier
                .dcMargin(margin)
                .dcBorderAndRadiusAndShadow(border, radius, boxShadow)
                .dcBackgroundColor(bg)
                .dcSpacing(spacing)
                .dcSizing(sizing)
        )
    }

/**
 * Applies a background color to a Modifier.
 *
 * @param backgroundColor The background color configuration.
 * @return Modifier with a background color applied.
 */
private fun Modifier.dcBackgroundColor(backgroundColor: Color?): Modifier {
    val color = DCStyleUtils.getColor(backgroundColor?.value, backgroundColor?.opacity)
    return this.then(Modifier.background(color))
}

/**
 * Applies border, radius, and shadow styles to a Modifier.
 *
 * @param border The border configuration.
 * @param radius The border radius configuration.
 * @param boxShadow The shadow configuration.
 * @receiver Modifier to apply the styles.
 * @return Modifier with border, radius, and shadow styles applied.
 */
private fun Modifier.dcBorderAndRadiusAndShadow(
    border: Border?,
    radius: Radius?,
    boxShadow: Shadow?,
): Modifier {

    // Only the stroke width and colour are read from the border here. Its per-side insets are
    // handled separately by getPadding.
    val (
        width,
        _,
        _,
        _,
        _,
        _,
        color
    ) = border ?: Border()

    // Radius values are read as start/end, so the corners mirror in right-to-left layouts.
    val (
        topStart,
        topEnd,
        bottomEnd,
        bottomStart
    ) = radius ?: Radius()


    val (
        offsetX,
        offsetY,
        blur,
        shadowColor
    ) = boxShadow ?: Shadow()


    val topStartRadius = CornerSize(topStart.dp)
    val topEndRadius = CornerSize(topEnd.dp)
    val bottomStartRadius = CornerSize(bottomStart.dp)
    val bottomEndRadius = CornerSize(bottomEnd.dp)

    // RoundedCornerShape takes its corners in the order topStart, topEnd, bottomEnd, bottomStart.
    // This is not the order in which the corner sizes are declared above.
    val s = RoundedCornerShape(
        topStartRadius,
        topEndRadius,
        bottomEndRadius,
        bottomStartRadius
    )

    // A single shape is shared by the shadow and the border, so both follow the same rounded
    // corners.
    val m = Modifier.customShadow(
        radius = blur.dp,
        color = DCStyleUtils.getColor(shadowColor?.value, shadowColor?.opacity),
        shape = s,
        offset = DpOffset(offsetX.dp, offsetY.dp),
        isAlphaContentClip = true
    )

    // The shadow comes before the border in the chain. The border stroke therefore draws over the
    // shadow.
    return this.then(
        m.border(
            width.dp,
            DCStyleUtils.getColor(color?.value, color?.opacity),
            s
        )
    )
}

/**
 * Applies margin styles to a Modifier.
 *
 * @param spacing The spacing configuration.
 * @return Modifier with margin styles applied.
 */
private fun Modifier.dcMargin(
    spacing: Spacing?,
): Modifier {
    var padStart = 0.dp
    var padTop = 0.dp
    var padEnd = 0.dp
    var padBottom = 0.dp

    // Only positive values are used; zero or negative values leave a side at 0 dp. The horizontal
    // and vertical values set both sides of their axis first. A positive single-side value set
    // afterwards overrides them. For example, horizontal=8 with left=2 gives start 2 dp and end 8
    // dp.
    if (spacing != null && spacing.horizontal > 0.0) {
        padStart = spacing.horizontal.dp
        padEnd = spacing.horizontal.dp
    }
    if (spacing != null && spacing.vertical > 0.0) {
        padTop = spacing.vertical.dp
        padBottom = spacing.vertical.dp
    }

    // Left maps to start and right maps to end, so in right-to-left layouts they swap sides on
    // screen.
    if (spacing != null && spacing.top > 0.0) {
        padTop = spacing.top.dp
    }
    if (spacing != null && spacing.left > 0.0) {
        padStart = spacing.left.dp
    }
    if (spacing != null && spacing.bottom > 0.0) {
        padBottom = spacing.bottom.dp
    }
    if (spacing != null && spacing.right > 0.0) {
        padEnd = spacing.right.dp
    }

    val m = Modifier.padding(
        PaddingValues(
            start = padStart,
            top = padTop,
            end = padEnd,
            bottom = padBottom
        )
    )

    return this.then(m)
}

/**
 * Applies sizing styles to a Modifier.
 *
 * @param sizing The sizing configuration.
 * @return Modifier with sizing styles applied.
 */
private fun Modifier.dcSizing(
    sizing: Sizing?,
): Modifier {
    val _sizing = sizing ?: Sizing()

    val height = _sizing.height
    val heightModifier = when (height) {
        is AutoSizeUnit -> {
            Modifier
        }

        is PixelSizeUnit -> {
            Modifier.height(height.value.dp)
        }

        is PercentSizeUnit -> {
            // A percent of 0 or less leaves the height unconstrained. A positive percent is
            // divided by 100, so 50 becomes a fraction of 0.5 of the available height. Values over
            // 100 are passed through unchanged.
            if (height.value > 0) {
                Modifier.fillMaxHeight(height.value / 100f)
            } else
                Modifier
        }

        is UnknownSizeUnit -> {
            // An unknown unit is logged and then treated as auto, so the element keeps its
            // content-driven size.
            DCLogger.log(LogLevel.Warn) {
                "[UICORE] Style UnknownSizeUnit dcSizing height = ${_sizing.height}"
            }
            Modifier
        }

        else -> Modifier
    }

    val width = _sizing.width
    val widthModifier = when (width) {
        is AutoSizeUnit -> {
            Modifier
        }

        is PixelSizeUnit -> {
            Modifier.width(width.value.dp)
        }

        is PercentSizeUnit -> {
            // This follows the same rule as height: a percent of 0 or less gives no width
            // constraint, and 25 fills 0.25 of the available width.
            if (width.value > 0) {
                Modifier.fillMaxWidth(width.value / 100f)
            } else {
                Modifier
            }
        }

        is UnknownSizeUnit -> {
            DCLogger.log(LogLevel.Warn) {
                "[UICORE] Style UnknownSizeUnit dcSizing width = ${_sizing.width}"
            }
            Modifier
        }

        else -> Modifier
    }
    // Width is applied before height. A fixed size in one axis combined with a fraction in the
    // other is resolved against the incoming constraints of each axis independently.
    val hwModifier = (Modifier
        .then(widthModifier)
        .then(heightModifier)
    )

    // With both the minimum and the maximum unspecified, these calls add no extra bound.
    val f = hwModifier
        .widthIn(min = Dp.Unspecified, max = Dp.Unspecified)
        .heightIn(min = Dp.Unspecified, max = Dp.Unspecified)

    return this.then(f)
}

/**
 * Applies spacing styles to a Modifier.
 *
 * @param spacing The spacing configuration.
 * @return Modifier with spacing styles applied.
 */
private fun Modifier.dcSpacing(
    spacing: Spacing?,
): Modifier {
    var padStart = 0.dp
    var padTop = 0.dp
    var padEnd = 0.dp
    var padBottom = 0.dp

    // These are the same precedence rules as the margin: the axis values come first, then positive
    // per-side overrides.
    if (spacing != null && spacing.horizontal > 0.0) {
        padStart = spacing.horizontal.dp
        padEnd = spacing.horizontal.dp
    }
    if (spacing != null && spacing.vertical > 0.0) {
        padTop = spacing.vertical.dp
        padBottom = spacing.vertical.dp
    }

    if (spacing != null && spacing.top > 0.0) {
        padTop = spacing.top.dp
    }
    if (spacing != null && spacing.left > 0.0) {
        padStart = spacing.left.dp
    }
    if (spacing != null && spacing.bottom > 0.0) {
        padBottom = spacing.bottom.dp
    }
    if (spacing != null && spacing.right > 0.0) {
        padEnd = spacing.right.dp
    }

    val p = PaddingValues(
        start = padStart,
        top = padTop,
        end = padEnd,
        bottom = padBottom
    )

    return this.then(Modifier.padding(p))
}

/**
 * Retrieves padding values based on a border configuration.
 *
 * @param border The border configuration.
 * @return Padding values.
 */
private fun getPadding(border: Border?): PaddingValues {
    var padStart = 0.dp
    var padTop = 0.dp
    var padEnd = 0.dp
    var padBottom = 0.dp

    // The border insets follow the margin rules: axis values first, then positive per-side
    // overrides. Zero or negative values give no inset.
    if (border != null && border.horizontal > 0.0) {
        padStart = border.horizontal.dp
        padEnd = border.horizontal.dp
    }
    if (border != null && border.vertical > 0.0) {
        padTop = border.vertical.dp
        padBottom = border.vertical.dp
    }

    if (border != null && border.top > 0.0) {
        padTop = border.top.dp
    }
    if (border != null && border.left > 0.0) {
        padStart = border.left.dp
    }
    if (border != null && border.bottom > 0.0) {
        padBottom = border.bottom.dp
    }
    if (border != null && border.right > 0.0) {
        padEnd = border.right.dp
    }

    return PaddingValues(
        start = padStart,
        top = padTop,
        end = padEnd,
        bottom = padBottom
    )
}
