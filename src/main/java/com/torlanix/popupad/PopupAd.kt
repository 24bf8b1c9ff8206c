package com.torlanix.popupad

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callbacks.DeepLinkHandler2
import com.torlanix.R
import imageloader.ImageLoaderHelper

/**
 * The pop-up ad dialog. Its argument "arg_popup_ad_data" is the [PopupAdWrapper] to show: image,
 * title, summary and a button that opens the ad's link; the close button only dismisses.
 */
class PopupAd : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.main_popup_ad, container, false)
        val ad = requireArguments().getParcelable<PopupAdWrapper>("arg_popup_ad_data") ?: PopupAdWrapper()
        view.findViewById<TextView>(R.id.popup_ad_title).text = ad.title
        view.findViewById<TextView>(R.id.popup_ad_summary).text = ad.summary
        val image = view.findViewById<ImageView>(R.id.popup_ad_image)
        ImageLoaderHelper.getInstance(requireContext()).load(image, ad.imageUrl)
        view.findViewById<Button>(R.id.popup_ad_button).apply {
            text = ad.buttonText
            visibility = if (ad.link.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener(dratera.DialogButtonClickListener(this@PopupAd, 1))
        }
        view.findViewById<View>(R.id.popup_ad_close).setOnClickListener { dismiss() }
        return view
    }

    /** The ad this dialog shows (dratera.DialogButtonClickListener's pop-up ad branch). */
    fun getPopupAdHolder(): PopupAdHolder =
        PopupAdHolder(requireArguments().getParcelable<PopupAdWrapper>("arg_popup_ad_data") ?: PopupAdWrapper())

    /** Records that the ad's link was opened ([label] names the ad). */
    fun trackOpenLink(label: String?) {
        android.util.Log.i("PopupAd", "open link $label")
    }

    /** Holds the shown ad. */
    class PopupAdHolder(val popupAdWrapper: PopupAdWrapper)
}
