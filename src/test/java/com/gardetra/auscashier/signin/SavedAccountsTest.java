/*
 * Checks the saved-account drop-down under the login account field. Two owner logins store two
 * accounts. A fresh owner login screen pre-fills the last account and shows an arrow opening a
 * popup list. Picking a row fills the field and closes the popup, and each delete icon removes
 * that entry from the preferences. The cashier login screen keeps a separate list.
 */
package com.gardetra.auscashier.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.LoginActivity;
import com.gardetra.auscashier.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the saved-account drop-down under the account field. */
public class SavedAccountsTest extends SignInTestBase {

    private void ownerLogin(String account) {
        LoginActivity login = login(11);
        type(login, R.id.et_login_username, account);
        type(login, R.id.et_user_pwd, "abc123");
        click(login, R.id.bt_login);
        assertTrue(waitFor(login::isFinishing));
    }

    /**
     * Builds a fresh row view from the adapter, not a child on screen, so clicks run the listeners
     * the adapter attaches when it makes the view.
     */
    private static View row(PopupWindow popup, int position) {
        ListView list = popup.getContentView().findViewById(R.id.list);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void namesSavedAtLoginAreOfferedFilledInAndDeleted() {
        // Gives the merchant an email so the backend accepts the email as a second owner account.
        server.state().merchant("M001").email = "owner@shop.com";
        ownerLogin("owner@shop.com");
        ownerLogin("13800000000");

        LoginActivity login = login(11);
        TextView account = login.findViewById(R.id.et_login_username);
        // The field shows the account from the latest login, and both logged-in accounts are
        // listed, with the latest at position 0.
        assertEquals("13800000000", account.getText().toString());
        View arrow = login.findViewById(R.id.btn_select);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        arrow.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());

        row(popup, 1).findViewById(R.id.item_text).performClick();
        assertEquals("owner@shop.com", account.getText().toString());
        assertFalse(popup.isShowing());

        // Deleting the phone entry leaves only the email in the saved list and clears the
        // last-used account that named it. Deleting the remaining entry empties the list, and the
        // arrow then hides.
        row(popup, 0).findViewById(R.id.delImage).performClick();
        assertEquals("owner@shop.com,", PreferenceUtil.getString(login, "SAVE_USERNAME"));
        assertNull(PreferenceUtil.getString(login, "SAVE_READNAME"));
        row(popup, 0).findViewById(R.id.delImage).performClick();
        assertNull(PreferenceUtil.getString(login, "SAVE_USERNAME"));
        assertEquals(View.GONE, arrow.getVisibility());

        // The cashier screen keeps its own list: none saved yet, so no arrow there.
        assertEquals(View.GONE, login(10).findViewById(R.id.btn_select).getVisibility());
    }
}
