/*
 * Android view half of the phone login country picker. It reads the typed number, styles the
 * country code label, shows the keyboard and error states, and builds the country selection
 * dialog. Both widgets are found in the passed View during init. The label's click listener opens
 * the dialog only when the presenter holds more than one country. A row tap resets the error
 * styling, passes the CountryProfile to presenter.selectCountry and dismisses the dialog kept in
 * countryDialog.
 */
package app.login.countrycode

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogHelper
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.data.model.login.CountryProfile
import login.bridge.LoginDrawableIds
import login.bridge.LoginLayoutIds
import login.bridge.LoginResourceIds
import ea.ColorRes
import ea.CommonResIds
import app.util.LayoutInflaterProvider
import coupon.country.CountryListAdapter
import country.CountryItem

class PhoneNumberInputMvpView(
    val presenter: CountryCodePresenter,
    view: View
) : CountryCodeView {
    /**
     * Taken from the passed View in init. It is used for colors, drawables, dialogs and the input
     * method service.
     */
    private val context: Context
    private val phoneInputLayout: CustomInputTextLayout

    /**
     * Shows the "alias+code" text and is exposed as a plain Java field. Its click listener, set in
     * init, opens the country dialog.
     */
    @JvmField
    val countryCodeView: TextView

    /**
     * Last dialog shown by showCountryListDialog. The row callback and stop() dismiss it, and
     * stop() also clears the reference.
     */
    @JvmField
    var countryDialog: AlertDialog? = null

    override fun getPhoneNumber(): String {
        return phoneInputLayout.text
    }

    /**
     * The enabled look is black text with the dropdown icon in the right slot. The disabled look
     * uses the disabled color and removes every compound drawable.
     */
    override fun setCountryCodeClickable(clickable: Boolean) {
        countryCodeView.isClickable = clickable
        if (clickable) {
            countryCodeView.setTextColor(Color.BLACK)
            countryCodeView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context.getDrawable(LoginDrawableIds.ic_icon_dropdown),
                null
            )
        } else {
            countryCodeView.setTextColor(ContextCompat.getColor(context, ColorRes.phone_number_input_text_disable_color))
            countryCodeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    override fun showErrorDialog(message: String) {
        // The button listener does nothing, and the dialog title is empty.
        val onClickListener = DialogInterface.OnClickListener { _: DialogInterface?, _: Int -> }
        DialogHelper.showLoginConfirmDialog(
            context,
            "",
            message,
            onClickListener,
            null
        )
        // Lets the input layout react to the error once the dialog has been requested.
        phoneInputLayout.onErrorShown()
    }

    override fun setCountryCodeText(selectedCountryCode: String) {
        countryCodeView.text = selectedCountryCode
    }

    override fun showKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(
            phoneInputLayout,
            InputMethodManager.SHOW_FORCED
        )
    }

    override fun hideKeyboard() {
        LayoutInflaterProvider.hideKeyboard(context, phoneInputLayout)
    }

    /**
     * Marks only the country code label. The dialog's row callback restores its normal background
     * and black text.
     */
    override fun showPhoneError() {
        countryCodeView.setBackgroundResource(CommonResIds.bg_login_input_phone_error_et)
        countryCodeView.setTextColor(Color.RED)
    }

    override fun showCountryListDialog() {
        val countryProfiles = presenter.getCountryList()
        // Nothing is shown when the list is null or empty, or when no country is selected.
        // loadCountryList calls this again after a successful fetch.
        if (!countryProfiles.isNullOrEmpty()) {
            val selectedCountry = presenter.getSelectedCountry()
            if (selectedCountry != null) {
                val layoutInflater = LayoutInflater.from(context)
                val dialogView = layoutInflater.inflate(LoginLayoutIds.login_dialog_select_country, null)
                val clickListener = cms.views.ActionClickListener(this, 3)
                dialogView.findViewById<TextView>(LoginResourceIds.login_country_list_dialog_close)
                    .setOnClickListener(clickListener)
                val listView = dialogView.findViewById<RecyclerView>(LoginResourceIds.login_coutry_list_dialog_list)
                listView.setHasFixedSize(true)
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(dialogView.context)
                // Index of the selected country, or 0 when its id is not in the list. For example,
                // a selection matching the third entry gives 2, which is then passed to
                // scrollToPosition.
                val countryPosition =
                    countryProfiles.indexOfFirst { it.id == selectedCountry.id }.takeIf { it >= 0 }
                        ?: 0
                listView.setLayoutManager(layoutManager)
                val callback =
                        object : CountryProfileCallback {
                            override fun onCountrySelected(countryProfile: CountryProfile) {
                                // reset input style
                                phoneInputLayout.inputTextView.setBackgroundResource(CommonResIds.bg_login_input_phone_et)
                                phoneInputLayout.inputTextView.setTextColor(Color.BLACK)
                                phoneInputLayout.inputTextView.setTypeface(Typeface.DEFAULT)
                                countryCodeView.setBackgroundResource(CommonResIds.bg_login_input_phone_et)
                                countryCodeView.setTextColor(Color.BLACK)
                                presenter.selectCountry(countryProfile)
                                countryDialog?.dismiss()
                            }
                        }
                // The rows are CountryItems; a tapped row is handed back as its CountryProfile.
                val countryItems = countryProfiles.map {
                    // The row whose id equals the current selection is flagged as selected, and a
                    // null name becomes an empty string.
                    CountryItem(it.id, it.aliasCode, it.name ?: "", it.countryCode, it.id == selectedCountry.id)
                }
                listView.setAdapter(
                    CountryListAdapter(dialogView.context, countryItems) { item ->
                        callback.onCountrySelected(countryProfiles.first { it.id == item.id })
                    }
                )
                listView.scrollToPosition(countryPosition)
                val dialogBuilder = AlertDialog.Builder(context)
                dialogBuilder.setView(dialogView)
                // Kept so that the row callback and stop() can dismiss it.
                countryDialog = dialogBuilder.show()
            }
        }
    }

    /** Takes focus and the keyboard off the phone input. */
    fun clear() {
        phoneInputLayout.inputTextView.clearFocus()
        hideKeyboard()
    }

    /** Empties the typed number (app.dialog2.DispatchingClickListener's back branch). */
    fun reset() {
        phoneInputLayout.inputTextView.setText("")
        clear()
    }

    /** Lays the input out again after the content above it changed. */
    fun refresh() {
        phoneInputLayout.requestLayout()
    }

    /** Called when the page pauses: closes the country dialog and the keyboard. */
    fun stop() {
        countryDialog?.dismiss()
        // Cleared after dismissal, so a later callback's safe call does nothing.
        countryDialog = null
        hideKeyboard()
    }

    /**
     * Runs after countryDialog's initializer. Context is assigned first because the color lookup
     * below reads it.
     */
    init {
        context = view.context

        phoneInputLayout = view.findViewById(LoginResourceIds.id_et_phone)
        countryCodeView = view.findViewById<TextView>(LoginResourceIds.id_tv_country_code)
            .apply {
                setBackgroundResource(CommonResIds.bg_login_input_phone_et)
                setTextColor(
                    ContextCompat.getColor(
                        this@PhoneNumberInputMvpView.context,
                        ColorRes.phone_number_input_text_place_holder
                    )
                )
                // Initial look before any country is loaded: the normal background with the
                // placeholder text color.
                isClickable = false
            }

        // prepare phone input layout
        phoneInputLayout.apply {
            // Pressing Done on the keyboard reaches presenter.onSubmit() through
            // PhoneEditorActionListener.
            setOnEditListener(PhoneEditorActionListener(this@PhoneNumberInputMvpView))
            prepareInput()
        }
        countryCodeView.setOnClickListener {
            // Without a list the click is ignored. With exactly one country there is nothing to
            // choose, so no dialog opens.
            val counts = presenter.getCountryList()?.size ?: return@setOnClickListener
            if (counts == 1) {
                return@setOnClickListener
            }
            showCountryListDialog()
        }
    }
}
