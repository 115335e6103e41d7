/*
 * Plain mutable bean that records who performed an action, when it happened, the actor's type and
 * id, and a URL; the string fields start as null and the id starts at 0.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

public class ActionByVO {
	
	private String actionBy;
	private String url;
	/**
	 * The date is held as text; nothing here parses it or checks its format.
	 */
	private String actionDate;
	private String actionByType;
	private long actionById;

	public String getActionBy() {
		return actionBy;
	}
	public void setActionBy(String actionBy) {
		this.actionBy = actionBy;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getActionDate() {
		return actionDate;
	}
	public void setActionDate(String actionDate) {
		this.actionDate = actionDate;
	}
	public String getActionByType() {
		return actionByType;
	}
	public void setActionByType(String actionByType) {
		this.actionByType = actionByType;
	}
	public long getActionById() {
		return actionById;
	}
	public void setActionById(long actionById) {
		this.actionById = actionById;
	}
	
}
