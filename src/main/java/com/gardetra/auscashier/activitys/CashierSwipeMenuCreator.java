/*
 * Builds the swipe menu for each cashier row with one delete entry. The entry is 90 dp wide,
 * converted to pixels through the list activity's dpToPx, and shows the delete icon.
 */
package com.gardetra.auscashier.activitys;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.gardetra.auscashier.R;

class CashierSwipeMenuCreator implements SwipeMenuCreator {
	final CashierListActivity activity;

	CashierSwipeMenuCreator(CashierListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		deleteItem.setWidth(activity.dpToPx(90));
		deleteItem.setIcon(R.drawable.ic_delete);
		menu.addMenuItem(deleteItem);
	}
}
