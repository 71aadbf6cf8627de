package ca.jalvabex.lib_net.v3.extension.annotations

import java.util.concurrent.TimeUnit

// 连接超时 读超时 写超时
@HttpRequestConfig(connectTimeOut = 100, connectTimeUnit = TimeUnit.MILLISECONDS, readTimeOut = 200, writeTimeOut = 300)
fun test() {

}
