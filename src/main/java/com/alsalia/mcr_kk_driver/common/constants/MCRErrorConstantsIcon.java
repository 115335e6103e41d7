/*
 * Maps each dialog icon kind to an Android drawable resource id from the generated R class, and
 * getIcon returns that int wherever a resource id is expected.
 */
package com.alsalia.mcr_kk_driver.common.constants;

import com.alsalia.mcr_kk_driver.R;

/**
 * Icons shown in the message dialogs.
 */
public enum MCRErrorConstantsIcon {

	ALERT_ICON(R.drawable.alert_icon),
	CONFIRMATION_ICON(R.drawable.confirmation_icon),
	INFORMATION_ICON(R.drawable.information_icon),
	NETWORK_ERROR_ICON(R.drawable.network_error_icon);

	private int icon;

	MCRErrorConstantsIcon(int icon) {
		this.icon = icon;
	}

	public int getIcon() {
		return icon;
	}
}
