package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garravio.sdk.wallet.PasscodeSetupState

/** A keypad's digits entered so far. */
open class DigitInputViewModel : ViewModel() {
    val input = MutableLiveData("")
}

/**
 * The passcode keypads' state (`PasscodeFragment`, `PasscodeChangeFragment`): with
 * [current] set, one entry of the current passcode; otherwise the new passcode entered twice alike
 * by the built rule of [PasscodeSetupState]. A complete entry goes to [passcode].
 */
class PasscodeSettingViewModel @JvmOverloads constructor(val cardApi: CardApi<*>? = null) : DigitInputViewModel() {
    enum class Status { Input, Checking, ReadyToSet, Setting }

    val passcodeState = MutableLiveData(Status.Input)
    val cardLiveData = MutableLiveData<Any?>()
    val passcode = MutableLiveData<String?>()
    var current = false
    internal val setup = PasscodeSetupState()

    fun appendDigit(digit: String) {
        if (IsCheckingOrSettingPredicate(passcodeState.value!!)) return
        if (!current) return press(PinInput.Digit(digit.toInt()))
        val entry = input.value.orEmpty() + digit
        if (entry.length < PasscodeSetupState.LENGTH) {
            input.value = entry
        } else {
            input.value = ""
            passcode.value = entry
        }
    }

    fun removeLast() = press(PinInput.Backspace.instance)

    /** Applies one key to the new passcode's entry. */
    fun press(key: PinInput) {
        val done = setup.input(key)
        input.value = setup.entry
        if (done != null) passcode.value = done
    }

    /** The complete entry, once; null while none is waiting. */
    fun take(): String? = passcode.value?.also { passcode.value = null }

    fun updateState() {
        passcodeState.value = if (current) Status.Input else Status.ReadyToSet
    }
}
