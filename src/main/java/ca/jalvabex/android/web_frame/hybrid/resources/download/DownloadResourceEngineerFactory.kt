/*
 * Supplies the OkHttp-backed engineer for resource requests; every get call creates a new,
 * separate instance.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.download

import ca.jalvabex.android.web_frame.hybrid.resources.model.ResRequestModel

class DownloadResourceEngineerFactory:DownloadResourceEngineer.Factory<ResRequestModel, ByteArray>{
    override fun get(): DownloadResourceEngineer<ResRequestModel, ByteArray> {
        return DownloadResourceEngineerImpl()
    }
}
