/*
 * Posted to the UI thread after an ApiException during record loading. It performs the same
 * stopRefresh and LoadingDialog.dismiss as GatheringRecordDoneCallback.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.view.LoadingDialog;

class GatheringRecordErrorCallback implements Runnable {

        final GatheringRecordLoadTask loader;

        GatheringRecordErrorCallback(GatheringRecordLoadTask loader) {
            this.loader = loader;
        }

        @Override
        public void run() {
            loader.activity.stopRefresh();
            LoadingDialog.dismiss();
        }
    }
