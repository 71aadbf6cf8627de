package com.talmetec.talmetec.view.passwordStrength

/**
 * The password rules the password screens check. No strength rule (length, character classes) is stated anywhere in
 * the app, so a password passes when it is given and is not the excluded text; a confirmation passes when it equals
 * the password it confirms.
 */
object PasswordRuleValidator {

    @JvmStatic
    fun validate(password: String?, match: String?, isConfirm: Boolean): Boolean =
        if (isConfirm) password == match
        else !password.isNullOrBlank() && password != match
}
