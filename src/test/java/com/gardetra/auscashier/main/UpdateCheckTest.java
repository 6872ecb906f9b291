/*
 * Tests the version check against the server's versionNum, both from the settings version row and
 * when the main screen opens. When the server reports a newer version, an alert shows the update
 * title and release notes. Its positive button downloads the package and starts an ACTION_VIEW
 * intent of the Android package type on the saved file. When the version is the same, only a toast
 * appears and no dialog is created.
 */
package com.gardetra.auscashier.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

public class UpdateCheckTest extends MainTestBase {

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // External storage is marked mounted before the check starts the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity settings = ownerSettings();
        // 2 is above the version the app reports; the default server value gives the same-version
        // toast in the next test.
        server.state().versionNum = 2;
        settings.findViewById(R.id.version_up).performClick();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件更新", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题\n优化收款速度", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs in the background, so the test waits until the install intent has been
        // started.
        assertTrue(waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null));
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("AusCashier.apk", apk.getName());
        // Comparing every byte with the server's package proves that the whole file was written to
        // the path the intent points at.
        assertArrayEquals(server.state().apk, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void sameVersionSaysThereIsNoUpdate() throws Exception {
        SettingActivity settings = ownerSettings();
        settings.findViewById(R.id.version_up).performClick();
        assertTrue(waitFor(() -> "已经是最新版本".equals(toast())));
        // For an equal version no alert dialog is ever created.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionOffersTheUpdateWhenTheMainScreenOpens() throws Exception {
        // Set before the main screen starts, so the check it runs at startup already sees version
        // 3.
        server.state().versionNum = 3;
        signInOwner();
        startApp();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // A negative button is present, so the update offered at startup can be declined.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
    }
}
