/*
 * Holds the settings for one file upload. Each setter stores its argument, replacing any earlier
 * value, and returns the same instance so that calls can be chained.
 */
package ca.jalvabex.lib_net.v3.request

import java.io.File

class UploadRequest : UploadRequestDsl {
    var urlPath: String = ""
    /**
     * The header, query and body maps stay null until the matching add call runs.
     */
    var bodyMap: Map<String, String>? = null
    var headerMap: Map<String, String>? = null
    var queryMap: Map<String, String>? = null
    /**
     * Starts as an empty list, so a request with no uploadFiles call carries no files; uploadFiles
     * replaces the list rather than adding to it.
     */
    var files: List<File> = mutableListOf()
    
    override fun addHeaderMap(headers: Map<String, String>): UploadRequest {
        headerMap = headers
        return this
    }

    override fun addQueryMap(queryMap: Map<String, String>): UploadRequest {
        this.queryMap = queryMap
        return this
    }

    override fun addBodyMap(bodyMap: Map<String, String>): UploadRequest {
        this.bodyMap = bodyMap
        return this
    }

    override fun urlPath(urlPath: String): UploadRequest {
        this.urlPath = urlPath
        return this
    }

    override fun uploadFiles(files: List<File>): UploadRequest {
        this.files = files
        return this
    }
}
