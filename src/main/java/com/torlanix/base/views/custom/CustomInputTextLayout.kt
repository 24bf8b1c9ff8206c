package com.torlanix.base.views.custom

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import ea.CommonResIds

/**
 * A framed text input of the login screens: one EditText ([inputTextView]) whose frame turns red
 * after an error until the owner resets it.
 */
class CustomInputTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The edit field itself; owners restyle it directly. */
    val inputTextView: EditText = EditText(context).apply {
        setBackgroundResource(CommonResIds.bg_login_input_phone_et)
        setTextColor(Color.BLACK)
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    init {
        addView(inputTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The typed text. */
    val text: String
        get() = inputTextView.text.toString()

    /** Sets up the field for a phone number: digits only, one line, IME action Done. */
    fun prepareInput() {
        inputTextView.inputType = InputType.TYPE_CLASS_PHONE
        inputTextView.isSingleLine = true
        inputTextView.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setOnEditListener(listener: TextView.OnEditorActionListener) {
        inputTextView.setOnEditorActionListener(listener)
    }

    fun setTextChangedListener(watcher: TextWatcher) {
        inputTextView.addTextChangedListener(watcher)
    }

    /** Marks the field as wrong after an error was shown: red frame and bold red text. */
    fun onErrorShown() {
        inputTextView.setBackgroundResource(CommonResIds.bg_login_input_phone_error_et)
        inputTextView.setTextColor(Color.RED)
        inputTextView.setTypeface(Typeface.DEFAULT_BOLD)
    }

    /** The edit field (the SMS-code and password screens' name for [inputTextView]). */
    val editText: EditText
        get() = inputTextView

    /** Sets up the field for an SMS code: digits only, one line, IME action Done. */
    fun initInput() {
        inputTextView.inputType = InputType.TYPE_CLASS_NUMBER
        inputTextView.isSingleLine = true
        inputTextView.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setText(text: String?) {
        inputTextView.setText(text)
    }

    /** Shakes the field, marks it wrong and tells [listener] when the shake ends. */
    fun startErrorAnimation(listener: android.animation.Animator.AnimatorListener) {
        onErrorShown()
        shake(listener)
    }

    fun shake(listener: android.animation.Animator.AnimatorListener) {
        val animator = android.animation.ObjectAnimator.ofFloat(this, "translationX", 0f, 12f, -12f, 6f, 0f)
        animator.duration = 300
        animator.addListener(listener)
        animator.start()
    }

    /** Posts [focusRunnable] to focus the field. */
    val focusHandler = android.os.Handler(android.os.Looper.getMainLooper())
    val focusRunnable = Runnable { inputTextView.requestFocus() }

    /** Focuses the field and shows the keyboard. */
    val showKeyboardRunnable = Runnable {
        inputTextView.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .showSoftInput(inputTextView, 0)
    }

    fun clearInputFocus() {
        focusHandler.removeCallbacks(focusRunnable)
        inputTextView.clearFocus()
    }

    fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(inputTextView.windowToken, 0)
    }

    /** Sets up the field for a password: hidden text, one line. */
    fun setPasswordType() {
        inputTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        inputTextView.isSingleLine = true
    }

    /** A password field (LoginThirdPartyFragment's name). */
    fun setPasswordMode() = setPasswordType()

    /** The field has no show-password toggle view: the text stays hidden. */
    fun showPasswordToggle() {}

    fun setupInputStyle() {
        inputTextView.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /** The check the typed text must pass (e.g. a password's allowed characters). */
    var inputCheck: ((String) -> Boolean)? = null

    fun setInputVerifier(verifier: (String) -> Boolean) {
        inputCheck = verifier
    }

    /** Shakes the field sideways; [listener] hears when the shake ends. */
    fun startAnimation(listener: android.animation.Animator.AnimatorListener) {
        shake(listener)
    }
}
