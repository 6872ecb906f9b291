/*
 * Drives the main cashier screen, AusCashierActivity, after a sign-in. It covers the amount keypad
 * and its limits, the pay buttons, and the title bar icon and side drawer, which differ for owner
 * and cashier. Each test signs in first and then starts the app, so the screen is built for that
 * role. Clicks go to the views directly, and the results are read from started intents, toasts,
 * view text and the server's stored orders. Because the host makes no draw passes, settle advances
 * the drawer's slide.
 */
package com.gardetra.auscashier.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.AnalysisActivity;
import com.gardetra.auscashier.activitys.AusCashierActivity;
import com.gardetra.auscashier.activitys.CashPayActiviy;
import com.gardetra.auscashier.activitys.GatheringActivity;
import com.gardetra.auscashier.activitys.GatheringRecordActivity;
import com.gardetra.auscashier.activitys.InitPayPwdActivity;
import com.gardetra.auscashier.activitys.MyAccountActivity;
import com.gardetra.auscashier.activitys.SettingActivity;

import org.junit.Test;

import backend.State;

public class MainScreenTest extends MainTestBase {
    /**
     * Set by each test after startApp; keys and iconRes read from it.
     */
    private AusCashierActivity main;

    private void keys(int... ids) {
        for (int id : ids) {
            main.findViewById(id).performClick();
        }
    }

    /**
     * Reads which drawable resource the title bar icon was created from, which tells the owner's
     * layout from the cashier's.
     */
    private int iconRes() {
        return shadowOf(main.findViewById(R.id.iv_search).getBackground()).getCreatedFromResId();
    }

    /** The drawer slides in draw passes, which the host does not make: run its scroller. */
    private static void settle(DrawerLayout drawer) {
        // 40 steps of 20 ms give the scroller 800 ms, enough here for the slide to finish in
        // either direction.
        for (int i = 0; i < 40; i++) {
            idleFor(20);
            drawer.computeScroll();
        }
    }

    @Test
    public void ownerEntersAmountAndUsesTheDrawer() throws Exception {
        signInOwner();
        main = startApp();
        keys(R.id.iv_key_one, R.id.iv_key_two, R.id.iv_key_point, R.id.iv_key_five);
        // 1, 2, dot, 5 gives "12.5"; the text shows the amount as typed, without padding the
        // decimals.
        assertEquals("12.5", text(main, R.id.tv_input));
        // The owner's icon is the menu one; a cashier gets the settings icon instead.
        assertEquals(R.drawable.img_menu_click, iconRes());

        // ll_menu opens the gathering record list, not the drawer.
        main.findViewById(R.id.ll_menu).performClick();
        assertEquals(GatheringRecordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));
        // For the owner, the title bar's left part opens the drawer.
        main.findViewById(R.id.relSearch).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals("示例小店", text(main, R.id.tv_user_nickname));
        assertEquals("13800000000", text(main, R.id.tv_user_number));
        main.findViewById(R.id.menu_account).performClick();
        assertEquals(MyAccountActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening the report from the drawer also closes the drawer.
        open(main, R.id.menu_record, AnalysisActivity.class);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void keypadRules() throws Exception {
        signInOwner();
        main = startApp();
        keys(R.id.iv_key_zero, R.id.iv_key_point, R.id.iv_key_point, R.id.iv_key_five, R.id.iv_key_one,
                R.id.iv_key_nine);
        assertEquals("one dot, two decimals", "0.51", text(main, R.id.tv_input));
        // Deleting past the last digit leaves "0" on the screen.
        keys(R.id.iv_key_delete, R.id.iv_key_delete, R.id.iv_key_delete, R.id.iv_key_delete);
        assertEquals("0", text(main, R.id.tv_input));
        // Eight digits are typed and only the first seven are kept, so the 2 is dropped.
        keys(R.id.iv_key_nine, R.id.iv_key_eight, R.id.iv_key_seven, R.id.iv_key_six, R.id.iv_key_five,
                R.id.iv_key_four, R.id.iv_key_three, R.id.iv_key_two);
        assertEquals("seven integer digits", "9876543", text(main, R.id.tv_input));
        // A long press on delete clears the whole amount.
        main.findViewById(R.id.iv_key_delete).performLongClick();
        assertEquals("0", text(main, R.id.tv_input));
        keys(R.id.iv_key_three);
        // Pausing and resuming the screen resets the amount typed before it, here 3, to 0.
        lastController.pause().resume();
        assertEquals("back on the screen", "0", text(main, R.id.tv_input));

        // A single back press only shows the press-again toast; the screen stays open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出快捷收银", toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void keypadAmountStartsCashOrOnlinePay() throws Exception {
        signInOwner();
        main = startApp();
        // 0.00 is refused with a toast, and no screen starts.
        keys(R.id.iv_key_zero, R.id.iv_key_point, R.id.iv_key_zero, R.id.iv_key_zero, R.id.tv_cashpay);
        assertEquals("金额必须大于0元", toast());
        // The long press clears 0.00 so that the next keys start from nothing.
        main.findViewById(R.id.iv_key_delete).performLongClick();
        keys(R.id.iv_key_one, R.id.iv_key_two, R.id.iv_key_point, R.id.iv_key_five, R.id.tv_cashpay);
        Intent cash = shadowOf(main).getNextStartedActivity();
        assertEquals(CashPayActiviy.class.getName(), cash.getComponent().getClassName());
        // The cash screen receives the typed text unchanged in the money extra.
        assertEquals("12.5", cash.getStringExtra("money"));

        // Online pay first creates the order on the server, so the activity starts only after that
        // call, which is why waitFor is used.
        keys(R.id.tv_gathering);
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(GatheringActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // This is the only order in the server state: 12.5 stored as 1250 cents, with creator "00"
        // for the owner.
        State.Order order = server.state().orders.values().iterator().next();
        assertEquals(1250, order.amountCents);
        assertEquals("00", order.creator);
    }

    @Test
    public void ownerWithoutPayPasswordIsSentToSetOne() throws Exception {
        // Clearing the pay password before sign-in makes the main screen send the owner on to set
        // one.
        server.state().merchant("M001").payPasswordMd5 = null;
        signInOwner();
        main = startApp();
        assertEquals(InitPayPwdActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cashierOpensSettingsFromTheTitleBar() throws Exception {
        signInCashier();
        main = startApp();
        assertEquals(R.drawable.img_shezhi, iconRes());
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // The cashier's drawer is locked closed, so relSearch opens settings instead.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));
        open(main, R.id.relSearch, SettingActivity.class);
    }
}
