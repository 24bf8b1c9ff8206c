package com.torlanix.brivanor.barcode.dratera

/** Result of saving the carrier code. */
sealed class UpdateDrateRaState {
    object Success : UpdateDrateRaState()
    data class Error(val message: String) : UpdateDrateRaState()
}
