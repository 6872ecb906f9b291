/*
 * Drives paging of the balance list. Refresh resets to page 1 and load-more advances currentPage
 * by one. Both turn off showLoading and set firstPage before calling loadRecords.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.view.XListListener;

class AccountBalanceRefreshListener implements XListListener{

    final AccountBalanceDetailActivity activity;
    
	AccountBalanceRefreshListener(AccountBalanceDetailActivity activity){
        this.activity = activity;
    }  
	
    @Override
    public void onRefresh() {
    	activity.showLoading = false;
    	LogUtil.info("==================onRefresh==================");
    	activity.firstPage = true;
    	activity.currentPage = 1;
    	activity.loadRecords();
    }

    @Override
    public void onLoadMore() {
    	LogUtil.info("==================onLoadMore==================");
    	activity.showLoading = false;
    	activity.firstPage = false;
    	// Example: after page 2 was requested, this requests page 3. The counter rises before the
    	// load, whatever the load's outcome.
    	activity.currentPage = activity.currentPage + 1;
    	activity.loadRecords();
    }

}
