/*
 * The phone input is built entirely in code, with no layout inflation. A row holds the
 * dialling-code text and a phone-type EditText whose keyboard action is Done, and a hidden error
 * line sits under the row. bindCountryList shows the selected country's code with a "+" and
 * replaces both listeners on each call, so the latest country list and handlers win. The
 * companion's static helpers take the view as a parameter, so code outside the class can open the
 * country list or handle Done.
 */
package com.torlanix.module.coupon.uiv2.transfer.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.util.LayoutInflaterProvider
import com.torlanix.R
import coupon.country.CountryListDialog
import coupon.country.PhoneInputClickListener
import coupon.country.PhoneInputEditorActionListener
import coupon.transfer.ui.CountrySelectionHandler
import coupon.transfer.ui.PhoneSubmitAction
import country.CountryItem

/**
 * The coupon transfer's phone input: the chosen country's dialling code (a tap opens the country
 * list), the number, and an error line under them.
 */
class PhoneInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val codeView = TextView(context)
    val editText = EditText(context)
    private val errorView = TextView(context)

    init {
        orientation = VERTICAL
        val row = LinearLayout(context)
        codeView.setPadding(0, 0, 24, 0)
        row.addView(codeView)
        editText.inputType = InputType.TYPE_CLASS_PHONE
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.setHint(R.string.coupon_transfer_page_hint)
        // Width 0 with weight 1 lets the number field fill whatever width the code text leaves.
        row.addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(row)
        // Hidden until setErrorText gets non-empty text.
        errorView.visibility = View.GONE
        addView(errorView)
    }

    /**
     * Trimmed, so " 0912 " reads as "0912" and a field of only spaces reads as empty.
     */
    val currentInput: String get() = editText.text.toString().trim()

    fun setErrorText(text: String) {
        errorView.text = text
        // GONE, not INVISIBLE, so an empty error takes no room: setErrorText("") collapses the
        // line.
        errorView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The fragment calls this for each new value of the view model's input.
     */
    fun setInput(text: String) {
        editText.setText(text)
    }

    /** Shows the chosen country of [countries]; a code tap opens the list, the keyboard's Done submits. */
    fun bindCountryList(countries: List<CountryItem>, onSelect: CountrySelectionHandler, onSubmit: PhoneSubmitAction) {
        val selected = countries.firstOrNull { it.isSelected }
        // With no selected country the code is blank; a dialCode of "81" shows "+81".
        codeView.text = if (selected != null) "+" + selected.dialCode else ""
        codeView.setOnClickListener(PhoneInputClickListener(countries, this, onSelect))
        editText.setOnEditorActionListener(PhoneInputEditorActionListener(onSubmit, this))
    }

    companion object {
        @JvmStatic
        fun showCountryListDialog(data: List<CountryItem>, phoneInput: PhoneInputView, onSelect: CountrySelectionHandler) {
            CountryListDialog(phoneInput.context, data, onSelect).show()
        }

        /** Done submits the number (keyboard hidden) and consumes the action; other actions pass. */
        @JvmStatic
        fun handleEditorAction(callback: Function0<*>, phoneInput: PhoneInputView, actionId: Int): Boolean {
            // Returning false lets the EditText handle every other action itself.
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            // The keyboard is hidden before the callback runs, and true consumes Done.
            LayoutInflaterProvider.hideKeyboard(phoneInput.context, phoneInput)
            callback.invoke()
            return true
        }
    }
}
