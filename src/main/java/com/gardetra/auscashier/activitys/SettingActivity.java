/*
 * Builds the settings screen: it binds the menu rows, shows the installed version, and attaches
 * one click listener per row in initData. The inherited cashierState decides in initView whether
 * the cashier-management row is shown and how the privacy row is titled. checkUpdate shows a
 * loading dialog and starts an AppUpdater check.
 */
package com.gardetra.auscashier.activitys;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.manager.AppUpdater;
import com.gardetra.auscashier.view.CommonMenuItem;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * 标题
     */
    private TitleBar titleBar;

    /**
     * 版本
     */
    private CommonMenuItem versionItem;

    private CommonMenuItem checkUpdateItem;

    private CommonMenuItem helpItem;

    private Button logoutButton;

    private CommonMenuItem accountItem;

    private CommonMenuItem privacyItem;

    private CommonMenuItem changePwdItem;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        titleBar = (TitleBar) findViewById(R.id.setting_titlebar);
        versionItem = (CommonMenuItem) findViewById(R.id.version_up);
        try {
            PackageManager pm = this.getPackageManager();
            // The version is looked up under a fixed package name. If that package is not found,
            // the stack trace is printed and no subtitle is set here. Example: versionName "2.1"
            // gives the subtitle "Ver2.1".
            PackageInfo pi = pm.getPackageInfo("com.gardetra.auscashier", 0);
            String version = pi.versionName;
            versionItem.setSubtitle("Ver" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        checkUpdateItem = (CommonMenuItem) findViewById(R.id.about_us);
        helpItem = (CommonMenuItem) findViewById(R.id.back_us);
        logoutButton = (Button) findViewById(R.id.bt_back_account);
        accountItem = (CommonMenuItem) findViewById(R.id.cashier_type);
        privacyItem = (CommonMenuItem) findViewById(R.id.privacy_safety);
        changePwdItem = (CommonMenuItem) findViewById(R.id.cashier_manager);
        // cashierState 11 shows changePwdItem and titles the privacy row "隐私与安全"; 12 hides
        // changePwdItem and titles the privacy row "修改登录密码" instead; any other value leaves both
        // as the layout defines them.
        if (cashierState == 11) {
            changePwdItem.setVisibility(View.VISIBLE);
            privacyItem.setTitle("隐私与安全");
        } else if (cashierState == 12) {
            changePwdItem.setVisibility(View.GONE);
            privacyItem.setTitle("修改登录密码");
        }
    }

    @Override
    protected void initData() {
        titleBar.setSubtitle("设置");
        setupTitleBar(titleBar);
        // The version row carries CheckUpdateClickListener, while checkUpdateItem, bound to
        // about_us, carries QuickStartClickListener.
        versionItem.setOnClickListener(new CheckUpdateClickListener(this));
        checkUpdateItem.setOnClickListener(new QuickStartClickListener(this));
        helpItem.setOnClickListener(new AdviseBackClickListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        accountItem.setOnClickListener(new SettingPayMethodClickListener(this));
        privacyItem.setOnClickListener(new SettingPrivacyClickListener(this));
        changePwdItem.setOnClickListener(new CashierListClickListener(this));
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        LoadingDialog.show(this);
        AppUpdater appUpdater = new AppUpdater(this);
        // Notify-when-latest is set before checkUpdate is called, so the setting applies to this
        // check.
        appUpdater.setNotifyWhenLatest(true);
        appUpdater.checkUpdate();
    }

}
