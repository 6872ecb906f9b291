/*
 * Opens CashierInfoActivity for a tapped cashier row, passing the matching adapter entry under the
 * "cashierinfo" extra.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CashierItemClickListener implements AdapterView.OnItemClickListener {
	final CashierListActivity activity;

	CashierItemClickListener(CashierListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is ignored and later rows map to adapter index position minus one, so tapping row
		// 3 passes entry 2. An empty list opens nothing.
		if (activity.cashierList.size() > 0 && position > 0) {
			Intent intent = new Intent(activity, CashierInfoActivity.class);
			intent.putExtra("cashierinfo", activity.adapter.getCard(position - 1));
			activity.startActivity(intent);
		}
	}
}
