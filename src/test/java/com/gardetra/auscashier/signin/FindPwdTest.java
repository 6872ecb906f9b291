/*
 * Exercises the owner's forgot-password flow. It goes from the owner login screen into
 * FindPwdActivity, requests an SMS code that the fake backend records, and enters the code to
 * reach ResetPwdActivity. It then sets a new password and logs in with it. The find field holds
 * the current FindPwdActivity, so requestCode (or an explicit assignment) must run before
 * next(String) types into it. The code stops working once the send button's countdown has run out.
 */
package com.gardetra.auscashier.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.activitys.FindPwdActivity;
import com.gardetra.auscashier.activitys.LoginActivity;
import com.gardetra.auscashier.activitys.ResetPwdActivity;

import org.junit.Test;

/** Job 7: find the owner's password by SMS code, reset it, log in with it. */
public class FindPwdTest extends SignInTestBase {
    private static final String PHONE = "13800000000";

    private FindPwdActivity find;

    /** From owner login's "忘记密码?": asks for a code for the phone; returns the code the phone got. */
    private String requestCode(String phone) {
        click(login(11), R.id.forget_pwd);
        find = next(FindPwdActivity.class);
        type(find, R.id.find_username_et, phone);
        click(find, R.id.btn_send_sms_findpwd);
        // Settled twice before reading the code, so the send request has reached the backend when
        // lastSmsCode is asked for the phone's latest code.
        settle();
        settle();
        return server.state().lastSmsCode(phone);
    }

    /**
     * Types a code into the current find screen and returns the toast that pressing next produces.
     */
    private String next(String code) {
        type(find, R.id.find_pwd_send_sms_et, code);
        return toastOf(() -> click(find, R.id.btn_findpwd_next));
    }

    @Test
    public void codeFromSmsLeadsToResetThenLoginWithNewPassword() {
        String code = requestCode(PHONE);
        // After a send, the phone field is locked and the button shows a countdown until resend is
        // allowed.
        assertFalse(find.findViewById(R.id.find_username_et).isEnabled());
        assertTrue(((Button) find.findViewById(R.id.btn_send_sms_findpwd)).getText().toString().endsWith("秒后继续"));
        type(find, R.id.find_pwd_send_sms_et, code);
        ResetPwdActivity reset = open(find, R.id.btn_findpwd_next, ResetPwdActivity.class);
        type(reset, R.id.et_reset_pwd, "newpass1");
        type(reset, R.id.et_reset_pwd_repeat, "newpass1");
        assertEquals("重置密码成功", toastOf(() -> click(reset, R.id.btn_reset_pwd)));
        assertTrue(reset.isFinishing());

        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_login_username, PHONE);
        type(login, R.id.et_user_pwd, "newpass1");
        click(login, R.id.bt_login);
        assertTrue(waitFor(login::isFinishing));
        next(AusCashierActivity.class);
    }

    @Test
    public void unknownPhoneWrongCodeAndCodeAfterCountdownAreRefused() {
        click(login(11), R.id.forget_pwd);
        find = next(FindPwdActivity.class);
        type(find, R.id.find_username_et, PHONE);
        // Entering a code before any has been requested is refused as a wrong code.
        assertEquals("验证码错误！", next("123456")); // no code requested yet
        type(find, R.id.find_username_et, "1380000");
        assertEquals("手机号错误，请重新输入！", toastOf(() -> click(find, R.id.btn_send_sms_findpwd)));
        type(find, R.id.find_username_et, "13900000000");
        assertEquals("没有此手机号！", toastOf(() -> click(find, R.id.btn_send_sms_findpwd)));

        String code = requestCode(PHONE);
        // Picks whichever of two fixed codes differs from the real one, so the entry is surely
        // wrong.
        assertEquals("验证码错误！", next(code.equals("000000") ? "111111" : "000000"));
        // Idles past the countdown. The phone field unlocks, the button offers resend, and the
        // once-valid code is now reported as expired rather than wrong.
        idleFor(61000);
        assertTrue(find.findViewById(R.id.find_username_et).isEnabled());
        assertEquals("重新发送", ((Button) find.findViewById(R.id.btn_send_sms_findpwd)).getText().toString());
        assertEquals("验证码已过期，请重新发送", next(code));
    }

    @Test
    public void newPasswordMustMatchMixLettersAndDigitsAndHave6To20() {
        String code = requestCode(PHONE);
        type(find, R.id.find_pwd_send_sms_et, code);
        ResetPwdActivity reset = open(find, R.id.btn_findpwd_next, ResetPwdActivity.class);
        // Reset-screen rules. A mismatch gets this screen's combined mismatch-or-length message.
        // Letters outside plain English, as in the non-ASCII case, fail the letters-plus-digits
        // rule.
        String[][] cases = {
                {"abc123", "abc124", "两次输入的密码不一致或长度不正确"},
                {"abcdefg", "abcdefg", "密码必须是6-20位英文字母加数字的组合"},
                {"abc_123", "abc_123", "密码必须是6-20位英文字母加数字的组合"},
                {"密码abc123", "密码abc123", "密码必须是6-20位英文字母加数字的组合"},
                {"ab12", "ab12", "密码必须为6-20位"},
        };
        assertRefusals(reset, R.id.et_reset_pwd, R.id.et_reset_pwd_repeat, R.id.btn_reset_pwd, cases);
        assertFalse(reset.isFinishing());
    }
}
