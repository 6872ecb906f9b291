/*
 * Exercises the merchant's profile screens and the owner's and cashier's password changes against
 * the backend replacement. Tests type into fields, click, then check the toast, whether the screen
 * closed, the server's merchant or cashier record, the in-memory UserSession and the local UserDao
 * database. Many steps need a server reply, so the tests poll with waitFor or wait for the loading
 * dialog to close before reading results.
 */
package com.gardetra.auscashier.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.activitys.ChangePwdActivity;
import com.gardetra.auscashier.activitys.ChangeUserInfoActivity;
import com.gardetra.auscashier.activitys.ChosePayMethodActivity;
import com.gardetra.auscashier.activitys.LoginActivity;
import com.gardetra.auscashier.activitys.MyAccountActivity;
import com.gardetra.auscashier.activitys.SetChangeCashierPwdActivity;
import com.gardetra.auscashier.activitys.SettingActivity;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.view.TitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import backend.State;
import backend.Wire;

public class ProfileTest extends AppTestBase {

    /** Waits until the loading dialog closes, i.e. the app has handled the server's reply. */
    private static boolean loaded() {
        // Relies on the preceding click having shown a loading dialog; this polls the latest
        // dialog Robolectric recorded.
        return waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static int storedUsers() {
        // Counts the rows that queryUser returns and closes the cursor; a count of 0 after a
        // password change shows that the locally stored logins were removed.
        android.database.Cursor c = UserDao.getInstance(RuntimeEnvironment.getApplication()).queryUser();
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void accountPageShowsTheUserAndOpensItsRows() throws Exception {
        signInOwner();
        // The stored payment type sets the description of the pay-method row, checked below.
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), PreferenceUtil.payTypeKey, "alipay");
        Activity main = startApp();
        MyAccountActivity a = open(main, R.id.menu_account, MyAccountActivity.class);
        assertEquals("138****0000", text(a, R.id.myaccount_phone));
        assertEquals("示例小店", text(a, R.id.myaccount_nickname));
        assertEquals("支付宝二维码支付", text(a.findViewById(R.id.menu_pay_method), R.id.tv_menu_desc));
        open(a, R.id.menu_pay_method, ChosePayMethodActivity.class);
        open(a, R.id.menu_change_pwd, ChangePwdActivity.class);
    }

    @Test
    public void nicknameIsSavedOnServerDatabaseAndSession() throws Exception {
        signInOwner();
        MyAccountActivity account = launch(MyAccountActivity.class);
        ChangeUserInfoActivity edit = open(account, R.id.menu_edit, ChangeUserInfoActivity.class);
        assertEquals("示例小店", text(edit, R.id.et_setusername));
        // The title view is read through a static field on TitleBar, not through the edit screen;
        // it stays hidden until the rename row is clicked.
        assertEquals(View.GONE, TitleBar.titleView.getVisibility());
        edit.findViewById(R.id.menu_change_name).performClick();
        assertEquals(View.VISIBLE, TitleBar.titleView.getVisibility());
        // An empty name is refused on the phone with a toast and no request.
        type(edit, R.id.et_setusername, "");
        TitleBar.titleView.performClick();
        assertEquals("用户昵称不能为空", toast());
        type(edit, R.id.et_setusername, "新店名");
        TitleBar.titleView.performClick();
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("修改昵称成功！", toast());
        // A successful rename updates the server record, the session's user and what a newly
        // launched account page shows.
        assertEquals("新店名", server.state().merchant("M001").nickname);
        assertEquals("新店名", UserSession.getInstance().getUser().getTrName());
        assertEquals("新店名", text(launch(MyAccountActivity.class), R.id.myaccount_nickname));
    }

    @Test
    public void phoneChangesWithTheSmsCode() throws Exception {
        signInOwner();
        ChangeUserInfoActivity edit = launch(ChangeUserInfoActivity.class);
        assertEquals("13800000000", text(edit, R.id.old_phone_num_et));
        assertFalse(edit.findViewById(R.id.old_phone_num_et).isEnabled());
        // Reusing the current number is refused before any SMS is sent.
        type(edit, R.id.new_phone_num_et, "13800000000");
        edit.findViewById(R.id.btn_send_smscode).performClick();
        assertEquals("新手机号不能与旧手机号重复", toast());

        type(edit, R.id.new_phone_num_et, "13911112222");
        edit.findViewById(R.id.btn_send_smscode).performClick();
        assertTrue(loaded());
        String code = server.state().lastSmsCode("13911112222");
        // Picks a code certain to differ from the one sent: 000001 when the sent code is 000000,
        // otherwise 000000.
        type(edit, R.id.phone_smscode_et, code.equals("000000") ? "000001" : "000000");
        edit.findViewById(R.id.btn_register).performClick();
        assertEquals("验证码错误", toast());
        type(edit, R.id.phone_smscode_et, code); // a wrong try ends that code
        edit.findViewById(R.id.btn_register).performClick();
        assertEquals("验证码已过期，请重新发送", toast());

        // Sends a fresh code, which the rest of the test keeps using.
        edit.findViewById(R.id.btn_send_smscode).performClick();
        assertTrue(loaded());
        type(edit, R.id.phone_smscode_et, server.state().lastSmsCode("13911112222"));
        // Another merchant now holds the target number, so the server refuses the binding even
        // with a valid code.
        State.Merchant other = new State.Merchant();
        other.phone = "13911112222";
        server.state().merchants.put("M002", other);
        edit.findViewById(R.id.btn_register).performClick();
        assertTrue(waitFor(() -> "该手机号已和其他商户绑定，请重新输入".equals(toast())));
        type(edit, R.id.new_phone_num_et, "13922223333"); // no code was sent to this number
        edit.findViewById(R.id.btn_register).performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(toast())));
        assertTrue(loaded());
        // The owner's number is unchanged after these refusals.
        assertEquals("13800000000", server.state().merchant("M001").phone);

        // Freeing the number and switching back to it lets the same code succeed, so neither the
        // binding refusal nor the try on another number ended that code.
        other.phone = "13700000000";
        type(edit, R.id.new_phone_num_et, "13911112222");
        edit.findViewById(R.id.btn_register).performClick();
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("修改手机号成功！", toast());
        assertEquals("13911112222", server.state().merchant("M001").phone);
        assertEquals("13911112222", UserSession.getInstance().getUser().getPhone());
    }

    @Test
    public void loginPasswordRulesThenChangeAndSignInAgain() throws Exception {
        signInOwner();
        ChangePwdActivity c = launch(ChangePwdActivity.class);
        // Each row holds the old password, the new one, the repeat and the expected toast; all are
        // refused on the phone, so toast() reads them straight after the click. Seven characters
        // of only digits or only letters break the letters-plus-digits rule, while 4 and 21
        // characters break the 6-20 length rule.
        String[][] refused = {
                {"", "abc1234", "abc1234", "原密码不能为空"},
                {"abc123", "abc123", "abc123", "新密码与旧密码不能重复"},
                {"abc123", "abc1234", "abc1235", "确认密码与新密码不一致"},
                {"abc123", "1234567", "1234567", "密码必须是6-20位英文字母加数字的组合"},
                {"abc123", "abcdefg", "abcdefg", "密码必须是6-20位英文字母加数字的组合"},
                {"abc123", "ab12", "ab12", "密码必须为6-20位"},
                {"abc123", "abcdefghij12345678901", "abcdefghij12345678901", "密码必须为6-20位"}};
        for (String[] r : refused) {
            type(c, R.id.old_login_pwd, r[0]);
            type(c, R.id.new_login_pwd, r[1]);
            type(c, R.id.new_login_pwd_repeat, r[2]);
            c.findViewById(R.id.btn_confirm).performClick();
            // The new password is used as the assertion message to name the failing row.
            assertEquals(r[1], r[3], toast());
        }
        assertNull(shadowOf(c).getNextStartedActivity());

        // A well-formed change with a wrong old password is refused by the server, and the screen
        // stays open.
        type(c, R.id.old_login_pwd, "wrong1");
        type(c, R.id.new_login_pwd, "new123abc");
        type(c, R.id.new_login_pwd_repeat, "new123abc");
        c.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(() -> "原密码不正确".equals(toast())));
        assertFalse(c.isFinishing());

        // Only the old password is retyped; the new and repeat fields still hold new123abc from
        // the step above.
        type(c, R.id.old_login_pwd, "abc123");
        c.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(c::isFinishing));
        Intent login = shadowOf(c).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A successful change closes the screen and starts login with logintype 11; the server
        // stores the hash of the new password, and the saved users are cleared.
        assertEquals(11, login.getIntExtra("logintype", 0));
        assertEquals(Wire.appPasswordHash("new123abc"), server.state().merchant("M001").passwordMd5);
        assertEquals(0, storedUsers());
    }

    @Test
    public void cashierChangesOwnPasswordFromSettings() throws Exception {
        // For a cashier, the settings row opens the cashier password screen, which shows an
        // old-password field.
        signInCashier();
        Activity main = startApp();
        SettingActivity settings = open(main, R.id.menu_setting, SettingActivity.class);
        SetChangeCashierPwdActivity p = open(settings, R.id.privacy_safety, SetChangeCashierPwdActivity.class);
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_oldpwd).getVisibility());
        type(p, R.id.old_login_pwd, "999999");
        type(p, R.id.new_login_pwd, "abc123");
        type(p, R.id.new_login_pwd_repeat, "abc123");
        p.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(() -> "原密码错误".equals(toast())));

        State.Cashier c01 = server.state().cashier("c01");
        // An expiry of yesterday makes the server refuse the change even with the correct old
        // password, so the stored password stays 123456.
        c01.expiry = LocalDate.now().minusDays(1);
        type(p, R.id.old_login_pwd, "123456");
        p.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(() -> "收银员帐号已过期".equals(toast())));
        assertEquals("123456", c01.password);

        // With expiry set to tomorrow, the same filled fields are sent again and the change
        // succeeds.
        c01.expiry = LocalDate.now().plusDays(1);
        p.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(() -> "修改密码成功！".equals(toast())));
        assertEquals("abc123", c01.password);
        Intent login = shadowOf(p).getNextStartedActivity();
        // A cashier's re-login uses logintype 10, where the owner's uses 11.
        assertEquals(10, login.getIntExtra("logintype", 0));
        assertEquals(0, storedUsers());
    }
}
