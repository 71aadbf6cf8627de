/*
 * Callback interface with one method that receives a code string.
 */
package com.talmetec.talmetec.view

interface OnFilledListener {
    fun onFilled(code: String)
}
