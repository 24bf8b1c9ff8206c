/*
 * Fragment that loads the member's VIP data on view creation and fills the name, birthday and
 * e-mail fields, hiding the loading view once the call ends either way. Save shows a loading
 * dialog and sends the three fields as a map. The result flows through VipInfoLoader and
 * MemberDataSaveMapper into BindingObserver, which closes the dialog, chooses between the gift
 * dialog and a toast, and finishes the activity. All subscriptions go into one CompositeDisposable
 * that is cleared in onDestroyView, so a call still running when the view goes away delivers
 * nothing.
 */
package com.torlanix.brivanor.memberbinding

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.dialog.MemberPresentDialog
import app.memberbinding.DateSetListener
import app.memberbinding.FinishActivityAction
import app.memberbinding.FinishActivityFallbackAction
import app.memberbinding.HideViewRunnable
import app.memberbinding.LoadingDialogShower
import app.memberbinding.MemberDataSaveMapper
import app.memberbinding.NestedHideViewRunnable
import app.memberbinding.VipInfoLoader
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import com.google.android.exoplayer2.RxSchedulers
import com.torlanix.R
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import com.torlanix.event.BrivaNorSettingDatePicker
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subscribers.DisposableSubscriber
import shopmodule.ModuleType

/**
 * The member's VIP profile form (name, birthday by year and month, e-mail): filled from the
 * server, saved to it; after a save the member's data is read again and kept, then the open-card
 * gift is checked and shown before the screen closes.
 */
class MemberBindingFragment : Fragment() {

    lateinit var loadingView: View
    /**
     * These lateinit fields are set in onViewCreated and read by the outside helpers and
     * BindingObserver, so none of them may be touched before the view exists.
     */
    lateinit var loadingDialogHelper: LoadingDialogHelper
    lateinit var nameInput: EditText
    lateinit var emailInput: EditText
    lateinit var birthdayPicker: BrivaNorSettingDatePicker
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.member_binding_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.member_binding_title)
        loadingDialogHelper = LoadingDialogHelper(requireContext())
        loadingView = view.findViewById(R.id.member_binding_loading)
        nameInput = view.findViewById(R.id.member_binding_name_input)
        emailInput = view.findViewById(R.id.member_binding_email_input)
        birthdayPicker = view.findViewById(R.id.member_binding_birthday_picker)
        birthdayPicker.editText.setOnClickListener { pickBirthday() }
        view.findViewById<View>(R.id.member_binding_save_button).setOnClickListener { save() }

        // With the LocationMember module on, the request is sent with ignoreGender true.
        val ignoreGender = AppConfig.isModuleEnabled(ModuleType.LocationMember)
        // A response with no datum or no VIP info leaves the fields as they are but still hides
        // the loading view.
        disposables.add(RxSchedulers.ioToMain(TorlaNixApiClient.memberService.getVipInfo(AppConfig.getShopId(), ignoreGender))
            .subscribe({ root ->
                root.datum?.vipMemberInfo?.let {
                    nameInput.setText(it.fullName)
                    birthdayPicker.editText.setText(it.birthday)
                    emailInput.setText(it.email)
                }
                // The hide is posted to the loading view's message queue instead of running
                // inline.
                loadingView.post(HideViewRunnable(this))
            }, {
                ErrorHandler.handleError(it)
                loadingView.post(HideViewRunnable(this))
            }))
    }

    /** Opens the date picker on the field's year and month (1990-1 when empty). */
    private fun pickBirthday() {
        // Parts that are not numbers are dropped, so "1985-07-15" gives year 1985 and month index
        // 6.
        val parts = birthdayPicker.editText.text.toString().split("-").mapNotNull { it.toIntOrNull() }
        val year = parts.getOrNull(0) ?: 1990
        // DatePickerDialog counts months from 0, so the field's month is lowered by one, and the
        // day always starts at 1.
        val month = (parts.getOrNull(1) ?: 1) - 1
        DatePickerDialog(requireContext(), DateSetListener(birthdayPicker), year, month, 1).show()
    }

    private fun save() {
        // The loading dialog goes up before the request, and onNext, onError and onComplete in
        // BindingObserver each dismiss it.
        LoadingDialogShower(this).show()
        // The keys are the field names sent to the server, and the values are sent exactly as
        // typed, with no checks here.
        val fields = mapOf(
            "FullName" to nameInput.text.toString(),
            "Birthday" to birthdayPicker.editText.text.toString(),
            "Email" to emailInput.text.toString()
        )
        // The order matters: the update's result goes to VipInfoLoader, its output feeds
        // MemberDataSaveMapper, and BindingObserver receives whatever that emits.
        disposables.add(RxSchedulers.ioToMain(TorlaNixApiClient.memberService.updateMemberBinding(AppConfig.getShopId(), fields))
            .flatMap(VipInfoLoader<ReturnCode, Flowable<VipMemberDataRoot>>(this))
            .flatMap(MemberDataSaveMapper(this))
            .subscribeWith(BindingObserver(this)))
    }

    override fun onDestroyView() {
        // clear disposes the subscriptions but leaves the container usable when a new view is
        // created.
        disposables.clear()
        super.onDestroyView()
    }

    /** The end of a save: the open-card gift when the member has one, then the screen closes. */
    class BindingObserver(@JvmField val fragment: MemberBindingFragment) : DisposableSubscriber<Any?>() {
        /**
         * t is cast to MemberPresentValidation without a check, so any other emitted type throws
         * here.
         */
        override fun onNext(t: Any?) {
            fragment.loadingDialogHelper.dialog.dismiss()
            val activity = fragment.requireActivity()
            val present = (t as MemberPresentValidation).data
            // The gift dialog shows only when data exists and isPresent is true, and the activity
            // then finishes through the FinishActivityAction given to it. Otherwise a saved toast
            // shows and the activity finishes at once.
            if (present != null && present.isPresent) {
                MemberPresentDialog.showMemberPresentDialog(activity, present.title, present.message, true, FinishActivityAction(activity))
            } else {
                Toast.makeText(activity, R.string.member_binding_saved, Toast.LENGTH_SHORT).show()
                FinishActivityAction(activity).invoke()
            }
            // Disposing after the first item means any later emissions are ignored.
            dispose()
        }

        override fun onError(e: Throwable) {
            fragment.loadingDialogHelper.dialog.dismiss()
            // Unlike the other paths, this one also hides the loading view, through a runnable
            // built on this observer, before reporting the error and running the fallback finish.
            fragment.loadingView.post(NestedHideViewRunnable(this))
            ErrorHandler.handleError(e)
            FinishActivityFallbackAction(fragment.requireActivity()).invoke()
        }

        /** A refused save ends here, its error dialog shown by VipInfoLoader. */
        override fun onComplete() {
            fragment.loadingDialogHelper.dialog.dismiss()
        }
    }

    /** The spinner dialog shown while a save runs. */
    class LoadingDialogHelper(context: Context) {
        @JvmField
        val dialog: AlertDialog = AlertDialog.Builder(context).setView(ProgressBar(context)).setCancelable(false).create()
    }
}
