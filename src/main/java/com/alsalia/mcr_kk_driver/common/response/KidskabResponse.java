/*
 * Base response holding a reply's status, code and message, plus paging facts: whether this is the
 * last page and the total record count.
 */
package com.alsalia.mcr_kk_driver.common.response;

/**
 * Status fields shared by the server responses.
 */
public class KidskabResponse {

	/**
	 * The success value for status is listed in KidskabResponseConstants.
	 */
	private String status;
	private String code;
	private String message;
	private boolean lastPage;
	private long iTotalRecords;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	/**
	 * The accessor names keep the field's lowercase i, giving getiTotalRecords and
	 * setiTotalRecords.
	 */
	public long getiTotalRecords() {
		return iTotalRecords;
	}

	public void setiTotalRecords(long iTotalRecords) {
		this.iTotalRecords = iTotalRecords;
	}

}
