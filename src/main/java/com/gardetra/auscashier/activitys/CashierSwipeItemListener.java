/*
 * Handles taps on a cashier row's swipe menu. Index 0 is the only item CashierSwipeMenuCreator
 * adds, and it opens the delete confirmation for that row's adapter entry.
 */
package com.gardetra.auscashier.activitys;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class CashierSwipeItemListener implements SwipeMenuListView.OnMenuItemClickListener {
	final CashierListActivity activity;

	CashierSwipeItemListener(CashierListActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
			// delete
			case 0:
				activity.showDeleteDialog(activity.adapter.getCard(position));
				break;
		}
		return false;
	}
}
