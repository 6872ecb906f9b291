/*
 * Shows a finished withdrawal by reading the amount and card number from the host activity's
 * launch intent, filling two labels with them, and wiring the confirm button to
 * BalanceBackListener.
 */
package com.gardetra.auscashier.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.util.StringUtils;

public class BalanceFragment extends BaseFragment {
    
    private TextView moneyText;
    private TextView cardText;
    private Button button;
    
    private void bindListener() {
        button.setOnClickListener(new BalanceBackListener(this));
    }


    @Override
    protected View createView() {
        View view = activity.inflateView(R.layout.fragment_withdraw_success);
        button = (Button) view.findViewById(R.id.bt_withdraw_success);
        moneyText = (TextView) view.findViewById(R.id.fragment_withdraw_money_value);
        cardText = (TextView) view.findViewById(R.id.fragment_cardno_value);
        String transferMoney = getActivity().getIntent().getStringExtra("money");
        String cardno = getActivity().getIntent().getStringExtra("cardno");
        // Only a literal empty string skips the labels; a missing extra yields null, which passes
        // this check and goes on to formatMoney and the string concatenation.
        if (!"".equals(transferMoney) && !"".equals(cardno)) {
            moneyText.setText("￥" + StringUtils.formatMoney(transferMoney) + "元");
            cardText.setText("尾号" + cardno);
        }
        bindListener();
        return view;
    }

}
