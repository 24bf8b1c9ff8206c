package values

/** Gap (issue #22): a value an animation holds, printed by AnimatedContentHelper.appendAll. */
class AnimatedValueHolder(@JvmField val value: Any?) {
    override fun toString(): String = value.toString()
}
