/*
 * Dialog callback that marks on the fragment whether the saved code is non-empty, then calls
 * refreshDrateRa.
 */
package app.brivanor

import com.torlanix.brivanor.barcode.dratera.UpdateDrateRaDialog
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class DrateRaListener(
    private val host: BrivaNorFragmentV3
) : UpdateDrateRaDialog.Callback {
    override fun onCodeSaved(code: String) = host.run {
        drateRaPresent = code.isNotEmpty()
        refreshDrateRa()
    }
}
