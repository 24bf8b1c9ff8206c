/*
 * Shows the phone number entry for third-party registration. onCreateView builds a
 * CountryCodeInputRepository for the current shop, a PhoneNumberInputPresenter over it, and a
 * PhoneNumberInputMvpView over the inflated container. It then attaches the view to the presenter
 * and passes country changes to a CountryPhoneSubmitListener. The next-step button clears the view
 * and asks the presenter to submit. onPause stops the input view and onResume refreshes it, and
 * both rely on onCreateView having run.
 */
package com.torlanix.module.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.torlanix.nineyirouter.routeargs.argsgen.LoginThirdPartyPhoneVerifyFragmentArgs
import app.rx.CompositeDisposableHelper
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.dialog2.CountryPhoneSubmitListener
import login.bridge.LoginLayoutIds as LoginLayouts
import login.bridge.LoginResourceIds as LoginIds
import navargs.RouteArgsLazy as LazyArgs
import app.login.countrycode.CountryCodeInputRepository
import app.login.countrycode.CountryCodePresenter
import app.login.countrycode.PhoneNumberInputMvpView
import app.login.countrycode.PhoneNumberInputPresenter

/**
 * 第三方註冊的手機號碼輸入畫面.
 */
@Suppress("JOIN_DECLARATION_AND_ASSIGNMENT")
class LoginThirdPartyPhoneVerifyFragment : AbstractLoginFragment() {

  lateinit var mPhoneNumberInputMvpView: PhoneNumberInputMvpView
  lateinit var mPhoneNumberInputPresenter: CountryCodePresenter
  val args: LoginThirdPartyPhoneVerifyFragmentArgs by LazyArgs(LoginThirdPartyPhoneVerifyFragmentArgs::class) { requireArguments() }
  /**
   * uiScope dispatches to the main thread and is tied to job, so cancelling job cancels every
   * coroutine launched in it.
   */
  val job: CompletableJob = Job()
  val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(LoginLayouts.login_thirdparty_phonecheck_fragment, container, false)

    val phoneNumberInputViewContainer = view.findViewById<View>(LoginIds.id_thirdparty_login_phone_number_input)
    val compositeDisposableHelper = CompositeDisposableHelper()
    val activeCountry = app.login.LoginComponentProvider.get().shopId
    val phoneNumberInputRepo = CountryCodeInputRepository(
      activeCountry,
      view.context
    )
    mPhoneNumberInputPresenter = PhoneNumberInputPresenter(compositeDisposableHelper, phoneNumberInputRepo)
    // The !! throws if the layout has no phone input container.
    mPhoneNumberInputMvpView = PhoneNumberInputMvpView(mPhoneNumberInputPresenter, phoneNumberInputViewContainer!!)
    // The view is attached before the listener and the click are wired, so it is connected before
    // any callback can reach it.
    mPhoneNumberInputPresenter.attachView(mPhoneNumberInputMvpView)
    mPhoneNumberInputPresenter.setOnCountryChangedListener(CountryPhoneSubmitListener(this))

    view.findViewById<Button>(LoginIds.login_thirdparty_phoneverify_nextstep).setOnClickListener {
      // On every tap, clear runs before onSubmit.
      mPhoneNumberInputMvpView.clear()
      mPhoneNumberInputPresenter.onSubmit()
    }
    return view
  }

  override fun onPause() {
    super.onPause()
    mPhoneNumberInputMvpView.stop()
  }

  override fun onResume() {
    super.onResume()
    mPhoneNumberInputMvpView.refresh()
  }

  /** The phone entry, as app.dialog2.DispatchingClickListener's branch 0 names it. */
  fun inputViewModel(): PhoneNumberInputMvpView = mPhoneNumberInputMvpView

  /** The page's way back, as the same branch names it. */
  fun navigationViewModel(): PhoneVerifyNavigation = PhoneVerifyNavigation(this)

  /** Back from the phone entry: the login activity's own back. */
  class PhoneVerifyNavigation(private val fragment: LoginThirdPartyPhoneVerifyFragment) {
    // Goes through the activity's OnBackPressedDispatcher, so registered callbacks get the press
    // before the activity's default back handling.
    fun onBack() = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
  }

  companion object {
    @JvmField
    val clinitTrigger = 0
  }
}
