/*
 * Tests paying by the payer's barcode. The pay method picker is reached from the QR screen's title
 * popup, and its result is handed back to GatheringActivity; choosing a scan method starts
 * CaptureActivity. The scanner reads the code set by cameraSees and creates an order that waits in
 * USERPAYING until payerConfirms pays or fails it by auth code, after which a result dialog shows.
 * A choice saved in the picker beforehand makes the main screen's gathering button open the
 * scanner directly.
 */
package com.gardetra.auscashier.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.activitys.ChosePayMethodActivity;
import com.gardetra.auscashier.activitys.GatheringActivity;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.view.ChosePayItem;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

public class ScanPayTest extends PayTestBase {

    /** Starts the scanner as the app's intent asks, with the surface up (the camera reads the frame). */
    static CaptureActivity scan(Intent intent) {
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        capture.surfaceCreated(((SurfaceView) view(capture, R.id.preview_view)).getHolder());
        return capture;
    }

    /** The payer confirms (or refuses) on the phone once the micropay waits for it. */
    State.Order payerConfirms(String authCode, boolean pays) {
        // Waits until the scanner's order for this auth code is waiting in USERPAYING, then pays
        // or fails it by that code.
        assertTrue(waitFor(() -> server.state().orders.values().stream()
                .anyMatch(o -> authCode.equals(o.authCode) && State.USERPAYING.equals(o.state))));
        return pays ? server.state().payByAuthCode(authCode) : server.state().failOrder(authCode, null, null);
    }

    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The title bar's "more", then the popup's 更多支付方式: the picker started for result. */
    static Intent openPicker(GatheringActivity gathering) throws Exception {
        view(gathering, R.id.ll_more).performClick();
        // The popup is held in the title bar's private titlePopup field; its content is not in the
        // activity's window, so the view overload of clickAndGetStarted is used.
        PopupWindow popup = (PopupWindow) field(view(gathering, R.id.gathering_titlebar), "titlePopup");
        return clickAndGetStarted(popup.getContentView(), gathering, R.id.tv_more_pay);
    }

    static ChosePayItem item(Activity picker, int id) {
        return (ChosePayItem) view(picker, id);
    }

    static boolean unopened(ChosePayItem item) {
        // A method counts as not opened only when the description is visible and shows the
        // not-opened text.
        return item.findViewById(R.id.tv_desc).getVisibility() == View.VISIBLE
                && "未开通".equals(((TextView) item.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void pickerFromTheQrScreenShowsMethodsAndPollingResumesOnReturn() throws Exception {
        // Removing Createandpay from the merchant makes alipay scan show as not opened, while
        // wechat scan stays open.
        server.state().merchant("M001").payMethods.remove("Createandpay");
        ActivityController<GatheringActivity> controller = openGathering("6", R.id.siv_alipay_qr_code);
        GatheringActivity gathering = controller.get();
        Intent pick = openPicker(gathering);
        // Opening the picker stops polling; pausing the controller then stands for leaving the
        // screen.
        assertFalse(polling());
        controller.pause();

        ChosePayMethodActivity picker = Robolectric.buildActivity(ChosePayMethodActivity.class, pick).setup().get();
        assertTrue(item(picker, R.id.pay_alipay_qr).isChecked());
        assertFalse(item(picker, R.id.pay_weixin_qr).isChecked());
        assertTrue(unopened(item(picker, R.id.pay_alipay_scan)));
        assertFalse(unopened(item(picker, R.id.pay_weixin_scan)));
        view(picker, R.id.bt_chose_confirm).performClick();
        // Confirming without a change returns result code 200 and keeps alipay, the method of the
        // QR already shown.
        assertEquals(200, shadowOf(picker).getResultCode());
        assertEquals("alipay", shadowOf(picker).getResultIntent().getStringExtra("pay_method"));

        // The result is delivered before resume, and polling starts again on return.
        shadowOf(gathering).receiveResult(pick, 200, shadowOf(picker).getResultIntent());
        controller.resume();
        assertTrue(polling());
        server.state().payOrder(lastOrder(server.state()).orderId);
        assertTrue(waitFor(() -> view(gathering, R.id.tv_pay_method) != null, 8000));
    }

    @Test
    public void wechatScanChosenInThePickerPaysANewOrderByThePayersCode() throws Exception {
        ActivityController<GatheringActivity> controller = openGathering("6", R.id.siv_alipay_qr_code);
        GatheringActivity gathering = controller.get();
        State.Order qrOrder = lastOrder(server.state());
        Intent pick = openPicker(gathering);
        ChosePayMethodActivity picker = Robolectric.buildActivity(ChosePayMethodActivity.class, pick).setup().get();
        view(picker, R.id.pay_weixin_scan).performClick();
        assertTrue(item(picker, R.id.pay_weixin_scan).isChecked());
        assertFalse(item(picker, R.id.pay_alipay_qr).isChecked());
        view(picker, R.id.bt_chose_confirm).performClick();
        assertEquals("TENBARCODEPAY", shadowOf(picker).getResultIntent().getStringExtra("pay_method"));
        // The choice is also saved as the wechat radio id under payTypeCodeKey.
        assertEquals(R.id.rb_weixin_pay, PreferenceUtil.getInt(picker, PreferenceUtil.payTypeCodeKey));

        shadowOf(gathering).receiveResult(pick, 200, shadowOf(picker).getResultIntent());
        // For a scan method the QR screen starts the scanner with addOrder set and finishes
        // itself.
        Intent scanIntent = shadowOf(gathering).getNextStartedActivity();
        assertTrue(scanIntent.getBooleanExtra("addOrder", false));
        assertTrue(gathering.isFinishing());

        String code = "134567890123456789";
        cameraSees(code);
        CaptureActivity capture = scan(scanIntent);
        State.Order paid = payerConfirms(code, true);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_method) != null, 8000));
        assertEquals("微信支付", dialogText(R.id.tv_pay_method));
        assertEquals("6.00 元", dialogText(R.id.tv_pay_money));
        assertEquals("TENBARCODEPAY", paid.method);
        assertEquals(State.SUCCESS, paid.state);
        // The scan payment is a new order, not the QR order created earlier.
        assertFalse(paid.orderId.equals(qrOrder.orderId));

        // Closing the result dialog also finishes the scanner.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_back).performClick();
        assertTrue(capture.isFinishing());
    }

    @Test
    public void alipayScanKeptFromThePickerOpensTheScannerAndShowsARefusedPayment() throws Exception {
        signInOwner();
        // The picker opened on its own saves the choice that the main screen reads next.
        ChosePayMethodActivity picker = Robolectric.buildActivity(ChosePayMethodActivity.class).setup().get();
        view(picker, R.id.pay_alipay_scan).performClick();
        view(picker, R.id.bt_chose_confirm).performClick();

        Intent scanIntent = clickAndGetStarted(homeWithAmount("9.9"), R.id.tv_gathering);
        // Coming from the main screen, the scanner intent carries no addOrder extra.
        assertFalse(scanIntent.hasExtra("addOrder"));
        String code = "281234567890123456";
        cameraSees(code);
        CaptureActivity capture = scan(scanIntent);
        // The scanner preselects alipay from the saved choice.
        assertTrue(((RadioButton) view(capture, R.id.rb_alipay)).isChecked());
        State.Order refused = payerConfirms(code, false);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_reason) != null, 8000));
        assertEquals("用户支付失败", dialogText(R.id.tv_pay_reason));
        assertEquals("9.90 元", dialogText(R.id.tv_pay_money));
        assertEquals("Createandpay", refused.method);
        // The refused order's id equals the store's current trade number in the session.
        assertEquals(UserSession.getInstance().getStore().getTradeNo(), refused.orderId);

        // The scanner's more button opens the pay method picker again.
        view(capture, R.id.iv_show_more).performClick();
        assertEquals(ChosePayMethodActivity.class.getName(),
                shadowOf(capture).getNextStartedActivity().getComponent().getClassName());
    }
}
