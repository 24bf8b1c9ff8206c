package com.torlanix.px.selectstore.selectarea

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The PX area choice (named by app.paymentui.ActionClickListener's area branch): keeps the
 * area picked. No route or caller in the build opens it.
 */
class SelectAreaFragment : Fragment() {
    class SelectAreaViewModel : ViewModel() {
        val selectedArea = MutableLiveData<Pair<Int, String>>()

        fun setSelectedArea(id: Int, name: String) {
            selectedArea.value = id to name
        }

        /** The city whose areas show (SalePageClickListener's city branch). */
        val selectedCity = MutableLiveData<String>()

        fun selectCity(name: String) {
            selectedCity.value = name
        }
    }

    val viewModel: SelectAreaViewModel by viewModels()

    /** The step of the area choice on show (city, then area). */
    var currentStep: AreaSelection.Step = AreaSelection.Step.City
        private set

    /** Moves the choice to [step]. */
    fun goToStep(step: AreaSelection.Step) {
        currentStep = step
    }

    /** Moves the choice back to [level] (unnamed.ViewClickHandler's branch 1: the city). */
    fun selectLevel(level: AreaSelection.Level) = goToStep(AreaSelection.Step.valueOf(level.name))
}
