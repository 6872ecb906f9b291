/*
 * Opens GatheringRecordActivity when the left title-bar button of AmountInputFragment is clicked,
 * using the fragment's host activity to start it.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;

import com.gardetra.auscashier.activitys.GatheringRecordActivity;

class GatheringRecordListener implements View.OnClickListener {
	final AmountInputFragment fragment;

	GatheringRecordListener(AmountInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.activity.openActivity(GatheringRecordActivity.class);
	}
}
