/*
 * Click handler shared by the four pay-method rows. It clears all selections, finds the tapped row
 * by reference, gives it a fixed id and saves its method string and radio id through
 * PreferenceUtil. It then passes the row to toggleChecked. ChosePayMethodConfirmListener later
 * reads the saved method string back from payTypeKey.
 */
package com.gardetra.auscashier.activitys;

import android.view.View;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.view.ChosePayItem;

/**
 * Selects one of the four pay items and stores its method string and the scanner radio id it
 * checks as a pair in preferences.
 */
class ChosePayMethodClickListener implements View.OnClickListener {

        final ChosePayMethodActivity activity;

        ChosePayMethodClickListener(ChosePayMethodActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Stays null if the clicked view is none of the four rows. In that case the selections
            // are still cleared and toggleChecked receives null.
            ChosePayItem item = null;
            activity.clearSelections();
            if (v == activity.itemBarcodePay) {
                item = activity.itemBarcodePay;
                // The ids follow the branch order: 1 barcode, 2 scan code, 3 create-and-pay, 4
                // alipay.
                item.setId(1);
                PreferenceUtil.putString(activity,
                        PreferenceUtil.payTypeKey,
                        "TENBARCODEPAY");
                // The barcode method pairs with the rb_weixin_pay radio id, and create-and-pay
                // pairs with rb_alipay.
                PreferenceUtil.putInt(activity, PreferenceUtil.payTypeCodeKey,
                        R.id.rb_weixin_pay);

            } else if (v == activity.itemScanCodePay) {
                item = activity.itemScanCodePay;
                item.setId(2);
                // Each branch writes both keys, so the method and radio id in preferences always come
                // from the same click.
                PreferenceUtil.putString(activity,
                        PreferenceUtil.payTypeKey,
                        "TENSCANCODEPAY");
                // The scan-code and alipay branches store 0 rather than a radio resource id.
                PreferenceUtil.putInt(activity, PreferenceUtil.payTypeCodeKey, 0);
            } else if (v == activity.itemCreateAndPay) {
                item = activity.itemCreateAndPay;
                item.setId(3);
                PreferenceUtil.putString(activity,
                        PreferenceUtil.payTypeKey,
                        "Createandpay");
                PreferenceUtil.putInt(activity, PreferenceUtil.payTypeCodeKey,
                        R.id.rb_alipay);
            } else if (v == activity.itemAlipay) {
                item = activity.itemAlipay;
                item.setId(4);
                PreferenceUtil.putString(activity,
                        PreferenceUtil.payTypeKey,
                        "alipay");
                PreferenceUtil.putInt(activity, PreferenceUtil.payTypeCodeKey, 0);
            }
            activity.toggleChecked(item);
        }
    }
