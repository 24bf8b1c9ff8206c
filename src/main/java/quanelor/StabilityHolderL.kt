package quanelor

@Suppress("unused", "ktlint") internal object StabilityHolderL
