/*
 * Covers setting and changing the merchant's pay password through VerifyPasswordActivity, which
 * takes several six-digit entries on one screen and changes its prompt after each. Success is
 * checked on the server by comparing M001's payPasswordMd5 with Wire.appPasswordHash of the
 * expected digits, and on the phone by the havekey preference, which holds the phone number whose
 * pay password is known to be set. Tests that need no pay password clear payPasswordMd5 before
 * signing in, because sign-in is what fills havekey.
 */
package com.gardetra.auscashier.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.ChangePayPwdActivity;
import com.gardetra.auscashier.activitys.ChangePwdActivity;
import com.gardetra.auscashier.activitys.InitPayPwdActivity;
import com.gardetra.auscashier.activitys.PrivacySafetyActivity;
import com.gardetra.auscashier.activitys.SettingActivity;
import com.gardetra.auscashier.activitys.VerifyCodeActivity;
import com.gardetra.auscashier.activitys.VerifyPasswordActivity;
import com.gardetra.auscashier.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Wire;

public class PayPasswordTest extends AppTestBase {

    /** Types six digits into the PasswordView and presses the screen's button. */
    private static void enter(VerifyPasswordActivity v, String pwd) {
        ((EditText) v.findViewById(R.id.password)).setText(pwd);
        // Each press makes the screen act on the digits typed so far, so every call counts as one
        // step of the flow.
        v.findViewById(R.id.btn_verify).performClick();
    }

    private String havekey() {
        return PreferenceUtil.getString(RuntimeEnvironment.getApplication(), "havekey");
    }

    private String serverPayPassword() {
        return server.state().merchant("M001").payPasswordMd5;
    }

    @Test
    public void firstPayPasswordBySmsThenTwiceEvenAfterAMistypedConfirmation() throws Exception {
        server.state().merchant("M001").payPasswordMd5 = null;
        signInOwner();
        assertNull(havekey());
        InitPayPwdActivity init = launch(InitPayPwdActivity.class);
        VerifyCodeActivity code = open(init, R.id.btn_set, VerifyCodeActivity.class);
        assertEquals("请输入138****0000收到的短信验证码", text(code, R.id.tv_phone_desc));
        code.findViewById(R.id.bt_verifycode).performClick();
        // The code is read back from the server's state, so the test types exactly what was sent.
        assertTrue(waitFor(() -> server.state().lastSmsCode("13800000000") != null));
        ((EditText) code.findViewById(R.id.et_verifycode)).setText(server.state().lastSmsCode("13800000000"));
        assertTrue(waitFor(() -> { // the reply reaches the screen a moment after the server
            // The click is repeated on each poll until one of them finishes the screen.
            code.findViewById(R.id.btn_verify).performClick();
            return code.isFinishing();
        }));
        VerifyPasswordActivity v = next(VerifyPasswordActivity.class);
        assertEquals("设置交易密码", text(v.findViewById(R.id.titlebar), R.id.titlebar_title));

        enter(v, "112233");
        assertEquals("请输入六位确认密码", text(v, R.id.tv_pwd_desc));
        // A mismatched confirmation sends the flow back to the first entry, so the password is
        // entered twice more from the start.
        enter(v, "112234");
        assertEquals("两次输入的密码不一致!", toast());
        assertEquals("请输入六位密码", text(v, R.id.tv_pwd_desc));
        enter(v, "445566");
        enter(v, "445566");
        assertTrue(waitFor(v::isFinishing));
        assertEquals("设置密码成功", toast());
        // The server now keeps the hash of the second password, and havekey names the owner's
        // phone.
        assertEquals(Wire.appPasswordHash("445566"), serverPayPassword());
        assertEquals("13800000000", havekey());
    }

    @Test
    public void setUpScreenClosesAtOnceWhenThePayPasswordIsSetAndItsBannerStops() throws Exception {
        signInOwner();
        assertEquals("13800000000", havekey());
        InitPayPwdActivity init = launch(InitPayPwdActivity.class);
        // With havekey already set, the screen finishes during setup, before the test touches it.
        assertTrue(init.isFinishing());
        ViewPager pager = (ViewPager) init.findViewById(R.id.viewpager);
        Thread.sleep(3500); // the banner's first tick is due after 3 s
        // idle() runs anything the tick posted to the main looper; the pager staying on item 20000
        // shows that no tick moved it after the screen closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20000, pager.getCurrentItem());
    }

    @Test
    public void changePayPasswordFromPrivacyMenu() throws Exception {
        signInOwner();
        android.app.Activity main = startApp();
        SettingActivity settings = open(main, R.id.menu_setting, SettingActivity.class);
        PrivacySafetyActivity privacy = open(settings, R.id.privacy_safety, PrivacySafetyActivity.class);
        open(privacy, R.id.change_login_pwd, ChangePwdActivity.class);
        ChangePayPwdActivity menu = open(privacy, R.id.change_pay_pwd, ChangePayPwdActivity.class);
        assertEquals("忘记交易密码", text(menu, R.id.tv_setangforgetkey));
        assertEquals(Color.BLACK, ((TextView) menu.findViewById(R.id.tv_changekey)).getCurrentTextColor());
        menu.findViewById(R.id.reset_pay_pwd).performClick();
        // The reset row opens the SMS screen with type 4; the test only checks the intent and does
        // not go through that screen.
        assertEquals(4, next(VerifyCodeActivity.class).getIntent().getIntExtra("type", 0));

        VerifyPasswordActivity v = open(menu, R.id.change_pwd, VerifyPasswordActivity.class);
        assertEquals("请输入原密码", text(v, R.id.tv_pwd_desc));
        // A wrong old password is checked by the server and only shows a toast; the prompt stays
        // on the old password.
        enter(v, "000000");
        assertTrue(waitFor(() -> "密码错误!".equals(toast())));
        enter(v, "123456");
        assertTrue(waitFor(() -> "请输入六位新密码".equals(text(v, R.id.tv_pwd_desc))));
        // Giving the old password as the new one, twice, is refused after both entries, and the
        // flow goes back to asking for the new password.
        enter(v, "123456");
        enter(v, "123456");
        assertTrue(waitFor(() -> "原密码不能与新密码相同".equals(toast())));
        assertEquals("请输入六位新密码", text(v, R.id.tv_pwd_desc));
        enter(v, "654321");
        enter(v, "654321");
        assertTrue(waitFor(v::isFinishing));
        assertEquals("修改密码成功", toast());
        assertEquals(Wire.appPasswordHash("654321"), serverPayPassword());
    }

    @Test
    public void changeRowIsOffWithoutAPayPassword() throws Exception {
        server.state().merchant("M001").payPasswordMd5 = null;
        signInOwner();
        ChangePayPwdActivity menu = launch(ChangePayPwdActivity.class);
        assertEquals("设置交易密码", text(menu, R.id.tv_setangforgetkey));
        // Without a pay password, the first row is labelled as setup and the change row is
        // disabled.
        assertFalse(menu.findViewById(R.id.change_pwd).isEnabled());
    }
}
