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

    /** Shakes the field sideways; [listener] hears when the shake ends. */
    fun startAnimation(listener: android.animation.Animator.AnimatorListener) {
        val distance = 8 * resources.displayMetrics.density
        android.animation.ObjectAnimator.ofFloat(this, "translationX", 0f, distance, -distance, distance, -distance, 0f).apply {
            duration = 300
            addListener(listener)
            start()
        }
    }
}
