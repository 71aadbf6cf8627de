/*
 * Binds the generic download callable to resource request models and byte array results, so tasks
 * can use it directly.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.download

import ca.jalvabex.android.web_frame.hybrid.resources.model.ResRequestModel

class DownLoadResourceCallableImpl(
    request: ResRequestModel,
    engineerImpl: DownloadResourceEngineer<ResRequestModel, ByteArray>
) : DownLoadResourceCallable<ResRequestModel, ByteArray>(request, engineerImpl)
