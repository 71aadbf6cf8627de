/*
 * Constants naming where a tracked error came from, usable as the keyEvent string for
 * TrackExceptionListener.trackException and TrackExceptionBean. As interface fields they are
 * implicitly public static final. moduleName names the IM SDK module itself. Two keys sharing one
 * string value could not be told apart in reports.
 */
package ca.jalvabex.android.im.api.config;

public interface ITrackExceptionKey {
       String moduleName = "IM_SDK";  //moduleName
       String start_chat_error = "start_chat_error";
       String translateError = "translate_error";
       String saveImageError = "save_image_error";
       String recordAudioError = "record_audio_error";
       String initSdkError = "init_sdk_error";//初始化 出错
       String loginImError = "login_im_Error"; //登录IM出错
       String setAccountError = "account_set_null"; //account 对象为空
       String delete_session_data = "delete_session_data"; //删除本地对话

       //常用语相关的
       String addCommonWordsError = "add_common_words_error";
       String editCommonWordsError = "edit_common_words_error";
       String deleteCommonWordsError = "delete_common_words_error";
       String getCommonWordsError = "get_common_words_error";
       String getOrderError = "get_order_error";
       String getOrderEvaluationError = "get_order_evaluation_error";
       String sendImageError = "send_image_error";
       String sendMessageError = "send_message_error";
       String revokeMessageError = "revoke_message_error";

}
