/*
 * Holds three shared composable lambdas, each of which renders nothing.
 */
package app.coupon.compose

import androidx.compose.runtime.Composable

object WelvoNixScreenSingletons {
    val mainScreenLambda1: @Composable () -> Unit = {}
    val mainScreenLambda2: @Composable () -> Unit = {}
    val mainScreenLambda3: @Composable () -> Unit = {}
}
