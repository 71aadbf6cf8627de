/*
 * Declares the Retrofit multipart POST calls used by FileUploadRequestImpl. Each sends parts to
 * the given URL and emits the response body as a JSONObject, and the second also sends the given
 * header map.
 */
package ca.jalvabex.lib_net.upload.impl;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface FileUploadAPI {

    //文件上传
    @Multipart
    @POST
    Observable<JSONObject> uploadFile(@Url String url, @PartMap Map<String, RequestBody> maps);

    //文件上传
    @Multipart
    @POST
    Observable<JSONObject> uploadFileWithHead(@Url String url, @PartMap Map<String, RequestBody> maps, @HeaderMap Map<String, String> heardMap);

}
