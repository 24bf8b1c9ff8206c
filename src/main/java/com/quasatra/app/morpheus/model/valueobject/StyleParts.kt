/*
 * Value types for a style's background, border, spacing, mesh cell and sizing, decoded with
 * kotlinx.serialization. Fields missing from the input take their defaults: zero for border widths
 * and spacing sides, null for colours, and auto for sizes. Sizing's width and height go through
 * SizeUnitSerializer, which reads a size string into one of four SizeUnit cases and writes it back
 * as a string.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A style's background: a colour and an optional image. */
@Serializable
data class Background(val color: Color? = null, val image: String? = null)

/** Border line widths per side (horizontal/vertical set both sides) and colour. */
@Serializable
data class Border(
    val width: Double = 0.0,
    val horizontal: Double = 0.0,
    val vertical: Double = 0.0,
    val top: Double = 0.0,
    val right: Double = 0.0,
    val bottom: Double = 0.0,
    val color: Color? = null,
    val left: Double = 0.0,
)

/** Padding or margin per side, in dp; horizontal/vertical set both sides. */
@Serializable
data class Spacing(
    val horizontal: Double = 0.0,
    val vertical: Double = 0.0,
    val top: Double = 0.0,
    val left: Double = 0.0,
    val bottom: Double = 0.0,
    val right: Double = 0.0,
)

/** A mesh cell position of a styled element. */
@Serializable
data class MeshStyle(val rowStart: Int? = null, val colStart: Int? = null, val rowEnd: Int? = null, val colEnd: Int? = null)

/** Width and height: "auto", "12px", "50%" or anything else (unknown). */
@Serializable
data class Sizing(
    @Serializable(with = SizeUnitSerializer::class) val width: SizeUnit = AutoSizeUnit,
    @Serializable(with = SizeUnitSerializer::class) val height: SizeUnit = AutoSizeUnit,
)

/**
 * Sealed with four cases, so the when in serialize covers them all without an else branch.
 */
sealed class SizeUnit
object AutoSizeUnit : SizeUnit()
/**
 * The number in front of "px"; for example, "12px" holds 12.0.
 */
data class PixelSizeUnit(val value: Float) : SizeUnit()
data class PercentSizeUnit(val value: Float) : SizeUnit()
/**
 * The trimmed string as it was read, written back unchanged, so sizes that cannot be parsed
 * survive a round trip.
 */
data class UnknownSizeUnit(val raw: String) : SizeUnit()

object SizeUnitSerializer : KSerializer<SizeUnit> {
    override val descriptor = PrimitiveSerialDescriptor("SizeUnit", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): SizeUnit {
        // The string is trimmed first, so " 12px " reads as 12px. The match on "auto" is
        // case-sensitive: "Auto" matches no case and becomes UnknownSizeUnit("Auto").
        val raw = decoder.decodeString().trim()
        return when {
            raw == "auto" -> AutoSizeUnit
            // The part before the suffix must parse as a float, or the string falls through. For
            // example, "12.5px" gives 12.5, but "px" alone leaves an empty string, which does not
            // parse and ends up as unknown.
            raw.endsWith("px") && raw.dropLast(2).toFloatOrNull() != null -> PixelSizeUnit(raw.dropLast(2).toFloat())
            // For example, "50%" gives PercentSizeUnit(50.0); "abc%" falls to unknown.
            raw.endsWith("%") && raw.dropLast(1).toFloatOrNull() != null -> PercentSizeUnit(raw.dropLast(1).toFloat())
            else -> UnknownSizeUnit(raw)
        }
    }
    /**
     * Floats print with a decimal, so "12px" is written back as "12.0px", which reads back as the
     * same value.
     */
    override fun serialize(encoder: Encoder, value: SizeUnit) = encoder.encodeString(
        when (value) {
            AutoSizeUnit -> "auto"
            is PixelSizeUnit -> "${value.value}px"
            is PercentSizeUnit -> "${value.value}%"
            is UnknownSizeUnit -> value.raw
        }
    )
}
