/*
 * Enum with one constant, CONTRACT, whose type string matches its constant name.
 */
package com.alsalia.mcr_kk_driver.common.constants;

/**
 * Types of driver.
 */
public enum DriverType {

	CONTRACT("CONTRACT");

	private String type;

	DriverType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
