package com.talmetec.talmetec.fragment.dialogFragments

/** One server the debug screen can point the app at: its name and base URL. */
class EndpointOption(private val name: String, private val url: String) {
    fun name() = name

    fun url() = url
}
