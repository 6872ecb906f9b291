/*
 * Drawer listener for the main activity whose four callbacks are all empty. Opening, sliding,
 * closing or a state change of the drawer therefore triggers no action.
 */
package com.gardetra.auscashier.activitys;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class AusCashierDrawerListener implements DrawerLayout.DrawerListener {

	final AusCashierActivity activity;
	
	AusCashierDrawerListener(AusCashierActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDrawerStateChanged(int newState) {
		
	}

	@Override
	public void onDrawerOpened(View drawerView) {
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
	}

	@Override
	public void onDrawerClosed(View drawerView) {
	}
}
