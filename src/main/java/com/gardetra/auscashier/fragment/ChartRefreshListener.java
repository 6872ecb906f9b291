/*
 * Handles the chart button of TransChartFragment by calling showDetail on the host activity. This
 * happens only when the host is a TransMoneyActicity; with any other host the click does nothing.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;

import com.gardetra.auscashier.activitys.TransMoneyActicity;

class ChartRefreshListener implements View.OnClickListener {

	final TransChartFragment fragment;

	ChartRefreshListener(final TransChartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.activity instanceof TransMoneyActicity) {
			((TransMoneyActicity) fragment.activity).showDetail();
		}
	}

}
