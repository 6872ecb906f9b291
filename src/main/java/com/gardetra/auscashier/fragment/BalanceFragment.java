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
        View view = activity.inflateView(R.layout.balance_layout);
        button = (Button) view.findViewById(R.id.balanceButton);
        moneyText = (TextView) view.findViewById(R.id.moneyText);
        cardText = (TextView) view.findViewById(R.id.balanceCardTextView);
        String transferMoney = b().getIntent().getStringExtra("money");
        String cardno = b().getIntent().getStringExtra("cardno");
        if (!"".equals(transferMoney) && !"".equals(cardno)) {
            moneyText.setText("￥" + StringUtils.formatMoney(transferMoney) + "元");
            cardText.setText("尾号" + cardno);
        }
        bindListener();
        return view;
    }

}
