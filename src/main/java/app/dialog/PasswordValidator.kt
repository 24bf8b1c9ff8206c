/*
 * Checks that a password's length lies within the inclusive bounds from RegexNumbers by building a
 * pattern such as ^.{8,20}$ and matching the whole string.
 */
package app.dialog

import com.torlanix.data.model.login.RegexNumbers
import java.util.regex.Pattern

object PasswordValidator {
    @JvmStatic
    fun isPasswordValid(password: String, passwordNumbers: RegexNumbers): Boolean {
        val pattern =  Pattern.compile("^.{${passwordNumbers.minNumber},${passwordNumbers.maxNumber}}$")
        return Pattern.compile(
            pattern.pattern()
        ).matcher(password).matches()
    }
}
