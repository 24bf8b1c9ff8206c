/*
 * Holds a replaceable CountDownTimer reference, which stays null until one is assigned.
 */
package quanelor

import android.os.CountDownTimer

internal class TimerHolder {
    var timer: CountDownTimer? = null
}
