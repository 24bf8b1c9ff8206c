/*
 * Shows a consent popup whose HTML text is fetched through a view model built from the site id and
 * rendered in a WebView. Lifecycle order matters here. onCreate registers the observers,
 * onCreateView inflates the root that the lazy view fields read from, onViewCreated gives the
 * confirm button its disabled look, and onActivityCreated shows the progress bar and starts the
 * load. The checkbox listener is given this fragment, and positiveBtn and agreeCheckBox are public
 * so that code outside the class can reach them. Agree and close each run their callback and then
 * dismiss, and onDismiss fires dismissListener every time.
 */
package com.torlanix.brivanor.linebind

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.callbacks.ColorRes2
import app.callbacks.DrawableRes2
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import app.clicklisteners.LineBindingPrivacyRepo
import app.clicklisteners.LineBindingViewModelFactory
import app.clicklisteners.PrivacyViewModel
import config.AppConfig
import theme.StyleRes

class LineBindingPrivacyDialog : DialogFragment() {

    /**
     * The factory hands the view model a repository bound to AppConfig's site id. viewModels keeps
     * one instance per fragment across configuration changes.
     */
    private val viewModel by viewModels<PrivacyViewModel> {
        LineBindingViewModelFactory(
            LineBindingPrivacyRepo(AppConfig.getSiteId())
        )
    }

    private lateinit var rootView: View

    private val contentWebView by lazy { rootView.findViewById<WebView>(IdRes2.webview_html_content) }
    val positiveBtn by lazy { rootView.findViewById<TextView>(IdRes2.dialog_positive_btn) }
    private val closeIcon by lazy { rootView.findViewById<TextView>(IdRes2.icon_close) }
    val agreeCheckBox by lazy { rootView.findViewById<AppCompatCheckBox>(IdRes2.checkbox_agree) }
    private val progressBar by lazy { rootView.findViewById<ProgressBar>(IdRes2.progressbar) }

    var dismissListener: (() -> Unit)? = null
    var onAgreeClick: (() -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after the view exists, so the lazy progressBar can resolve against rootView.
        progressBar?.visibility = View.VISIBLE
        viewModel.loadPrivacyPolicy(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, StyleRes.CustomDialogFragment)

        // The observers use the fragment as their lifecycle owner, so values arrive only once it
        // is started, which is after onCreateView has set rootView. A true successState shows the
        // progress bar; any other value, including null, hides it.
        viewModel.successState.observe(this) {
            progressBar?.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.loadingState.observe(this) {
            // The emitted HTML is loaded as text/html in UTF-8 with a null base URL. An empty
            // string leaves the WebView unchanged.
            val html = it!!
            if (html.isNotEmpty()) {
                contentWebView.loadDataWithBaseURL(
                    null,
                    html,
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(
            LayoutRes.dialog_line_binding_confirm,
            container,
            false
        )
        positiveBtn.setOnClickListener {
            onAgreeClick?.invoke()
            dismissAllowingStateLoss()
        }
        closeIcon.setOnClickListener {
            onCancelClick?.invoke()
            dismissAllowingStateLoss()
        }
        // the confirm button only reacts once the user has agreed
        agreeCheckBox.setOnClickListener(app.clicklisteners.PrivacyCheckClickListener(this, 0))
        contentWebView.run {
            // Only the vertical scrollbar is hidden; the WebView's own scrolling behaviour is left
            // as it is.
            isVerticalScrollBarEnabled = false
        }

        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // This popup is wider than the others: 90% of the screen width, so 972 px on a 1080 px
        // screen, with the height wrapping the content.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        positiveBtn.run {
            // This runs after onCreateView, where setOnClickListener marks the button clickable.
            // Clearing the flag here is what leaves the button unresponsive at first, alongside
            // the disabled background and white text.
            isClickable = false
            background = ContextCompat.getDrawable(
                context,
                DrawableRes2.btn_disable_line_bind_positive_btn
            )
            setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.white
                )
            )
        }
    }

}
