/*
 * Row input kinds; EndpointOverride selects the endpoint-picker branches.
 */
package com.talmetec.talmetec.fragment.dialogFragments

enum class InputTextType {
    EndpointOverride
}
