package ca.jalvabex.android.im.compat.attachment

import java.io.Serializable

/**
 *
 * 图文聊天自定义消息数据
 * 需保证 json 字段可被 Gson 正常反序列化
 */
abstract class AttachmentData : Serializable {

}
