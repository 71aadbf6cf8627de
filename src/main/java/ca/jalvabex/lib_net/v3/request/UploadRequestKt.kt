/*
 * Builds an UploadRequest by running the given block on a new instance.
 */
package ca.jalvabex.lib_net.v3.request

fun createUploadFileRequest(block: (UploadRequestDsl.() -> Unit)): UploadRequest {
    val request = UploadRequest()
    block(request)
    return request
}
