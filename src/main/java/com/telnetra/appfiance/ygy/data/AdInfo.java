/*
 * Holds version and ad settings. Phones (android*) and pads (androidPad*) each get their own show
 * flag and address, and modify and expire dates sit alongside them. Every value is text, set and
 * read through accessors with no checks or parsing.
 */
package com.telnetra.appfiance.ygy.data;

/**
 * 广告与版本设置
 */
public class AdInfo {

	private String version;
	/**
	 * The show flag is text, not a boolean; nothing here interprets it.
	 */
	private String androidShow;
	private String androidUrl;
	private String androidPadShow;
	private String androidPadUrl;
	/**
	 * Both dates are kept as raw text with no format check or comparison.
	 */
	private String modifyDate;
	private String expireDate;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAndroidShow() {
		return androidShow;
	}

	public void setAndroidShow(String androidShow) {
		this.androidShow = androidShow;
	}

	public String getAndroidUrl() {
		return androidUrl;
	}

	public void setAndroidUrl(String androidUrl) {
		this.androidUrl = androidUrl;
	}

	public String getAndroidPadShow() {
		return androidPadShow;
	}

	public void setAndroidPadShow(String androidPadShow) {
		this.androidPadShow = androidPadShow;
	}

	public String getAndroidPadUrl() {
		return androidPadUrl;
	}

	public void setAndroidPadUrl(String androidPadUrl) {
		this.androidPadUrl = androidPadUrl;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
}
