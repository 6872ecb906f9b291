package com.gardetra.auscashier.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.AccountBalanceActivity;
import com.gardetra.auscashier.activitys.MyAccountActivity;
import com.gardetra.auscashier.activitys.MyWealthActivity;
import com.gardetra.auscashier.activitys.WithdrawActivity;
import com.gardetra.auscashier.activitys.WithdrawStateActivity;
import com.gardetra.auscashier.view.PasswordView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

public class MoneyTest extends AccountTestBase {

    @Test
    public void balanceThenWithdrawLowersServerBalance() throws Exception {
        signInOwner();
        MyAccountActivity account = launch(MyAccountActivity.class);
        account.findViewById(R.id.menu_account_balance).performClick();
        MyWealthActivity wealth = next(account, MyWealthActivity.class);
        assertTrue(waitFor(() -> text(wealth, R.id.tv_menu_desc).contains("1,000.00")));
        wealth.findViewById(R.id.menu_account_balance).performClick();
        AccountBalanceActivity balance = next(wealth, AccountBalanceActivity.class);
        assertTrue(waitFor(() -> "800.00".equals(text(balance, R.id.withdraw_balance_value))));
        assertEquals("1000.00", text(balance, R.id.account_balace_value));

        balance.findViewById(R.id.tv_withdraw).performClick();
        WithdrawActivity withdraw = next(balance, WithdrawActivity.class);
        assertEquals("尾号 4567", text(withdraw, R.id.cardno_value));
        ((EditText) withdraw.findViewById(R.id.withdraw_money_value)).setText("100");
        withdraw.findViewById(R.id.bt_withdraw_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((PasswordView) dialog.findViewById(R.id.password)).setText("123456");
        assertTrue(waitFor(() -> withdraw.isFinishing()));
        WithdrawStateActivity state = next(withdraw, WithdrawStateActivity.class);
        assertEquals("￥100.00元", text(state, R.id.fragment_withdraw_money_value));
        State.Merchant m = server.state().merchant("M001");
        assertEquals(70000, m.withdrawableCents);
    }
}
