/*
 * Caches one PayTypeAdapter row's four text views and icon, along with the adapter that created
 * it.
 */
package com.gardetra.auscashier.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	final PayTypeAdapter adapter;

	TextView titleText;
	TextView typeText;
	TextView amountText;

	TextView statusText;
	ImageView iconView;

	ViewHolder(PayTypeAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
