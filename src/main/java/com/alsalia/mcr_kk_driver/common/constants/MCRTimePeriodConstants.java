package com.alsalia.mcr_kk_driver.common.constants;

/**
 * Time periods of the rides. AM is the value the server sends; AFTERNOON is the text shown for the
 * other period.
 */
public enum MCRTimePeriodConstants {

	AM("AM"),
	AFTERNOON("  AFTERNOON  ");

	private String timePeriod;

	MCRTimePeriodConstants(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	public String getTimePeriod() {
		return timePeriod;
	}
}
