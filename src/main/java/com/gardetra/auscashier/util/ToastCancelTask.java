/*
 * Cancels the toast that ToastUtil currently holds when ToastUtil's handler runs this task.
 */
package com.gardetra.auscashier.util;

class ToastCancelTask implements Runnable {
    @Override
    public void run() {
        ToastUtil.toast.cancel();
    }
}
