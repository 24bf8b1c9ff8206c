/*
 * Describes one carousel element as an immutable, serializable value that extends ElementModel and
 * overrides its element type, properties, data source, data mapping and visibility. When it is
 * decoded with kotlinx.serialization, any field missing from the input takes the default shown, so
 * an empty element becomes a horizontal, auto-playing, looping carousel with arrows and dots at
 * the bottom inside. The display sizes and the data mapping use custom serializers instead of the
 * generated ones.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.DisplayPropSerializer
import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * Since this is a data class of vals, a changed carousel is made with copy(), and equality and
 * hashing cover every constructor field, including the overridden ones.
 */
@Serializable
data class CarouselElementModel
    (
        override val elementType: String = "Carousel",
        override val properties: String? = null,
        val scrollDirection: ScrollDirection = ScrollDirection.horizontal,
        val ratio: Double = 1.8,
        @Serializable(with = DisplayPropSerializer::class)
        val displayWidth: DisplayProp? = null,
        @Serializable(with = DisplayPropSerializer::class)
        val displayHeight: DisplayProp? = null,
        val infiniteLoop: Boolean = true,
        val autoPlay: Boolean = true,
        val autoPlayDelay: Int = 1,
        val transitionDuration: Int = 500,
        val preNextType: PreNextType = PreNextType.arrow,
        val indicatorType: IndicatorType = IndicatorType.dot,
        val indicatorPosition: IndicatorPosition = IndicatorPosition.bottomInside,
        val thumbnailType: ThumbnailType = ThumbnailType.none,
        val thumbnailPosition: ThumbnailPosition = ThumbnailPosition.bottom,
        val countInfo: CountInfoType = CountInfoType.none,
        val countInfoPosition: CountInfoPosition = CountInfoPosition.topRight,
        override val dataSource:String? = null,
        @Serializable(with = StringUnionSerializer::class)
        override val dataMapping:List<String>? = null,
        override val visible:Boolean =true
    ): ElementModel()
