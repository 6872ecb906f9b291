/*
 * Opens the detail screen for a tapped balance record by mapping the row position onto
 * activity.records and passing the chosen AuthInfo as a serializable extra.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.gardetra.auscashier.model.AuthInfo;

class AccountBalanceItemClickListener implements AdapterView.OnItemClickListener{
	
	final AccountBalanceDetailActivity activity;
	
	AccountBalanceItemClickListener(AccountBalanceDetailActivity activity){
        this.activity = activity;
    }
	@Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
		// 列表第一项是表头，数据从position 1开始
		if(activity.records.size() > 0 && position > 0){
			// Shift by one for the header row. Example: with three records, tapping position 3
			// reads index 2.
			AuthInfo info = activity.records.get(position - 1);
			Intent intent = new Intent(activity, AccountBalanceInfoActivity.class);
			Bundle bundle = new Bundle();
			// Stored under the key "model", so whatever reads it must use the same key.
			bundle.putSerializable("model", info);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
		
    }

}
