package login.password.ui

import com.torlanix.data.model.login.AuthFieldType

/** A field of the reset-password multi-factor popup: its type and whether the server asks for it. */
data class AuthFieldItem(val fieldType: AuthFieldType, val isSelected: Boolean)
