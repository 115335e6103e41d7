/*
 * Mutable bean describing a company: numeric id, name, code, franchise code, currency, distance
 * unit, domain URL and a map API key, each read and written through plain accessors with no
 * checks.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

public class CompanyVO {

		/**
		 * companyId is a primitive long, so an unset company reads as 0, while each string field
		 * reads as null until it is set.
		 */
		private long companyId;
        private String companyName;
        private String distanceUnit;
        private String companyCode;
        private String currency;
        private String franchiseCode;
        private String domainUrl;
        /**
         * The key is stored and returned exactly as given; nothing here validates it.
         */
        private String appGoogleMapAPIKey;
        
	public String getAppGoogleMapAPIKey() {
		return appGoogleMapAPIKey;
	}
	public void setAppGoogleMapAPIKey(String appGoogleMapAPIKey) {
		this.appGoogleMapAPIKey = appGoogleMapAPIKey;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	/**
	 * The distance unit is free text; nothing here converts distances or checks the value.
	 */
	public String getDistanceUnit() {
		return distanceUnit;
	}
	public void setDistanceUnit(String distanceUnit) {
		this.distanceUnit = distanceUnit;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getFranchiseCode() {
		return franchiseCode;
	}
	public void setFranchiseCode(String franchiseCode) {
		this.franchiseCode = franchiseCode;
	}
	public String getDomainUrl() {
		return domainUrl;
	}
	public void setDomainUrl(String domainUrl) {
		this.domainUrl = domainUrl;
	}
	public String getCompanyCode() {
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public long getCompanyId() {
		return companyId;
	}
	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}
        
}
