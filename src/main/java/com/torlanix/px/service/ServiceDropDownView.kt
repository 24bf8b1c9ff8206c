/*
 * Shows a drop-down list of service pages over a scrim, and keeps the action bar title, the
 * adapter's highlighted row and currentServiceType in step with the chosen service. bindData must
 * run before setListener, updateSelection or selectPage, because those read the lateinit actionBar
 * and serviceList that it sets. An item click goes to selectPage, which records the type in the
 * shared SelectedServiceType, calls the caller's callback and posts a runnable. A click on the
 * Normal type is instead posted as an OpenExternalServiceAction. The action bar button opens the
 * list, or posts the runnable again if the list is already visible.
 */
package com.torlanix.px.service

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanix.px.telremex.data.ServicePageWrapper
import databinding.EcActivitySalepageListServiceDropdownLayoutBinding
import databinding.ServiceActionBarBinding
import servicedropdown.DropdownOpenRunnable as DropDownRunnable
import servicedropdown.ServiceDropdownAdapter as ServicePageAdapter
import retail.SelectedServiceType
import service.ServiceType

@StabilityInferred(parameters = 0)
class ServiceDropDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: EcActivitySalepageListServiceDropdownLayoutBinding
    private val adapter: ServicePageAdapter
    internal lateinit var actionBar: ServiceActionBarBinding
    private lateinit var serviceList: List<ServicePageWrapper>
    private var listener: ((ServicePageWrapper) -> Unit)? = null

    lateinit var currentServiceType: ServiceType

    init {
        binding = EcActivitySalepageListServiceDropdownLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )

        binding.list.layoutManager = LinearLayoutManager(context)
        adapter = ServicePageAdapter().also {
            binding.list.adapter = it
        }

        visibility = GONE
    }

    /**
     * selectPage sets the local type before the shared SelectedServiceType and then hands wrapper
     * to onSelected. It leaves adapter.selectedIndex alone, so the item-click path sets the
     * highlight before it calls here.
     */
    fun selectPage(
        wrapper: ServicePageWrapper,
        onSelected: (ServicePageWrapper) -> Unit
    ) {
        currentServiceType = wrapper.serviceType
        SelectedServiceType.update(wrapper.serviceType)
        onSelected(wrapper)
        // Throws if bindData has not yet set actionBar.
        actionBar.title.text = wrapper.label
        scheduleScroll()
    }

    private fun scheduleScroll() {
        // Posting defers the runnable until the list's queued work has run. Here the action is
        // null, while the Normal click path passes an OpenExternalServiceAction.
        binding.list.post(DropDownRunnable(this, null))
    }

    private fun getLabelForType(type: ServiceType): String {
        // Gives an empty label when no wrapper has the type, for example with an empty list or a
        // type missing from data.
        return serviceList.find { it.serviceType == type }?.label.orEmpty()
    }

    fun bindData(
        data: List<ServicePageWrapper>, selectedServiceType: ServiceType,
        actionBar: ServiceActionBarBinding,
    ) {
        currentServiceType = selectedServiceType
        serviceList = data
        actionBar.title.text = getLabelForType(selectedServiceType)
        // selectedIndex becomes -1 when the type is absent. With duplicate types the first match
        // wins.
        adapter.selectedIndex = data.indexOfFirst { it.serviceType == selectedServiceType }
        adapter.items = data
        adapter.notifyDataSetChanged()

        // The title above is written through the parameter, so the stored field is needed only by
        // later calls.
        this.actionBar = actionBar
    }

    fun updateSelection(selectedServiceType: ServiceType) {
        currentServiceType = selectedServiceType
        actionBar.title.text = getLabelForType(selectedServiceType)
        // Reads the adapter's items, which bindData set to the same list as serviceList.
        val list = adapter.items
        adapter.selectedIndex = list.indexOfFirst { it.serviceType == selectedServiceType }
        adapter.notifyDataSetChanged()
    }

    fun setListener(listener: (ServicePageWrapper) -> Unit) {
        this.listener = listener
        // Each call replaces onItemClick, so only the latest listener receives clicks.
        adapter.onItemClick = onSelected@{ index, wrapper ->
            // The Normal type goes through the banner handler once the posted runnable runs
            if (wrapper.serviceType == ServiceType.Normal) {
                OpenExternalServiceAction(this, wrapper, listener).let {
                    binding.list.post(DropDownRunnable(this, it))
                }
                // Returning early leaves selectedIndex and the title unchanged until the posted
                // action runs.
                return@onSelected
            }
            // Other types move the highlight at once. For example, clicking index 2 sets
            // selectedIndex to 2 before selectPage calls the listener.
            adapter.selectedIndex = index
            adapter.notifyDataSetChanged()
            selectPage(wrapper, listener)
        }
        binding.scrim.setOnClickListener {
            binding.root.isVisible = false
        }

        // Throws unless bindData has already set actionBar.
        actionBar.button.setOnClickListener {
            if (binding.root.isVisible) {
                scheduleScroll()
            } else {
                binding.root.isVisible = true
            }
        }
    }

    // SalePageTabsBinder's form.
    /** Binds [services] with the stored service chosen, its name in [stateBinderFactory]; [header] shows no service part. */
    fun bind(services: List<ServicePageWrapper>, stateBinderFactory: ServiceActionBarBinding, header: databinding.SalePageHeaderBinding) =
        bindData(services, retail.SelectedServiceType.current ?: service.ServiceType.Normal, stateBinderFactory)

    /** The "more" of the services' descriptions: opens the list of services with their labels. */
    fun onMoreDescriptionClicked() {
        binding.root.isVisible = true
    }
}
