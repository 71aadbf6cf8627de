/*
 * Music share payload whose fields are all copied onto the WeChat music object; only musicUrl,
 * musicDataUrl and singerName are checked there.
 */
package com.jalvabex.ca.share.core.wechat

import java.io.Serializable

class WxShareMusicData : Serializable {
    /*
     * 音乐及视频所属专辑
     */
    var albumName: String? = null

    var musicUrl: String? = null //分享原生网页（普通歌曲网页ID）
    var musicDataUrl: String? = null//歌曲数据url
    var hdAlbumThumbFilePath: String? = null//专辑缩略图
    var musicGenre: String? = null//音乐流派（分类）
    var identification: String? = null //id
    var songLyric: String? = null //歌词
    /**
     * Numeric fields default to zero and are never validated before sharing.
     */
    var issueDate: Long = 0 //发布时间
    var singerName: String? = null //演唱者
    var duration: Int = 0 //时长
}
