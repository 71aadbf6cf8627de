package ca.jalvabex.common.hybrid.plugins.impl

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback

//保存请求start插件的参数
class PluginRequestSourceRequest(val callback: OnHybridInvokeCallback?, val handleCallback: String?) {
}
