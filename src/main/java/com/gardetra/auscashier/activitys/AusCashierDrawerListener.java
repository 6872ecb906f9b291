package com.gardetra.auscashier.activitys;

import android.view.View;

/**
 * Every callback is empty, so registering this listener triggers no action.
 */
class AusCashierDrawerListener implements android.support.v4.widget.f {

	final AusCashierActivity activity;
	
	AusCashierDrawerListener(AusCashierActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a(int newState) {
		
	}

	@Override
	public void a(View drawerView) {
	}

	@Override
	public void a(View drawerView, float slideOffset) {
	}

	@Override
	public void b(View drawerView) {
	}
}
