/*
 * Presenter behind the phone number input: it fetches the country profile list, picks a default
 * country and tells the view what to show. attachView must be called first, because many methods
 * read the lateinit view and the first request starts there. Each successful response replaces the
 * list and the selection. After that, selectCountry changes the selection, and onSubmit hands the
 * chosen country and the typed number to the OnCountryChangedListener. Request subscriptions go
 * into the shared CompositeDisposableHelper.
 */
package app.login.countrycode

import androidx.annotation.VisibleForTesting
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.data.model.login.GetCountryProfileListResponse
import com.torlanix.retrofit.TorlaNixApiClient
import locale.LanguagePreferences
import hr.ListAccess
import io.reactivex.disposables.Disposable
import app.callbacks.composeWithScheduler
import app.rx.CompositeDisposableHelper
import app.rx.newSubscriber
import lu.StringUtils

class PhoneNumberInputPresenter(
    private val compositeDisposableHelper: CompositeDisposableHelper,
    private val phoneNumberInputRepository: CountryCodeInputRepository
) : CountryCodePresenter {

    /**
     * Receives the selected country and the typed number when onSubmit finds a selection.
     */
    interface OnCountryChangedListener {
        fun onCountryChanged(country: CountryProfile, phoneNumber: String)
    }

    private var countryProfiles: List<CountryProfile>? = null

    private var selectedCountry: CountryProfile? = null

    private var listener: OnCountryChangedListener? = null

    /**
     * Set only by markUserInteracted and never reset here. Once it is true, updateNextEnabled
     * always makes the country code label unclickable.
     */
    private var userInteracted = false

    /**
     * Reading it before attachView throws UninitializedPropertyAccessException.
     */
    private lateinit var view: CountryCodeView

    override fun getPhoneNumber(): String = view.getPhoneNumber()

    /**
     * An empty string while no country is selected.
     */
    override fun getCountryCode(): String = selectedCountry?.countryCode ?: ""

    override fun showErrorDialog(message: String) {
        view.showErrorDialog(message)
    }

    override fun attachView(view: CountryCodeView) {
        this.view = view

        val disposable: Disposable = TorlaNixApiClient.memberApi
            .getCountryProfileList(phoneNumberInputRepository.sourceId)
            .composeWithScheduler()
            .doFinally(OnCountryRequestFinishedAction(this))
            .subscribeWith(newSubscriber { it: GetCountryProfileListResponse ->
                handleCountryListResponse(it)
            })

        compositeDisposableHelper.add(disposable)
    }

    override fun getSelectedCountry(): CountryProfile? = selectedCountry

    override fun markUserInteracted() {
        userInteracted = true
    }

    override fun loadCountryList() {
        val disposable: Disposable = TorlaNixApiClient.memberApi
            .getCountryProfileList(phoneNumberInputRepository.sourceId)
            .composeWithScheduler()
            .doFinally(OnCountryRequestRetryAction(this))
            .subscribeWith(newSubscriber { it: GetCountryProfileListResponse ->
                handleCountryListResponse(it)
                // Runs after the list and selection are stored, so the dialog reads fresh data.
                // The view shows nothing when no list or selection is held.
                view.showCountryListDialog()
            })
        compositeDisposableHelper.add(disposable)
    }

    override fun onSubmit() {
        val country = selectedCountry
        // With no selection, the listener is not called and only the label's error styling
        // appears.
        if (country == null) {
            view.showPhoneError()
        } else {
            listener?.onCountryChanged(country, getPhoneNumber())
        }
    }

    override fun setOnCountryChangedListener(listener: OnCountryChangedListener) {
        this.listener = listener
    }

    /**
     * 0 stands for no selection.
     */
    override fun getSelectedCountryId(): Int = selectedCountry?.id ?: 0

    override fun selectCountry(countryProfile: CountryProfile) {
        selectedCountry = countryProfile
        // Refreshes the clickability first and then the "alias+code" label for the new choice.
        updateNextEnabled()
        updateCountryLabel()
    }

    override fun getCountryList(): List<CountryProfile>? = countryProfiles

    @VisibleForTesting
    internal fun updateNextEnabled() {
        // With userInteracted false and three countries, the result is true. Exactly one country,
        // or any earlier interaction, gives false. A null list, before any success, also gives
        // true, because null != 1.
        view.setCountryCodeClickable(!userInteracted && countryProfiles?.size != 1)
    }

    @VisibleForTesting
    internal fun handleCountryListResponse(data: GetCountryProfileListResponse) {
        // Other return codes, and null or empty data, leave the previous list and selection
        // untouched.
        if ("API0001" == data.returnCode) {
            val datas = data.data
            if (datas != null && datas.size > 0) {
                countryProfiles = datas
                // Overwrites any earlier choice, including one made through selectCountry, on
                // every successful response. The pick is the first entry whose aliasCode matches
                // the stored language code through StringUtils.equals, otherwise
                // ListAccess.getOrNull(0, datas).
                selectedCountry =
                    datas.find {
                        val currentLanguage = LanguagePreferences(phoneNumberInputRepository.context)
                            .selectedLanguageCode()
                        val language = it.aliasCode
                        StringUtils.equals(currentLanguage, language, true)
                    } ?: ListAccess.getOrNull(0, datas)
                updateCountryLabel()
            }
        }
    }

    internal fun updateCountryLabel() {
        val countryAliasCode = selectedCountry?.aliasCode ?: ""
        val countryCode = selectedCountry?.countryCode ?: ""
        // With no selection both parts are empty and the label reads "+". An alias of AB and a
        // code of 12 give "AB+12".
        view.setCountryCodeText("$countryAliasCode+$countryCode")
    }

    /** The selected country's code, id and the typed number, as the login handlers name them. */
    fun countryCode(): String = getCountryCode()
    fun areaId(): Int = getSelectedCountryId()
    fun cellPhone(): String = getPhoneNumber()
}
