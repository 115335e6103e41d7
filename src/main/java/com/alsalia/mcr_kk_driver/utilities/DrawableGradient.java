/*
 * Builds a rounded rectangle with a top-to-bottom linear gradient and a chainable setter for
 * transparency given as a percentage.
 */
package com.alsalia.mcr_kk_driver.utilities;

import android.graphics.drawable.GradientDrawable;

public class DrawableGradient extends GradientDrawable {
	
	public DrawableGradient(int[] color, int roundrate) {

		super(Orientation.TOP_BOTTOM, color);
		try {
			this.setShape(GradientDrawable.RECTANGLE);
			this.setGradientType(GradientDrawable.LINEAR_GRADIENT);
			this.setCornerRadius(roundrate);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public DrawableGradient SetTransparency(int Transparency) {
		// Converts percent to alpha; 0 gives 255 (opaque), 100 gives 0, and 50 gives 255-127=128.
		this.setAlpha(255-((Transparency * 255) / 100));
		return this;
	}


}
