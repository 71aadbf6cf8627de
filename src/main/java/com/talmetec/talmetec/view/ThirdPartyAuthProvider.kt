/*
 * Contract for a sign-in provider: one method prepares its service, the other prompts the user to
 * sign in.
 */
package com.talmetec.talmetec.view

interface ThirdPartyAuthProvider {
    fun promptSignIn()
    fun setupService()
}
