package values

/** A value an animation holds, printed by AnimatedContentHelper.appendAll. */
class AnimatedValueHolder(@JvmField val value: Any?) {
    override fun toString(): String = value.toString()
}
