/*
 * Drives the merchant's balance, withdrawal, ledger and unsettled-orders screens against the
 * backend replacement, checking both what the screens show and what the server's state holds
 * afterwards. Each test edits merchant M001, its ledger or its orders through server.state()
 * before signing in and opening screens, so the screens load those values. The assertions expect
 * M001 to start with 1000.00 in balance, 800.00 withdrawable, a bound card and pay password
 * 123456. Server replies arrive asynchronously, so results are polled with waitFor instead of
 * being read straight after a click.
 */
package com.gardetra.auscashier.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.AccountBalanceActivity;
import com.gardetra.auscashier.activitys.AccountBalanceDetailActivity;
import com.gardetra.auscashier.activitys.AccountBalanceInfoActivity;
import com.gardetra.auscashier.activitys.InitPayPwdActivity;
import com.gardetra.auscashier.activitys.MyAccountActivity;
import com.gardetra.auscashier.activitys.MyWealthActivity;
import com.gardetra.auscashier.activitys.OutstandingAmountActivity;
import com.gardetra.auscashier.activitys.WithdrawActivity;
import com.gardetra.auscashier.activitys.WithdrawStateActivity;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.view.PasswordView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;

import backend.State;

public class MoneyTest extends AppTestBase {

    /**
     * Looks the merchant up on each call, so tests read the server's current cents after a request
     * and can change its fields before the next screen loads.
     */
    private State.Merchant owner() {
        return server.state().merchant("M001");
    }

    /** WithdrawActivity as AccountBalanceWithdrawListener starts it, with the seed's card and balance. */
    private WithdrawActivity withdrawScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class);
        // Only the last four digits of this card reach the screen, as the 4567 assertions show.
        intent.putExtra("bankcode", "6222020200001234567");
        // The screen checks amounts against this figure, not the server's, so a request above the
        // server's withdrawable amount can still be sent, which serverRefusalsShowTheFailScreen
        // relies on.
        intent.putExtra("withdrawbalance", "800.00");
        return launch(WithdrawActivity.class, intent);
    }

    /** Types the amount, confirms, and enters the pay password in the dialog that opens. */
    private static void withdraw(WithdrawActivity w, String amount, String payPassword) {
        ((EditText) w.findViewById(R.id.withdraw_money_value)).setText(amount);
        // When the amount fails the screen's own checks, this click only shows a toast and opens
        // no dialog.
        w.findViewById(R.id.bt_withdraw_confirm).performClick();
        // A null password leaves the dialog alone, for amount checks that never open one; when a
        // password is given no further button is pressed, so entering the digits is what sends the
        // request, and callers then wait for the screen to finish.
        if (payPassword != null) {
            ((PasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText(payPassword);
        }
    }

    private static ListView list(android.app.Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    @Test
    public void balanceThenWithdrawLowersServerBalance() throws Exception {
        signInOwner();
        android.app.Activity main = startApp();
        MyAccountActivity account = open(main, R.id.menu_account, MyAccountActivity.class);
        MyWealthActivity wealth = open(account, R.id.menu_account_balance, MyWealthActivity.class);
        // The wealth summary formats the balance with a thousands separator, while the balance
        // screen below shows the same amount as 1000.00.
        assertTrue(waitFor(() -> text(wealth, R.id.tv_menu_desc).equals("1,000.00 元")));
        assertEquals("0.00 元", text(wealth.findViewById(R.id.menu_outstanding_amount), R.id.tv_menu_desc));
        open(wealth, R.id.menu_outstanding_amount, OutstandingAmountActivity.class);
        AccountBalanceActivity balance = open(wealth, R.id.menu_account_balance, AccountBalanceActivity.class);
        assertTrue(waitFor(() -> "800.00".equals(text(balance, R.id.withdraw_balance_value))));
        assertEquals("1000.00", text(balance, R.id.account_balace_value));
        // These opens only check that each row leads to its screen; the returned activities are
        // not used.
        open(balance, R.id.account_detail_area, AccountBalanceDetailActivity.class);

        WithdrawActivity withdraw = open(balance, R.id.tv_withdraw, WithdrawActivity.class);
        assertEquals("尾号 4567", text(withdraw, R.id.cardno_value));
        withdraw(withdraw, "100", "123456");
        assertTrue(waitFor(withdraw::isFinishing));
        WithdrawStateActivity state = next(WithdrawStateActivity.class);
        assertEquals("￥100.00元", text(state, R.id.fragment_withdraw_money_value));
        assertEquals("尾号4567", text(state, R.id.fragment_cardno_value));
        // Withdrawing 100.00 takes 10000 cents off both figures: withdrawable goes from 80000 to
        // 70000 and balance from 100000 to 90000.
        assertEquals(70000, owner().withdrawableCents);
        assertEquals(90000, owner().balanceCents);
        open(state, R.id.bt_withdraw_success, AccountBalanceActivity.class);
    }

    @Test
    public void amountChecksAndWrongPayPasswordWithdrawNothing() throws Exception {
        signInOwner();
        WithdrawActivity w = withdrawScreen();
        // The amounts are refused on the phone in turn: empty, zero, then one cent above the
        // 800.00 passed in the intent; no server round trip is involved, so toast() can be read
        // straight after each click.
        withdraw(w, "", null);
        assertEquals("请输入正确的提现金额", toast());
        withdraw(w, "0", null);
        assertEquals("金额必须大于0元", toast());
        withdraw(w, "800.01", null);
        assertEquals("最多只能提现800.00", toast());
        // A valid amount with a wrong pay password does reach the server, so this waits for the
        // reply's toast; no state screen opens and the 80000 withdrawable cents stay untouched.
        withdraw(w, "100", "654321");
        assertTrue(waitFor(() -> "交易密码错误".equals(toast())));
        assertNull(shadowOf(w).getNextStartedActivity());
        assertEquals(80000, owner().withdrawableCents);
    }

    @Test
    public void serverRefusalsShowTheFailScreen() throws Exception {
        signInOwner();
        // 5000 cents is 50.00, so the 100.00 request passes the screen's 800.00 check and is
        // refused only by the server.
        owner().withdrawableCents = 5000; // less than the screen was opened with
        WithdrawActivity w = withdrawScreen();
        withdraw(w, "100", "123456");
        assertTrue(waitFor(w::isFinishing));
        WithdrawStateActivity fail = next(WithdrawStateActivity.class);
        assertEquals("可提现金额不足", text(fail, R.id.fragment_withdraw_fail_value));

        // The second request is 10.00, under the 50.00 left, so only the missing card causes its
        // refusal.
        owner().bankCode = ""; // card unbound on the server
        WithdrawActivity w2 = withdrawScreen();
        withdraw(w2, "10", "123456");
        assertTrue(waitFor(w2::isFinishing));
        assertEquals("用户账户异常", text(next(WithdrawStateActivity.class), R.id.fragment_withdraw_fail_value));
        open(fail, R.id.bt_withdraw_fail, AccountBalanceActivity.class);
        // Both refusals leave the withdrawable amount at the 5000 cents set above.
        assertEquals(5000, owner().withdrawableCents);
    }

    @Test
    public void withdrawGates() throws Exception {
        // Cleared before sign-in so the balance screen loads with no card; once the balance has
        // arrived, the withdraw click is refused on the phone.
        owner().bankCode = "";
        signInOwner();
        AccountBalanceActivity noCard = launch(AccountBalanceActivity.class);
        assertTrue(waitFor(() -> "800.00".equals(text(noCard, R.id.withdraw_balance_value))));
        noCard.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("没有绑定可提现银行卡", toast());

        owner().bankCode = "6222020200001234567";
        // With a card bound again but nothing withdrawable, the click is refused by the
        // zero-amount check instead.
        owner().withdrawableCents = 0;
        AccountBalanceActivity nothing = launch(AccountBalanceActivity.class);
        assertTrue(waitFor(() -> "1000.00".equals(text(nothing, R.id.account_balace_value))));
        nothing.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("可提现金额0元", toast());

        // no pay password marker for this phone: withdraw leads to setting one first
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "havekey", "13900000000");
        // The marker names a phone other than the signed-in owner's, so confirming a withdrawal
        // opens the pay password setup instead of the password dialog.
        WithdrawActivity w = withdrawScreen();
        withdraw(w, "100", null);
        next(InitPayPwdActivity.class);
    }

    @Test
    public void detailPagesRecordsAndOpensOne() throws Exception {
        // Ten ledger records for M001, only the tenth with type 1 and examflag 0; amounts are
        // i*100 cents, so the tenth is 10.00.
        for (int i = 1; i <= 10; i++) {
            State.Withdrawal r = new State.Withdrawal();
            r.trano = "W" + i;
            r.merid = "M001";
            r.type = i == 10 ? 1 : 2;
            r.examflag = i == 10 ? "0" : "1";
            r.amountCents = i * 100;
            r.balanceAfterCents = 100000;
            r.time = LocalDateTime.of(2026, 12, i, 10, 0);
            server.state().ledger.add(r);
        }
        signInOwner();
        AccountBalanceDetailActivity detail = launch(AccountBalanceDetailActivity.class);
        ListView lv = list(detail, R.id.account_balance_detail_list);
        // The first page holds eight records, so eight rows plus the list's header and footer make
        // ten; loadMore then fetches the remaining two, giving twelve.
        assertTrue(waitFor(() -> lv.getAdapter().getCount() == 8 + 2)); // rows + header + footer
        // Position 1 is the first record after the header, W10, the newest; its type 1 and
        // examflag 0 give these labels.
        android.view.View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("余额提现", text(row, R.id.tv_type));
        assertEquals("打款中", text(row, R.id.tv_state));
        loadMore(lv);
        assertTrue(waitFor(() -> lv.getAdapter().getCount() == 10 + 2));

        // Clicking position 1 opens the details of that same W10 record; the info screen words its
        // state differently from the list row.
        lv.performItemClick(null, 1, 1);
        AccountBalanceInfoActivity info = next(AccountBalanceInfoActivity.class);
        assertEquals("10.00", text(info, R.id.tv_withdraw_value));
        assertEquals("余额提现", text(info, R.id.tv_type_value));
        assertEquals("W10", text(info, R.id.tv_tradno_value));
        // balanceAfterCents of 100000 is shown as 1,000.00.
        assertEquals("1,000.00", text(info, R.id.tv_balance_value));
        assertEquals("处理中", text(info, R.id.tv_state_value));
        assertEquals("2026-12-10 10:00:00", text(info, R.id.tv_datetime_value));
    }

    @Test
    public void unsettledListTotalAndMore() throws Exception {
        // Ten settled orders whose amounts run from 1001 to 1010 cents; even i gives alipay, odd i
        // the other method.
        for (int i = 1; i <= 10; i++) {
            State.Order o = new State.Order();
            o.orderId = "O" + i;
            o.merid = "M001";
            o.method = i % 2 == 0 ? "alipay" : "TENSCANCODEPAY";
            o.state = State.SUCCESS;
            o.amountCents = 1000 + i;
            o.created = o.paid = LocalDateTime.of(2026, 12, i, 9, 0);
            server.state().orders.put(o.orderId, o);
        }
        signInOwner();
        OutstandingAmountActivity out = launch(OutstandingAmountActivity.class);
        ListView lv = list(out, R.id.lv_listview1);
        assertTrue(waitFor(() -> lv.getAdapter().getCount() == 8 + 2));
        // The total covers all ten orders, not just the first page: 10*1000 + (1+2+...+10) = 10055
        // cents, shown as 100.55元.
        assertEquals("100.55元", text(out, R.id.activity_gathering_outstanding_amountt));
        android.view.View row = lv.getAdapter().getView(1, null, lv);
        // Row 1 is O10, the newest: 1010 cents shown as 10.10, and an alipay order since 10 is
        // even; the field named date1 holds the order id.
        assertEquals("10.10", text(row, R.id.activity_gathering_record_item_money1));
        assertEquals("支付宝（A）", text(row, R.id.activity_gathering_record_item_state1));
        assertEquals("O10", text(row, R.id.activity_gathering_record_item_date1));
        loadMore(lv);
        assertTrue(waitFor(() -> lv.getAdapter().getCount() == 10 + 2));
    }
}
