/*
 * Serializable payload for one tracked UI event. cmd is set by both constructors, and the
 * remaining strings hold button state, source page, chosen common words, post id and business
 * type. Setters return this so calls chain after construction, e.g. new BuriedPointBean(101,
 * "1").setPageFrom("im"). Any string never set reads back as null.
 */
package ca.jalvabex.android.im.api.model;

import java.io.Serializable;

public class BuriedPointBean implements Serializable {

	public BuriedPointBean(int cmd) {
		this.cmd = cmd;
	}

	public BuriedPointBean(int cmd, String buttonStatus) {
		this.cmd = cmd;
		this.buttonStatus = buttonStatus;
	}

	/**
	 * buttonStatus : 1
	 * pageFrom : im
	 * cmd : 101
	 * postID :
	 * commonWords :
	 */
	private String buttonStatus;
	private String pageFrom;
	private int    cmd;
	private String commonWords;
	private String postID;
	private String businessType;


	public String getButtonStatus() {
		return buttonStatus;
	}

	public BuriedPointBean setButtonStatus(String buttonStatus) {
		this.buttonStatus = buttonStatus;
		return this;
	}

	public String getPageFrom() {
		return pageFrom;
	}

	public BuriedPointBean setPageFrom(String pageFrom) {
		this.pageFrom = pageFrom;
		return this;
	}

	public int getCmd() {
		return cmd;
	}

	public BuriedPointBean setCmd(int cmd) {
		this.cmd = cmd;
		return this;
	}

	public String getCommonWords() {
		return commonWords;
	}

	public BuriedPointBean setCommonWords(String commonWords) {
		this.commonWords = commonWords;
		return this;
	}


	public String getBusinessType() {
		return businessType;
	}

	public String getPostID() {
		return postID;
	}

	public BuriedPointBean setBusinessType(String businessType) {
		this.businessType = businessType;
		return this;
	}

	public  BuriedPointBean setPostID(String postID) {
		this.postID = postID;
		return this;
	}
}
