package com.torlanix.web

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts

/**
 * A web page whose script can ask the app for a contact's phone number ([GET_CONTACTS], through the
 * system contact picker) and for the device location ([GET_LOCATION], answered by subclasses); the
 * script object is [JS_INTERFACE]. The chosen contact goes back to the page's callback; a choice
 * among several numbers comes from NotifyDialogClickListener's dialog.
 */
open class WebViewWithGetContactsJSInterfaceFragment : WebViewWithControlsFragment() {
    var contactCallback: String? = null
    var contactChoices: List<String> = emptyList()
    var chosenContact: String? = null

    /** The page URL (the start URL of the web view). */
    var mUrl: String?
        get() = startUrl
        set(value) {
            startUrl = value
            hasStartUrl = !value.isNullOrBlank()
        }

    val mPermissionHelperV2 by lazy { n3.PermissionHelperV2(requireContext()) }

    private var progressView: View? = null

    private val pickContact = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data ?: return@registerForActivityResult
        val number = requireContext().contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: return@registerForActivityResult
        onContactChosen(contactCallback, number)
    }

    fun onContactChosen(callback: String?, choice: String) {
        chosenContact = choice
        if (callback != null) getWebView()?.loadUrl("javascript:$callback(\"$choice\")")
    }

    /** The page asks for a phone number from the contacts; it comes to the page's [callback] function. */
    @JavascriptInterface
    fun GET_CONTACTS(callback: String) {
        activity?.runOnUiThread {
            contactCallback = callback
            pickContact.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
        }
    }

    /** The page asks for the device location; subclasses answer through the page's `getLocation`. */
    @JavascriptInterface
    open fun GET_LOCATION() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val webView = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        getWebView()?.addJavascriptInterface(this, JS_INTERFACE)
        val progress = ProgressBar(requireContext()).apply { visibility = View.GONE }
        progressView = progress
        return FrameLayout(requireContext()).apply {
            addView(webView)
            addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        }
    }

    override fun onDestroyView() {
        progressView = null
        super.onDestroyView()
    }

    /** The loading indicator over the page. */
    fun getProgressView(): View = progressView!!

    /** The base of this page's web clients (links go through the controls' handlers). */
    open inner class WebViewClientBase : ControlsWebViewClient()

    companion object {
        const val JS_INTERFACE = "JSInterface"
    }
}
