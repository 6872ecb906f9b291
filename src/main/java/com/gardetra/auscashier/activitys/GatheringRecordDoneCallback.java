/*
 * Runs on the UI thread after a record load that threw no ApiException. It ends the list refresh
 * through stopRefresh and dismisses the static LoadingDialog.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.view.LoadingDialog;

class GatheringRecordDoneCallback implements Runnable {

        final GatheringRecordLoadTask loader;

        GatheringRecordDoneCallback(GatheringRecordLoadTask loader) {
            this.loader = loader;
        }

        @Override
        public void run() {
            loader.activity.stopRefresh();
            LoadingDialog.dismiss();
        }
    }
