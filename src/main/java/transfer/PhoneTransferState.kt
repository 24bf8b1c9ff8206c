package transfer

/** The steps of giving a coupon to another member by phone number. */
sealed class PhoneTransferState {
    object EmptyInput : PhoneTransferState()
    object InvalidFormat : PhoneTransferState()
    class AlertMessage(val message: String) : PhoneTransferState()
    /** A number that passed the check; [countryCode] is the dialling code without "+". */
    class PhoneSubmit(val countryCode: String, val phoneNumber: String) : PhoneTransferState()
    class DismissableError(val message: String) : PhoneTransferState()
    class FinishableError(val message: String) : PhoneTransferState()
    object Succeeded : PhoneTransferState()
}
