/*
 * Covers owner login (logintype 11) against the fake backend. A success path checks what login
 * leaves behind: the saved-account preferences, the UserSession user, and exactly one UserDao row.
 * A refusal path covers the failure countdown, freezing, unknown owners and input checks. submit
 * opens a fresh login screen on every call and stores it in login, so checks after toastOfLogin
 * look at the screen of the latest attempt.
 */
package com.gardetra.auscashier.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.activitys.LoginActivity;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 3: owner login (logintype 11). */
public class OwnerLoginTest extends SignInTestBase {

    private LoginActivity login;

    private void submit(String account, String pwd) {
        login = login(11);
        type(login, R.id.et_login_username, account);
        type(login, R.id.et_user_pwd, pwd);
        click(login, R.id.bt_login);
    }

    private String toastOfLogin(String account, String pwd) {
        return toastOf(() -> submit(account, pwd));
    }

    @Test
    public void ownerLogsInAndReachesMainScreenWithUserStored() {
        submit("13800000000", "abc123");
        // The owner variant of the login screen labels the account field for owners, hides the
        // scan button and shows the forgot-password link.
        assertEquals("店长帐号", ((TextView) login.findViewById(R.id.tv_account)).getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.btn_sanner).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.forget_pwd).getVisibility());
        assertTrue(waitFor(login::isFinishing));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("13800000000,", PreferenceUtil.getString(app, "SAVE_USERNAME"));
        assertEquals("13800000000", PreferenceUtil.getString(app, "SAVE_READNAME"));
        assertEquals("13800000000", PreferenceUtil.getString(app, "havekey"));
        assertEquals("U001", UserSession.getInstance().getUser().getUid());
        assertEquals(1, UserDao.getInstance(app).queryUser().getCount());
        AusCashierActivity main = next(AusCashierActivity.class);
        assertEquals(11, main.cashierState);
    }

    @Test
    public void wrongPasswordCountsDownThenFreezesAndUnknownOwnerIsRefused() {
        // The first wrong password reports 1 failure and 4 chances left. Setting the backend's
        // counter to 4 makes the next failure freeze the account, and once frozen even the correct
        // password is refused.
        assertEquals("密码错误1次，还剩4次机会", toastOfLogin("13800000000", "wrong1"));
        assertTrue(!login.isFinishing());
        server.state().merchant("M001").loginFailures = 4;
        assertEquals("账户已冻结！", toastOfLogin("13800000000", "wrong1"));
        assertEquals("账户已冻结！", toastOfLogin("13800000000", "abc123"));
        assertEquals("用户不存在", toastOfLogin("13900000000", "abc123"));
        assertEquals("账号必须为手机号或邮箱", toastOfLogin("owner", "abc123"));
        assertEquals("密码不能为空", toastOfLogin("13800000000", ""));
        // None of the refusals leaves a user in the session.
        assertNull(UserSession.getInstance().getUser());
    }
}
