/*
 * Tests the owner's cashier management screens against the fake backend. This covers the
 * CashierListActivity list with paging, pull-to-refresh and the server-down case, and delete
 * through the swipe menu and a confirm dialog. It also covers adding a cashier and reading its QR
 * on CashierInfoActivity, and renaming through a result. The backend starts with one cashier, c01,
 * under M001, as the one-row lists show. A Before step sets the static merchant id and key the
 * screens send. An After step drops the UserDao singleton so stored users don't leak into other
 * tests.
 */
package com.gardetra.auscashier.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.AppTestBase;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.CashierInfoActivity;
import com.gardetra.auscashier.activitys.CashierListActivity;
import com.gardetra.auscashier.activitys.ChangeCashierNameActivity;
import com.gardetra.auscashier.activitys.SettingActivity;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.SessionInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Map;

import backend.State.Cashier;

/** Cashier management (issue 11): list, delete, add, rename, info, as the owner reaches them. */
public class CashierManagementTest extends AppTestBase {

    /**
     * The AppConstants fields are static and outlive a test, so they are set again before each
     * one.
     */
    @Before
    public void loggedInOwner() {
        // What the owner's login leaves behind: the merchant id and the signing key.
        AppConstants.merId = "M001";
        AppConstants.payKey = "K123";
    }

    private void addCashiers(int count) {
        // Numbering starts at 2 because c01 already exists; for count 9 the format gives c02
        // through c10. Each new cashier has ewflag "1" and a far-off expiry.
        for (int i = 2; i < count + 2; i++) {
            String name = String.format("c%02d", i);
            server.state().cashiers.put(name,
                    new Cashier("M001", name, "123456", "员工" + i, "1", LocalDate.of(2099, 1, 1)));
        }
    }

    /**
     * Kept so a test can pause and resume the list screen to make it reload.
     */
    private ActivityController<CashierListActivity> listScreen;

    /** Settings' cashier-manager row starts the list plainly. */
    private CashierListActivity openList(int rows) {
        listScreen = Robolectric.buildActivity(CashierListActivity.class, new Intent()).setup();
        CashierListActivity list = listScreen.get();
        // The first page loads asynchronously, so this waits until the expected number of rows is
        // in the adapter.
        assertTrue(waitFor(() -> rowCount(list) == rows));
        return list;
    }

    private static SwipeMenuListView listView(Activity list) {
        return (SwipeMenuListView) list.findViewById(R.id.lv_cashierlist);
    }

    private static int rowCount(Activity list) {
        // The list wraps its adapter in a HeaderViewListAdapter because of the header row; the
        // wrapped adapter's count leaves header and footer rows out.
        return ((HeaderViewListAdapter) listView(list).getAdapter()).getWrappedAdapter().getCount();
    }

    /** The row the list shows at adapter position i (its header row comes first). */
    private static View row(Activity list, int i) {
        ListView lv = listView(list);
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    /** UserDao is a singleton that keeps the database of the test that first used it. */
    @After
    public void forgetStoredUser() throws Exception {
        // clearStatic hands back the instance it removed, which is null if no test created one.
        // Its users are cleared so a stored owner doesn't carry over.
        UserDao dao = (UserDao) clearStatic(UserDao.class, "instance");
        if (dao != null) {
            dao.clearUsers();
        }
    }

    @Test
    public void settingsCashierManagerRowOpensTheList() throws Exception {
        // A stored owner is saved first, so the settings screen has a logged-in owner when it
        // opens the list.
        UserInfo owner = new UserInfo(); // the stored owner that login leaves behind
        owner.setUid("U001");
        owner.setMerId("M001");
        owner.setPayKey("K123");
        UserDao.getInstance(RuntimeEnvironment.getApplication()).saveUser(owner, "");
        SettingActivity settings = launch(SettingActivity.class);

        CashierListActivity list = open(settings, R.id.cashier_manager, CashierListActivity.class);
        assertTrue(waitFor(() -> rowCount(list) == 1));
        assertEquals("Alice", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void listShowsTheServersCashiersPageByPageAndRefreshes() {
        // With 10 cashiers the first page shows 8 and allows loading more. Loading more adds the
        // last 2 and turns more-loading off. A refresh after renaming c01 goes back to 8 rows with
        // the new name, turns loading on again and stamps the refresh time.
        addCashiers(9); // 10 cashiers, pages of 8
        CashierListActivity list = openList(8);
        assertEquals("Alice", text(row(list, 0), R.id.tv_name));
        assertEquals("编号c01", text(row(list, 0), R.id.tv_num));
        assertEquals("已激活", text(row(list, 0), R.id.tv_code_state));
        assertTrue(listView(list).isPullLoadEnable());

        listView(list).startLoadMore();
        assertTrue(waitFor(() -> rowCount(list) == 10));
        assertEquals("编号c10", text(row(list, 9), R.id.tv_num));
        assertFalse(listView(list).isPullLoadEnable());

        server.state().cashier("c01").nickname = "Alicia";
        listView(list).startRefresh();
        assertTrue(waitFor(() -> rowCount(list) == 8 && "Alicia".equals(text(row(list, 0), R.id.tv_name))));
        assertTrue(listView(list).isPullLoadEnable());
        assertEquals("刚刚", listView(list).getRefreshTime());
    }

    @Test
    public void listWithTheServerDownSaysSoAndTakesTheLoadingDialogDown() {
        // With the backend stopped, the first load shows the connection-error toast, dismisses its
        // loading dialog, still stamps the refresh time, and leaves no rows.
        server.stop();
        CashierListActivity list = launch(CashierListActivity.class, new Intent());
        assertTrue(waitFor(() -> "无法连接到服务器,请稍后再试！".equals(toast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("刚刚", listView(list).getRefreshTime());
        assertEquals(0, rowCount(list));
    }

    /**
     * Long-clicks the row at its list position (header offset added) and finds the child view by
     * subtracting the first visible position. The first swipe-menu item then opens the confirm
     * dialog.
     */
    private Dialog openDeleteDialog(CashierListActivity list, int position) {
        SwipeMenuListView lv = listView(list);
        int listPosition = position + lv.getHeaderViewsCount();
        View rowView = lv.getChildAt(listPosition - lv.getFirstVisiblePosition());
        lv.getOnItemLongClickListener().onItemLongClick(lv, rowView, listPosition, position);
        ((android.view.ViewGroup) lv.getMenuPopup().getContentView()).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void swipeMenuDeletesOnlyAfterConfirmation() {
        addCashiers(1);
        CashierListActivity list = openList(2);

        Dialog dialog = openDeleteDialog(list, 0);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without touching the backend.
        assertTrue(server.state().cashiers.containsKey("c01"));

        dialog = openDeleteDialog(list, 0);
        dialog.findViewById(R.id.tv_delet).performClick();
        // Confirming deletes on the server and reloads the list, so c02 moves up to row 0.
        assertTrue(waitFor(() -> rowCount(list) == 1 && "删除收银员成功".equals(toast())));
        assertFalse(server.state().cashiers.containsKey("c01"));
        assertEquals("编号c02", text(row(list, 0), R.id.tv_num));
    }

    @Test
    public void deletingACashierGoneFromTheServerFailsAndKeepsTheList() {
        addCashiers(1);
        CashierListActivity list = openList(2);
        // The cashier is removed on the backend first, so the delete request fails; the list is
        // not reloaded and keeps both rows.
        server.state().cashiers.remove("c01"); // deleted meanwhile on another phone

        openDeleteDialog(list, 0).findViewById(R.id.tv_delet).performClick();
        assertTrue(waitFor(() -> "删除收银员失败".equals(toast())));
        assertEquals(2, rowCount(list));
    }

    private static String decodeQr(ImageView view) throws Exception {
        // The QR is set as the ImageView's background, not its image drawable. ZXing's
        // PURE_BARCODE hint is used since the bitmap holds only the code.
        Bitmap bitmap = ((BitmapDrawable) view.getBackground()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void addingACashierShowsItsActivationQrCode() throws Exception {
        CashierListActivity list = openList(1);
        click(list, R.id.ll_add);
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        ChangeCashierNameActivity add = launch(ChangeCashierNameActivity.class, addIntent);
        assertEquals("添加收银员", text(add.getWindow().getDecorView(), R.id.tv_title));

        // An empty name is refused on the phone; the backend still has only its one cashier.
        click(add, R.id.ll_add); // empty name
        assertEquals("昵称不能为空", toast());
        assertEquals(1, server.state().cashiers.size());

        ((EditText) add.findViewById(R.id.et_name)).setText(" Bob ");
        click(add, R.id.ll_add);
        assertTrue(waitFor(add::isFinishing));
        Cashier created = server.state().cashier("c02");
        assertEquals("Bob", created.nickname);
        assertEquals("0", created.ewflag);

        Intent infoIntent = shadowOf(add).getNextStartedActivity();
        CashierInfoActivity info = launch(CashierInfoActivity.class, infoIntent);
        assertEquals("Bob", text(info.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("编号：c02", text(info.getWindow().getDecorView(), R.id.tv_username));
        // The QR parses back into a SessionInfo carrying the merchant id and key from AppConstants
        // and the new cashier's number.
        String qr = decodeQr((ImageView) info.findViewById(R.id.iv_qrcode));
        SessionInfo scanned = SessionInfo.parse(qr);
        assertEquals("M001", scanned.getMerId());
        assertEquals("c02", scanned.getUserName());
        assertEquals("K123", scanned.getPayKey());

        // Pausing and resuming the list stands in for returning to it, which triggers a reload.
        listScreen.pause().resume(); // back on the list, it reloads
        assertTrue(waitFor(() -> rowCount(list) == 2));
        assertEquals("未激活", text(row(list, 1), R.id.tv_code_state));
    }

    @Test
    public void aNameWithACommaIsRefusedAndCreatesNoCashier() {
        // changetype 21 opens the add mode directly. A name with a comma is refused with the
        // QR-generation failure toast, the screen stays open, and no cashier is created.
        ChangeCashierNameActivity add = launch(ChangeCashierNameActivity.class,
                new Intent().putExtra("changetype", 21));
        ((EditText) add.findViewById(R.id.et_name)).setText("Bob,Tom");
        click(add, R.id.ll_add);
        assertTrue(waitFor(() -> "二维码生成失败".equals(toast())));
        assertFalse(add.isFinishing());
        assertEquals(1, server.state().cashiers.size());
    }

    @Test
    public void renamingFromTheInfoScreenChangesTheNameThere() {
        CashierListActivity list = openList(1);
        ListView lv = listView(list);
        // Clicks the first data row, offset past the header, which starts the info screen for that
        // cashier.
        lv.performItemClick(lv.getChildAt(lv.getHeaderViewsCount()), lv.getHeaderViewsCount(), 0);
        CashierInfoActivity info = launch(CashierInfoActivity.class,
                shadowOf(list).getNextStartedActivity());
        assertEquals("Alice", text(info.getWindow().getDecorView(), R.id.tv_name));

        click(info, R.id.ll_change);
        Intent renameIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        ChangeCashierNameActivity rename = launch(ChangeCashierNameActivity.class, renameIntent);
        assertEquals("修改收银员昵称", text(rename.getWindow().getDecorView(), R.id.tv_title));
        ((EditText) rename.findViewById(R.id.et_name)).setText("Carol");
        click(rename, R.id.ll_add);
        assertTrue(waitFor(rename::isFinishing));
        assertEquals("Carol", server.state().cashier("c01").nickname);

        // Delivering the rename screen's result to the info screen updates the name it shows.
        shadowOf(info).receiveResult(renameIntent, shadowOf(rename).getResultCode(),
                shadowOf(rename).getResultIntent());
        assertEquals("Carol", text(info.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void renamingACashierGoneFromTheServerKeepsTheScreen() {
        // changetype 22 opens rename mode for a cashier number the backend doesn't have. The
        // server refuses, the screen stays open and sets no result.
        SessionInfo gone = new SessionInfo();
        gone.setUserName("c09");
        ChangeCashierNameActivity rename = launch(ChangeCashierNameActivity.class,
                new Intent().putExtra("changetype", 22).putExtra("cashierinfo", gone));
        ((EditText) rename.findViewById(R.id.et_name)).setText("Carol");
        click(rename, R.id.ll_add);
        assertTrue(waitFor(() -> "修改昵称失败".equals(toast())));
        assertFalse(rename.isFinishing());
        assertNull(shadowOf(rename).getResultIntent());
    }
}
