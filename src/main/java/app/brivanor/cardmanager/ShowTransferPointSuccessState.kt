package app.brivanor.cardmanager

/** The transfer-success event under the name its senders use. */
typealias ShowTransferPointSuccessState = ShowTransferPointSuccessPopup
