/*
 * Shows a failed withdrawal by reading the failure flag and card number from the host activity's
 * launch intent, mapping two known flags to a reason message, and wiring the confirm button to
 * FailBackListener.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardetra.auscashier.R;

public class TransferFailFragment extends BaseFragment {

    private Button confirmButton;
    private TextView cardText;
    private TextView reasonText;

    private void bindListener() {
        confirmButton.setOnClickListener(new FailBackListener(this));
    }
    
    @Override
    protected View createView() {
        View view = activity.inflateView(R.layout.fragment_withdraw_fail);
        confirmButton = (Button) view.findViewById(R.id.bt_withdraw_fail);
        cardText = (TextView) view.findViewById(R.id.fragment_fail_cardno_value);
        reasonText = (TextView) view.findViewById(R.id.fragment_withdraw_fail_value);
        String status = getActivity().getIntent().getStringExtra("flag");
        String cardno = getActivity().getIntent().getStringExtra("cardno");
        if (!"".equals(status) && !"".equals(cardno)) {
            // Only "010" (account problem) and "011" (not enough withdrawable money) set a reason;
            // any other flag leaves the layout's default text, while the card number is still
            // shown.
            if ("010".equals(status)) {
                reasonText.setText("用户账户异常");
            } else if ("011".equals(status)) {
                reasonText.setText("可提现金额不足");
            }
            cardText.setText("尾号" + cardno);
        }
        bindListener();
        
        return view;
    }
}
