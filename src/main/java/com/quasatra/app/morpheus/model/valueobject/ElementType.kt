/*
 * Links each element kind to the kotlinx serializer for its model class, so a kind name can select
 * the matching serializer.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.KSerializer

/**
 * The serializer type is `out ElementModel`, so each constant can hold its own subclass's
 * serializer.
 */
enum class ElementType(val serializer: KSerializer<out ElementModel>) {

    QRCode(QRCodeElementModel.serializer()),
    Row(RowElementModel.serializer()),
    Box(BoxElementModel.serializer()),
    Column(ColumnElementModel.serializer()),
    MeshArea(MeshAreaElementModel.serializer()),

    Text(TextElementModel.serializer()),

    Image(ImageElementModel.serializer()),
    Icon(IconElementModel.serializer()),
    Link(LinkElementModel.serializer()),
    Input(InputElementModel.serializer()),
    Button(ButtonElementModel.serializer()),
    Video(VideoElementModel.serializer()),
    Grid(GridElementModel.serializer()),
    Tooltip(TooltipElementModel.serializer()),
    Form(FormElementModel.serializer()),

    Dropdown(DropdownElementModel.serializer()),
    Carousel(CarouselElementModel.serializer()),
    ScrollBox(ScrollBoxElementModel.serializer()),
    Tab(TabElementModel.serializer()),
    WebView(WebViewElementModel.serializer()),

    Select(SelectElementModel.serializer()),


    ;


    companion object {

        fun fromString(value: String?): ElementType? {
            // A null input returns null. A name that does not exactly match a constant, including
            // by case, makes valueOf throw IllegalArgumentException instead.
            return value?.let { valueOf(it) }
        }
    }
}
