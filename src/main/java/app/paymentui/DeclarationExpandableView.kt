/*
 * Turns a declaration string into styled, clickable text. Price amounts are reformatted first, web
 * links get spans that open the URL, and e-mail addresses get spans that start a mailto send
 * intent. Both kinds of link share one blue, non-underlined style. The view class adds nothing to
 * PaymentExpandableView; only its companion's linkify is defined here.
 */
package app.paymentui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import ea.ColorRes
import app.price.format.ReplacePriceFunction
import lu.RegexReplacer
import p5.EmailClickSpan
import p5.SpanTextUtils
import p5.StyledClickSpan
import p5.UrlClickSpan
import sp.ActivityUtils

class DeclarationExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentExpandableView(context, attrs, defStyleAttr) {

    companion object Linkifier {

        fun linkify(context: Context, declaration: String): SpannableStringBuilder {
            // Stays empty if the declaration is empty or the price rewrite throws, which yields an
            // empty result with no spans.
            var formatted = ""
            if (!TextUtils.isEmpty(declaration)) {
                try {
                    formatted = RegexReplacer("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                        .replace(
                            declaration,
                            ReplacePriceFunction
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val spannable = SpannableString(formatted)
            // Applied through each StyledClickSpan so links draw in the regular blue without an
            // underline.
            val colorCall: ((TextPaint) -> Unit) = { textPaint ->
                textPaint.color = context.getColor(ColorRes.cms_color_regularBlue)
                textPaint.isUnderlineText = false
            }
            val spb = SpannableStringBuilder()
            val call: (String) -> Unit = { url ->
                ActivityUtils.openUrl(context, url, true)
            }
            try {
                // Exceptions while matching web links are swallowed, keeping any spans already
                // set, and the e-mail pass still runs.
                val matcher = SpanTextUtils.PATTERN_WEB.matcher(spannable)

                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    val url = spannable.subSequence(start, end).toString()
                    // e-mail addresses get their own span below
                    if (!SpanTextUtils.PATTERN_EMAIL.matcher(url).matches()) {
                        val clickSpan = UrlClickSpan(call, url)
                        val styledClickSpan = StyledClickSpan(clickSpan, colorCall)
                        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the range
                        // joins the span, but text at its end does not.
                        spannable.setSpan(styledClickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            } catch (e: java.lang.Exception) {

            }

            val mailClick: (String) -> Unit = { mailAddress ->
                val intent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", mailAddress, null)
                )
                try {
                    // When no app handles mailto, the exception is only logged, so the tap does
                    // nothing visible.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            try {
                // Runs after the web pass, so e-mail-shaped matches that pass skipped get their
                // own span here.
                val matcher = SpanTextUtils.PATTERN_EMAIL.matcher(spannable)

                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    val mailAdr = spannable.subSequence(start, end).toString()
                    val clickSpan = EmailClickSpan(mailClick, mailAdr)
                    val styledClickSpan = StyledClickSpan(clickSpan, colorCall)
                    spannable.setSpan(styledClickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

            } catch (e: Exception) {

            }

            // Appending to the builder carries the spans of spannable along.
            return spb.append(spannable)
        }
    }
}
