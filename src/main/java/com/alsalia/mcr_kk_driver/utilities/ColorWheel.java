/*
 * Holds two six-entry palettes of hex color strings, equal in length so one index selects from
 * either.
 */
package com.alsalia.mcr_kk_driver.utilities;

public abstract class ColorWheel {

	public static String[] mColors = {
		"#2ec9ff",
		"#a2e53d",
		"#ffc626",
		"#ff5541",
		"#19d8d3",
		"#f74090"
	};
	
	public static String[] mColors2 = {
		"#2390f7",
		"#61d31c",
		"#ffab25",
		"#ff2a62",
		"#10d2b7",
		"#ff0264"
	};
		

}
