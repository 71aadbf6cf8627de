/*
 * Holds the share module's app id, debug flag and dialog settings. Callers fill a Builder, whose
 * values the private constructor copies, usually through Configuration.build { ... }.
 */
package com.jalvabex.ca.share

class Configuration private constructor() {
    var wxAppId: String? = null
    var isDebug: Boolean = false
    var dialogConfig: DialogConfig? = null

    class Builder {
        var wxAppId: String? = null
        var isDebug: Boolean = false
        var dialogConfig: DialogConfig? = null

        fun build(): Configuration = Configuration(this)
    }

    private constructor(builder: Builder) : this() {
        this.wxAppId = builder.wxAppId
        this.isDebug = builder.isDebug
        this.dialogConfig = builder.dialogConfig
    }

    companion object {
        /**
         * Unset Builder fields keep null or false; build { isDebug = true } changes only the flag.
         */
        fun build(block: Builder.() -> Unit): Configuration = Builder().apply(block).build()
    }
}
