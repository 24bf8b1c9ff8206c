/*
 * The three kinds of weight-limit outcome form a closed set, so a when over them is exhaustive.
 * Each kind carries the limit as a string and its callbacks, and the full and next kinds also
 * carry gift names.
 */
package sf

sealed class WeightLimitAction {

    class FullLimitAction(
        val onInterrupt: () -> Unit,
        val onNext: () -> Unit,
        val limitWeightKilo: String,
        val gifts: List<String>
    ) : WeightLimitAction()

    class InterruptLimitAction(
        val limitWeightKilo: String,
        val onInterrupt: () -> Unit
    ) : WeightLimitAction()

    class NextLimitAction(
        val onNext: () -> Unit,
        val limitWeightKilo: String,
        val gifts: List<String>
    ) : WeightLimitAction()
}
