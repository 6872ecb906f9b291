/*
 * Drives the cashier side of sign-in against the fake backend's state. It covers a QR scan that
 * activates the device and leads to setting the cashier's own password, then password login, every
 * login refusal toast, refused scans, and the rules on the set-password screen. The scan path
 * chains screens by hand. LoginActivity starts ScanCodeLoginActivity for a result, and
 * returnResult hands that result back. LoginActivity then starts SetChangeCashierPwdActivity for a
 * result, which is handed back the same way. The cashier records are live objects in
 * server.state(), so a field changed mid-test changes what the next login attempt meets.
 */
package com.gardetra.auscashier.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.activitys.LoginActivity;
import com.gardetra.auscashier.activitys.ScanCodeLoginActivity;
import com.gardetra.auscashier.activitys.SetChangeCashierPwdActivity;
import com.gardetra.auscashier.model.SessionInfo;
import com.gardetra.auscashier.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.State;

/** Job 5 (device activation by scanning the cashier QR, then its own password) and job 4 (cashier login). */
public class CashierLoginTest extends SignInTestBase {

    /** The cashier QR text, as SessionInfo.encode() makes it for the owner's cashier screen. */
    private static String qr(String merid, String user, String trname, String ewflag, String paykey) {
        // Builds the scanned text through SessionInfo.encode, so it has the same form the owner's
        // cashier screen produces, filled from whatever values the caller passes.
        SessionInfo info = new SessionInfo();
        info.setMerId(merid);
        info.setUserName(user);
        info.setTrName(trname);
        info.setEwFlag(ewflag);
        info.setPayKey(paykey);
        return info.encode();
    }

    /** Passes a finished screen's result back to the screen that started it for a result. */
    private static void returnResult(Activity from, Activity to) {
        // getNext pops the oldest intent the target started for a result. The later
        // peekNextStartedActivityForResult call then sees the following start (the set-password
        // screen) rather than the scan screen again. receiveResult delivers the finished screen's
        // result code and data as onActivityResult would.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void scanActivatesDeviceThenCashierSetsPasswordAndLogsIn() throws Exception {
        State.Cashier c = server.state().cashier("c01");
        // The flag is encoded into the scanned text below; with it set this way, the test expects
        // the login screen to go on to the set-password screen.
        c.ewflag = "0";
        cameraSees(qr(c.merid, c.username, c.nickname, c.ewflag, server.state().merchant(c.merid).paykey));
        // Gives every MediaPlayer data source an empty MediaInfo, since Robolectric's shadow media
        // player throws when preparing a source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());

        LoginActivity login = login(10);
        assertEquals("收银员编号", ((TextView) login.findViewById(R.id.tv_account)).getText().toString());
        click(login, R.id.btn_sanner);
        Intent scanIntent = shadowOf(login).peekNextStartedActivityForResult().intent;
        ScanCodeLoginActivity scan = Robolectric.buildActivity(ScanCodeLoginActivity.class, scanIntent).setup().get();
        SurfaceView preview = scan.findViewById(R.id.preview_view);
        // The fake SurfaceHolder never creates a surface itself, so each registered callback is
        // told by hand that the preview surface exists; the scan screen is then expected to finish
        // on its own.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }
        assertTrue(waitFor(scan::isFinishing));
        returnResult(scan, login);

        // The set-password screen is started asynchronously after the scan result arrives, so the
        // test polls until the login screen has started something.
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null));
        Intent setIntent = shadowOf(login).peekNextStartedActivityForResult().intent;
        assertEquals(SetChangeCashierPwdActivity.class.getName(), setIntent.getComponent().getClassName());
        SetChangeCashierPwdActivity set = launch(SetChangeCashierPwdActivity.class, setIntent);
        type(set, R.id.new_login_pwd, "pass1234");
        type(set, R.id.new_login_pwd_repeat, "pass1234");
        click(set, R.id.btn_confirm);
        assertTrue(waitFor(set::isFinishing));
        // The backend's record holds the new password, which shows the confirm went to the server
        // rather than only closing the screen.
        assertEquals("pass1234", c.password);
        returnResult(set, login);
        assertEquals("c01", ((TextView) login.findViewById(R.id.et_login_username)).getText().toString());
        assertEquals("M001", PreferenceUtil.getString(login, "cashier_merid"));

        type(login, R.id.et_user_pwd, "pass1234");
        click(login, R.id.bt_login);
        assertTrue(waitFor(login::isFinishing));
        // A successful login binds the cashier to this device's identifier on the backend, and
        // adds the account to the cashier's saved-name list with a trailing comma.
        assertEquals("02:00:00:00:00:00", c.imei);
        assertEquals("c01,", PreferenceUtil.getString(login, "SAVE_USERNAMEONE"));
        AusCashierActivity main = next(AusCashierActivity.class);
        // Cashier login lands the main screen in state 12, while the login screen itself was
        // opened with logintype 10.
        assertEquals(12, main.cashierState);
    }

    /**
     * Marks the device as activated the way a scan would, by writing the merchant id and key
     * preferences after the screen is up; the refusal toasts below show they are read when login
     * is pressed. Passing a key the backend doesn't hold makes signing fail.
     */
    private LoginActivity activated(String paykey) {
        LoginActivity login = login(10);
        PreferenceUtil.putString(login, "cashier_merid", "M001");
        PreferenceUtil.putString(login, "cashier_paykey", paykey);
        return login;
    }

    private static String loginToast(LoginActivity login, String user, String pwd) {
        type(login, R.id.et_login_username, user);
        type(login, R.id.et_user_pwd, pwd);
        return toastOf(() -> click(login, R.id.bt_login));
    }

    /**
     * Refusals come in the order the checks run. Without activation preferences the device is
     * refused first. After that come empty account, empty password, wrong password and unknown
     * cashier. Then the cashier is bound to another device, and last comes a past expiry, which
     * reads the same as an unknown user.
     */
    @Test
    public void cashierLoginRefusalsEachSayWhy() {
        LoginActivity login = login(10);
        assertEquals("设备未激活，请先扫码登录激活设备", loginToast(login, "c01", "123456"));
        login = activated("K123");
        assertEquals("收银员帐号不能为空", loginToast(login, "", "123456"));
        assertEquals("收银员密码不能为空", loginToast(login, "c01", ""));
        assertEquals("密码错误", loginToast(login, "c01", "bad999"));
        assertEquals("用户不存在", loginToast(login, "c99", "123456"));
        server.state().cashier("c01").imei = "other-phone";
        assertEquals("该收银员已绑定其他设备，请到店长端重置该收银员绑定状态", loginToast(login, "c01", "123456"));
        // Clears the binding again so the next attempt gets past the device check and reaches the
        // expiry check.
        server.state().cashier("c01").imei = null;
        server.state().cashier("c01").expiry = java.time.LocalDate.of(2000, 1, 1);
        assertEquals("用户不存在", loginToast(login, "c01", "123456"));
        login = activated("WRONGKEY");
        assertEquals("验签失败", loginToast(login, "c01", "123456"));
        // After each refusal the loading dialog has been taken down and the login screen stays
        // open.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!login.isFinishing());
    }

    /**
     * Skips the scan screen and feeds the result straight in through the "resultString" extra.
     * Text that isn't a cashier code fails verification. A well-formed code for a cashier the
     * backend lacks gets the no-such-user toast. Neither writes the merchant preference.
     */
    @Test
    public void scannedCodeThatIsNoCashierQrOrAnUnknownCashierIsRefused() {
        LoginActivity login = login(10);
        click(login, R.id.btn_sanner);
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(ScanCodeLoginActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("验证二维码失败", toastOf(() -> shadowOf(login).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("resultString", "https://example.com/not-a-cashier"))));
        assertEquals("该用户不存在", toastOf(() -> shadowOf(login).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("resultString", qr("M001", "c77", "Bob", "0", "K123")))));
        assertEquals(null, PreferenceUtil.getString(login, "cashier_merid"));
    }

    /**
     * Opens the set-password screen as activation does (type 1 plus the username). Each case is
     * rejected on the phone. The backend password stays at its seeded value, so no refused case
     * reached the server.
     */
    @Test
    public void ownPasswordSetOnActivationMustMatchMixLettersAndDigitsAndHave6To20() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetChangeCashierPwdActivity.class)
                .putExtra("type", 1).putExtra("username", "c01");
        SetChangeCashierPwdActivity set = launch(SetChangeCashierPwdActivity.class, intent);
        String[][] cases = {
                {"", "", "新密码不能为空"},
                {"abc123", "abc124", "确认密码与新密码不一致"},
                {"123456", "123456", "密码必须是6-20位英文字母加数字的组合"},
                {"abcdef", "abcdef", "密码必须是6-20位英文字母加数字的组合"},
                {"abc!!!", "abc!!!", "密码必须是6-20位英文字母加数字的组合"},
                {"ab12", "ab12", "密码必须为6-20位"},
        };
        assertRefusals(set, R.id.new_login_pwd, R.id.new_login_pwd_repeat, R.id.btn_confirm, cases);
        assertEquals("123456", server.state().cashier("c01").password);
    }
}
