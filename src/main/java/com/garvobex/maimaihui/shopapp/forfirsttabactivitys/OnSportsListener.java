/*
 * Callback carrying an item's image and start position for the add-to-cart animation.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import android.graphics.drawable.Drawable;

public interface OnSportsListener {
	public void onSportsListener(Drawable drawable, int[] start_location);
}
