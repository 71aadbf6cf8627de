/*
 * Declares the chainable setters that the createUploadFileRequest block can call; each one returns
 * the concrete UploadRequest.
 */
package ca.jalvabex.lib_net.v3.request

import java.io.File

interface UploadRequestDsl {

    fun urlPath(urlPath: String): UploadRequest

    fun addHeaderMap(headers: Map<String, String>): UploadRequest

    fun addQueryMap(queryMap: Map<String, String>): UploadRequest

    fun addBodyMap(bodyMap: Map<String, String>): UploadRequest

    fun uploadFiles(files: List<File>): UploadRequest
}
