/*
 * Fragment that parses optional register-info JSON from its arguments, builds
 * BrivaNorSettingViewModel with it and asks the model to load. The model's state, loading and
 * present LiveData drive the name and birthday fields, the loading view and a toast. Save posts
 * the typed name and birthday together with the gender from the model's current state. The class
 * is open and updateBirthdayText is public, so outside callbacks can write the birthday text.
 */
package com.torlanix.brivanor.membersetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.brivanor.listener.BirthdayPickerCallback
import app.brivanor.listener.BrivaNorSettingViewModel
import app.brivanor.listener.BrivaNorSettingViewModelFactory
import app.present.PresentState
import app.routing.extras.RegisterMustFillPageInfo
import com.google.gson.Gson
import com.torlanix.R
import com.torlanix.data.model.brivanor.VipMemberPostData
import com.torlanix.event.BrivaNorSettingDatePicker
import com.torlanix.membercard.MonthYearPickerDialog
import com.torlanix.views.OptionsCheckGroup
import app.brivanor.listener.LoadingDialogCallback
import melrabex.ScreenshotAlert
import melrabex.ScreenshotDetector

/**
 * The member settings screen: the member's name and birthday from the server; the
 * birthday field opens the month-year picker, whose date goes through BirthdayPickerCallback; Save
 * sends UpdateVipMemberCoroutine, which reads the profile again; the binding entry opens the member
 * binding form (ClickActionDispatcher 0).
 */
open class BrivaNorSettingFragment : Fragment() {

    lateinit var viewModel: BrivaNorSettingViewModel
    var screenshotAlert: ScreenshotAlert? = null
    /** Watches the media store while the screen is in front; a screenshot shows [screenshotAlert]. */
    var screenshotDetector: ScreenshotDetector? = null
    lateinit var nameInput: EditText
    lateinit var birthdayPicker: BrivaNorSettingDatePicker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.member_setting_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no argument, info is null and the factory receives null; malformed JSON makes Gson
        // throw.
        val info = arguments?.getString(ARG_REGISTER_INFO)?.let { Gson().fromJson(it, RegisterMustFillPageInfo::class.java) }
        // On recreation the provider returns the existing model, so the info from the first
        // creation is the one it keeps.
        viewModel = ViewModelProvider(this, BrivaNorSettingViewModelFactory(info)).get(BrivaNorSettingViewModel::class.java)
        nameInput = view.findViewById(R.id.member_setting_name)
        birthdayPicker = view.findViewById(R.id.member_setting_birthday)
        val loadingView = view.findViewById<View>(R.id.member_setting_loading)
        birthdayPicker.editText.setOnClickListener { pickBirthday() }
        view.findViewById<View>(R.id.member_setting_save).setOnClickListener {
            // The gender comes from the model's current state, not from any field on this screen,
            // and all four check flags are sent as false.
            viewModel.save(
                VipMemberPostData(nameInput.text.toString(), birthdayPicker.editText.text.toString(), viewModel.currentState().gender),
                OptionsCheckGroup.CheckState(false, false, false, false)
            )
        }
        view.findViewById<View>(R.id.member_setting_binding).setOnClickListener(app.brivanor.listener.ClickActionDispatcher(this, 0))
        // Each state emission overwrites both fields, including any text typed but not yet saved.
        viewModel.state.observe(viewLifecycleOwner) {
            nameInput.setText(it.fullName)
            birthdayPicker.editText.setText(it.birthday)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loadingView.visibility = if (it) View.VISIBLE else View.GONE }
        // Only PresentState.Available shows the toast; every other state is ignored.
        viewModel.presentState.observe(viewLifecycleOwner) {
            if (it == PresentState.Available) Toast.makeText(requireContext(), R.string.member_setting_present, Toast.LENGTH_SHORT).show()
        }
        screenshotAlert = ScreenshotAlert(view.findViewById(R.id.member_setting_screenshot_alert))
        // A new detector is created on each view creation, with a callback object bound to this
        // fragment.
        screenshotDetector = ScreenshotDetector(requireContext(), LoadingDialogCallback(this))
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        screenshotDetector?.register()
    }

    override fun onPause() {
        super.onPause()
        // Only the detector's job is cancelled; the detector itself is kept, and onResume
        // registers it again.
        screenshotDetector?.job?.cancel()
    }

    /** The month-year picker; its date goes to the birthday field through BirthdayPickerCallback. */
    private fun pickBirthday() {
        val dialog = MonthYearPickerDialog.newInstance(0, 0)
        // The picked values are copied onto the picker view before BirthdayPickerCallback reads
        // it, so this order must stay.
        dialog.onDateSetListener = android.app.DatePickerDialog.OnDateSetListener { _, year, month, day ->
            birthdayPicker.year = year
            birthdayPicker.month = month
            birthdayPicker.day = day
            birthdayPicker.isBirthday = true
            BirthdayPickerCallback(this).onDatePicked(birthdayPicker)
        }
        dialog.show(parentFragmentManager, "MonthYearPickerDialog")
    }

    /** Writes the picked date into [editText] as the server writes it (yyyy/MM/dd). */
    fun updateBirthdayText(editText: EditText, year: Int, month: Int, day: Int, isBirthday: Boolean) {
        // Values are zero-padded: year 1990, month 7, day 3 gives "1990/07/03". The month is
        // written exactly as it is received.
        editText.setText(String.format("%04d/%02d/%02d", year, month, day))
    }

    companion object {
        /**
         * BrivaNorSettingActivity passes its intent extras straight through as arguments, so the
         * route's extras must carry the register info under this key.
         */
        const val ARG_REGISTER_INFO = "com.torlanix.nineyirouter.args.BrivaNorSettingActivity.registerMustFillPageInfo"

        @JvmField
        val clinitTrigger: Int = 0
    }
}
