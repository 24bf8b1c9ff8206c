package com.torlanix.cms.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.torlanix.data.model.cms.model.data.CmsCateringReservation
import com.torlanix.data.model.cms.model.data.CmsReservationService
import common.R
import sp.ActivityUtils

/**
 * The catering reservation form of the home page: one choice per reservation service of the shop
 * (the first is chosen) and a reserve button that opens the chosen service's reservation page in
 * the app.
 */
class CmsReservationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val serviceGroup = RadioGroup(context)
    private val reserveButton = Button(context)
    private var services: List<CmsReservationService> = emptyList()

    init {
        orientation = VERTICAL
        addView(serviceGroup, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        reserveButton.setText(R.string.cms_reservation_reserve)
        reserveButton.gravity = Gravity.CENTER
        reserveButton.setOnClickListener(cms.views.ActionClickListener(this, 0))
        addView(reserveButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the module's services, the first one chosen. */
    fun setup(reservation: CmsCateringReservation) {
        services = reservation.reservationServiceList
        serviceGroup.clearCheck()
        serviceGroup.removeAllViews()
        services.forEachIndexed { index, service ->
            serviceGroup.addView(RadioButton(context).apply {
                id = index + 1
                text = service.name
            })
        }
        if (services.isNotEmpty()) serviceGroup.check(1)
    }

    /** The chosen service, or null when the shop offers none. */
    val selectedService: CmsReservationService?
        get() = services.getOrNull(serviceGroup.checkedRadioButtonId - 1)

    companion object {
        /** Opens the reservation page of [view]'s chosen service; nothing without one. */
        @JvmStatic
        fun onReserveClick(view: CmsReservationView) {
            val service = view.selectedService ?: return
            ActivityUtils.openUrl(view.context, service.reservationUrl, true)
        }
    }
}
