/*
 * Holds a user's id, an fcmToken string, a URL and an optional parent profile.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.net.URL;

/**
 * User account of the app.
 */
public class KidsKabUserVO {

	private long userId;
	private String fcmToken;
	/**
	 * url is a java.net.URL object, not a string.
	 */
	private URL url;
	/**
	 * parentProfileVO is null unless set, and the setter stores the reference as given, so later
	 * changes to that object are seen here.
	 */
	private KidskabParentProfileVO parentProfileVO;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getFcmToken() {
		return fcmToken;
	}

	public void setFcmToken(String fcmToken) {
		this.fcmToken = fcmToken;
	}

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	public KidskabParentProfileVO getParentProfileVO() {
		return parentProfileVO;
	}

	public void setParentProfileVO(KidskabParentProfileVO parentProfileVO) {
		this.parentProfileVO = parentProfileVO;
	}

}
