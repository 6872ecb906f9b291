/*
 * Tests the settings screen for the owner, who arrives through ownerSettings, and for a cashier,
 * who arrives through relSearch on the main screen. The tests check which rows each role sees and
 * which screens they open, that feedback is refused when blank and sent trimmed otherwise, and
 * both logout paths. Owner logout only touches the local user table and UserSession. Cashier
 * logout calls the server, which clears the cashier's bound imei; when that call fails, the local
 * user is kept and the spinner is closed.
 */
package com.gardetra.auscashier.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.activitys.AdviseBackActivity;
import com.gardetra.auscashier.activitys.BootActivity;
import com.gardetra.auscashier.activitys.CashierListActivity;
import com.gardetra.auscashier.activitys.ChangePayPwdActivity;
import com.gardetra.auscashier.activitys.ChangePwdActivity;
import com.gardetra.auscashier.activitys.ChosePayMethodActivity;
import com.gardetra.auscashier.activitys.PrivacySafetyActivity;
import com.gardetra.auscashier.activitys.QuickStartActivity;
import com.gardetra.auscashier.activitys.SetChangeCashierPwdActivity;
import com.gardetra.auscashier.activitys.SettingActivity;
import com.gardetra.auscashier.db.UserDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

public class SettingsTest extends MainTestBase {

    @Test
    public void ownerSettingsRows() throws Exception {
        SettingActivity settings = ownerSettings();
        assertEquals("Ver1.0", text(settings, R.id.version_up, R.id.tv_menu_desc));
        assertEquals("隐私与安全", text(settings, R.id.privacy_safety, R.id.tv_menu_text));
        // Cashier management is visible for the owner only; the cashier test expects it gone.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.cashier_manager).getVisibility());

        QuickStartActivity about = open(settings, R.id.about_us, QuickStartActivity.class);
        assertEquals("关于我们", text(about, R.id.titlebar_title));
        // open both clicks the row and checks the screen it starts, so these lines assert only
        // where each row leads.
        open(settings, R.id.cashier_type, ChosePayMethodActivity.class);
        open(settings, R.id.cashier_manager, CashierListActivity.class);

        PrivacySafetyActivity privacy = open(settings, R.id.privacy_safety, PrivacySafetyActivity.class);
        assertEquals("隐私与安全", text(privacy, R.id.titlebar_title));
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.change_pay_pwd).getVisibility());
        open(privacy, R.id.change_login_pwd, ChangePwdActivity.class);
        open(privacy, R.id.change_pay_pwd, ChangePayPwdActivity.class);
    }

    @Test
    public void cashierSettingsRows() throws Exception {
        signInCashier();
        SettingActivity settings = open(startApp(), R.id.relSearch, SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.cashier_manager).getVisibility());
        // For a cashier the privacy row is relabelled and leads straight to the cashier password
        // screen instead of the privacy screen.
        assertEquals("修改登录密码", text(settings, R.id.privacy_safety, R.id.tv_menu_text));
        settings.findViewById(R.id.privacy_safety).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(SetChangeCashierPwdActivity.class.getName(), intent.getComponent().getClassName());
        // The password screen is told its mode through the "type" extra, which is 2 here, and the
        // cashier's own username.
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("c01", intent.getStringExtra("username"));
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndSentOtherwise() throws Exception {
        SettingActivity settings = ownerSettings();
        AdviseBackActivity advise = open(settings, R.id.back_us, AdviseBackActivity.class);
        ((EditText) advise.findViewById(R.id.help_feedback)).setText("   ");
        advise.findViewById(R.id.advise).performClick();
        assertEquals("请输入您的宝贵意见", toast());
        assertTrue(server.state().feedback.isEmpty());

        ((EditText) advise.findViewById(R.id.help_feedback)).setText(" 希望支持退款 ");
        advise.findViewById(R.id.advise).performClick();
        assertTrue(waitFor(advise::isFinishing));
        assertEquals("感谢您的宝贵的意见", toast());
        State.Feedback sent = server.state().feedback.get(0);
        assertEquals("希望支持退款", sent.contents);
        assertEquals("1", sent.version);
        assertEquals("U001", sent.userid);
    }

    @Test
    public void ownerLogoutClearsTheLocalUser() throws Exception {
        SettingActivity settings = ownerSettings();
        // Owner logout is local only, so the settings screen is already finishing right after the
        // click and no waitFor is needed.
        open(settings, R.id.bt_back_account, BootActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals(0, UserDao.getInstance(settings).queryUser().getCount());
        assertNull(UserSession.getInstance().getUser());
    }

    @Test
    public void cashierLogoutCallsTheServer() throws Exception {
        signInCashier();
        SettingActivity settings = open(startApp(), R.id.relSearch, SettingActivity.class);
        // Signing in binds an imei to the cashier on the server, and a successful logout clears
        // it.
        assertTrue(server.state().cashier("c01").imei != null);
        settings.findViewById(R.id.bt_back_account).performClick();
        assertTrue(waitFor(settings::isFinishing));
        next(BootActivity.class);
        assertNull(server.state().cashier("c01").imei);
        assertEquals(0, UserDao.getInstance(settings).queryUser().getCount());
    }

    @Test
    public void failedCashierLogoutKeepsTheUserAndClosesTheSpinner() throws Exception {
        signInCashier();
        SettingActivity settings = open(startApp(), R.id.relSearch, SettingActivity.class);
        // With the cashier removed from the server, the logout request fails.
        server.state().cashiers.remove("c01");
        settings.findViewById(R.id.bt_back_account).performClick();
        assertTrue(waitFor(() -> "退出失败".equals(toast())));
        // The newest dialog is the progress spinner shown for the logout call; it must be
        // dismissed, the screen kept open and the one stored user kept.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertFalse(spinner.isShowing());
        assertFalse(settings.isFinishing());
        assertEquals(1, UserDao.getInstance(settings).queryUser().getCount());
    }
}
