/*
 * Mutable bean describing one stored file by name, storage key, file type and a java.net.URL.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.net.URL;

public class ItenaryVO {
	
	private String fileName;
	private String awsKey;
	private String fileType;
	/**
	 * Held as java.net.URL rather than text, so the caller must build a valid URL before setting
	 * it.
	 */
	private URL url;
	
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getAwsKey() {
		return awsKey;
	}
	public void setAwsKey(String awsKey) {
		this.awsKey = awsKey;
	}
	public String getFileType() {
		return fileType;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	public URL getUrl() {
		return url;
	}
	public void setUrl(URL url) {
		this.url = url;
	}
	
	

}
