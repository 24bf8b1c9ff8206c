/*
 * Immutable value pair of a dialog type and a message type, built for verify errors. Equality,
 * hashing and the text form all use both fields.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class VerifyErrorData {
    public final ErrorState errorDialogType;
    public final ActivationFragment errorMessageType;

    public VerifyErrorData(ErrorState errorDialogType, ActivationFragment errorMessageType) {
        this.errorDialogType = errorDialogType;
        this.errorMessageType = errorMessageType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifyErrorData)) {
            return false;
        }
        VerifyErrorData that = (VerifyErrorData) other;
        // Both fields are compared with ==, by reference, so two instances are equal only when
        // they hold the very same objects.
        return this.errorDialogType == that.errorDialogType && this.errorMessageType == that.errorMessageType;
    }

    @Override
    public int hashCode() {
        ErrorState dialogType = this.errorDialogType;
        int dialogTypeHash = dialogType == null ? 0 : dialogType.hashCode();
        int errorMessageTypeHash = this.errorMessageType != null ? this.errorMessageType.hashCode() : 0;
        // A null field counts as 0. With field hashes 7 and 2, the result is 7 * 31 + 2 = 219, so
        // equal pairs always give equal hashes, as equals requires.
        return (dialogTypeHash * 31) + errorMessageTypeHash;
    }

    @Override
    public String toString() {
        return "VerifyErrorData(errorDialogType=" + this.errorDialogType + ", errorMessageType=" + this.errorMessageType + ")";
    }
}
