/*
 * Shares a song to WeChat by copying every music field onto the SDK's music-video object.
 */
package com.jalvabex.ca.share.core.wechat

import com.jalvabex.ca.share.core.ShareRequestManager
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicVideoObject

class WxShareMusicAction(requestManager: ShareRequestManager) :
	BaseWxShareAction<WxShareMusicData>(requestManager) {

	override fun createMediaObject(data: WxShareMusicData): WXMediaMessage.IMediaObject {
		val music = WXMusicVideoObject()
		music.musicUrl = data.musicUrl //普通歌曲网页ID
		music.musicDataUrl = data.musicDataUrl //歌曲源文件 MP3地址
		music.singerName = data.singerName //歌手名
		music.duration = data.duration //歌曲时长
		music.songLyric = data.songLyric //歌词
		music.hdAlbumThumbFilePath = data.hdAlbumThumbFilePath // 专辑图
		music.albumName = data.albumName //专辑名
		music.musicGenre = data.musicGenre  //单曲风格
		music.identification = data.identification//单曲歌曲编号
		music.issueDate = data.issueDate //单曲发布日期
		return music
	}

	/**
	 * Requires non-empty musicUrl, musicDataUrl and singerName; for example, a null singerName
	 * gives (0 > 0), which is false, and the share is rejected. Other fields, including duration
	 * and issue date, may stay at their defaults.
	 */
	override fun checkParams(data: WxShareMusicData): Boolean {
		return data.musicUrl?.length ?: 0 > 0
				&& (((data.musicDataUrl?.length ?: 0) > 0) && ((data.singerName?.length ?: 0) > 0))
	}
}
