package garvinor

import androidx.lifecycle.ViewModelProvider

/** The hint bar's view model, kept by the bar's activity. */
internal class CheckRadioListener(private val view: GarviNorView) : () -> GarviNorViewModel {
    override fun invoke(): GarviNorViewModel = ViewModelProvider(view.activity)[GarviNorViewModel::class.java]
}
