/*
 * A future task for one resource download, named by the request URL and producing the downloaded
 * bytes.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.download

import ca.jalvabex.android.web_frame.hybrid.resources.model.ResRequestModel

class DownloadResourceTask(
    request: ResRequestModel,
    callable: DownLoadResourceCallable<ResRequestModel, ByteArray>
) : NamedFutureTask<ByteArray?>(request.url, callable)
