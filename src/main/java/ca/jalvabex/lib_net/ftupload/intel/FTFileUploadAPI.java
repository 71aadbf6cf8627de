/*
 * Declares Retrofit endpoints for multipart POST uploads to a caller-supplied URL, each emitting
 * one parsed BaseResponse2 through an RxJava Observable. The four methods differ on two points:
 * whether a header map is sent, and whether the response data is read as a String or as
 * UploadDataResult.
 */
package ca.jalvabex.lib_net.ftupload.intel;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;
import ca.jalvabex.lib_net.ftupload.base.UploadDataResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface FTFileUploadAPI {
    // 单个文件上传接口 带header 返回字符串
    @Multipart
    @POST
    Observable<BaseResponse2<String, ExtraData>> uploadFileWithHead(@Url String url, @PartMap Map<String, RequestBody> map, @HeaderMap Map<String, String> heard);
    // 单个文件上传接口 带header 返回UploadDataResult
    @Multipart
    @POST
    Observable<BaseResponse2<UploadDataResult, ExtraData>> uploadFileWithHeadApi(@Url String url, @PartMap Map<String, RequestBody> map, @HeaderMap Map<String, String> heard);
    // 单个文件上传接口 返回字符串
    @Multipart
    @POST
    Observable<BaseResponse2<String, ExtraData>> uploadFile(@Url String url, @PartMap Map<String, RequestBody> map);
    // 单个文件上传接口 返回UploadDataResult
    @Multipart
    @POST
    Observable<BaseResponse2<UploadDataResult, ExtraData>> uploadFileApi(@Url String url, @PartMap Map<String, RequestBody> map);
}
