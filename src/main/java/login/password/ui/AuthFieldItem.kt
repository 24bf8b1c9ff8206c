package login.password.ui

import com.torlanix.data.model.login.AuthFieldType

/** A field of the reset-password multi-factor popup: its type and whether the server asks for it. */
data class AuthFieldItem(val fieldType: AuthFieldType, val isSelected: Boolean) {
    /** The field's kind, as the pop-up's submit (VerifyActionClickListener) reads it. */
    val type: AuthFieldType get() = fieldType

    /** A field the server asks for must be filled in before the submit goes on. */
    val isRequired: Boolean get() = isSelected
}
