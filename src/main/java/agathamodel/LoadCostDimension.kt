package agathamodel

/**
 * One load-time measurement: the time taken, the threshold and interval it was measured against,
 * and whether it is an interim report (the load was still running).
 */
data class LoadCostDimension(
    val costInMillis: Int,
    val thresholdMillis: Int,
    val intervalMillis: Int,
    val isInterim: Boolean,
)
