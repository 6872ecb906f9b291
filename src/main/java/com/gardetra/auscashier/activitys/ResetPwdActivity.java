/*
 * Lets a user set a new login password for the phone number passed in the "phonenum" extra.
 * submitPwd checks the two inputs, then calls resetPwd, which shows a loading dialog and runs a
 * ResetPwdTask on the main pool. The reply is handled in onHandleMessage through the responseData
 * field.
 */
package com.gardetra.auscashier.activitys;

import android.content.Intent;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;

public class ResetPwdActivity extends BaseActivity {
    private EditText newPwdInput;
    private EditText confirmPwdInput;
    private TitleBar titleBar;
    private Button submitButton;
    XmlResult responseData;

    /**
     * 重置密码任务
     * 
     * @param postPwd
     * @param phoneNumber
     */
    private void resetPwd(final String postPwd, final String phoneNumber) {
        LoadingDialog.show(this);
        // 网络请求必须放到线程中
        ResetPwdTask registTask = new ResetPwdTask(this, phoneNumber, postPwd);
        ThreadPools.getMainPool().execute(registTask);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_resetpwd);

        titleBar = (TitleBar) findViewById(R.id.reset_pwd_titlebar);
        newPwdInput = (EditText) findViewById(R.id.et_reset_pwd);
        confirmPwdInput = (EditText) findViewById(R.id.et_reset_pwd_repeat);
        submitButton = (Button) findViewById(R.id.btn_reset_pwd);
    }

    @Override
    protected void initData() {
        titleBar.setSubtitle("重置登录密码");

        setupTitleBar(titleBar);
        // 添加点击事件
        submitButton.setOnClickListener(new ResetPwdClickListener(this));

    }

    @Override
    public void onHandleMessage(Message msg) {
        // Any non-null responseData takes the success path, and its content is not inspected. The
        // saved users are cleared after finish(), which only schedules the close, so the clear
        // still runs.
        if (responseData != null) {
            this.showToast("重置密码成功", 1000);
            openActivity(LoginActivity.class);
            finish();
            UserDao userDao = UserDao.getInstance(this);
            userDao.clearUsers();
        }
    }

    // 提交密码数据
     final void submitPwd() {
        // 先去除空格！
        String newPwd = newPwdInput.getText().toString().trim();
        String confirmPwd = confirmPwdInput.getText().toString().trim();
        Intent intent = getIntent();
        // This is null if the starting intent has no such extra, and it is passed to resetPwd as
        // it is.
        String phoneNumber = intent.getStringExtra("phonenum");
        LogUtil.info("phonenum======= " + phoneNumber);
        // The checks run in order and stop at the first failure: empty, mismatch, bad characters,
        // then length. Example: "abc123" and "abc124" stop at the mismatch toast.
        if (StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(confirmPwd)) {
            this.showToast("请输入密码", 1000);
        } else if (!newPwd.equals(confirmPwd)
                || newPwd.length() != confirmPwd.length()) {
            this.showToast("两次输入的密码不一致或长度不正确", 1000);
        } else if (StringUtils.containsChinese(confirmPwd)
                || !StringUtils.isAlphanumeric(confirmPwd)
                || StringUtils.containsIllegalChars(confirmPwd)) {
            this.showToast("密码必须是6-20位英文字母加数字的组合", 1000);
        } else if (!(confirmPwd.length() >= 6 && confirmPwd.length() <= 20)) {
            this.showToast("密码必须为6-20位", 1000);
        } else {
            resetPwd(newPwd, phoneNumber);
        }
    }

}
