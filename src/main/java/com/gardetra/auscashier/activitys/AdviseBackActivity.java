/*
 * Collects a feedback text and sends it in the background. submitFeedback, wired to the submit
 * button in initData, rejects empty input with a toast and otherwise runs AdviseFeedbackTask on
 * the main pool; any message reaching onHandleMessage then thanks the user and closes the screen.
 */
package com.gardetra.auscashier.activitys;

import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.manager.AppUpdater;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.TitleBar;

/**
 * @projectName auscashier 
 * @package com.gardetra.auscashier.activitys
 * @class AdviseBackActivity
 * @description：意见反馈
 */
public class AdviseBackActivity extends BaseActivity {

	private TitleBar titleBar;
	private EditText contentInput;
	private Button submitButton;

	CashierApi api;
	AppUpdater updater;

	final void submitFeedback() {
		// Trimmed first, so input made only of spaces counts as empty.
		String content = contentInput.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			ToastUtils.showToast(this, "请输入您的宝贵意见");
			return;
		} else {
			AdviseFeedbackTask task = new AdviseFeedbackTask(this, content);
			ThreadPools.getMainPool().execute(task);
		}
	}

	@Override
	protected void onHandleMessage(Message msg) {
		// Every message is handled the same way, whatever its what value.
		showToast("感谢您的宝贵的意见", 1000);

		finish();
	}

	@Override
	protected void initView() {
		super.initView();
		setContentView(R.layout.activity_advise_back);

		titleBar = (TitleBar) findViewById(R.id.advise_back_titlebar);
		contentInput = (EditText) findViewById(R.id.help_feedback);
		submitButton = (Button) findViewById(R.id.advise);

		api = CashierApi.getInstance();

		updater = new AppUpdater(getApplicationContext());
	}

	@Override
	protected void initData() {
		super.initData();
		titleBar.setSubtitle("意见反馈");
		// The title bar's third button goes to AdviseBackFinishListener, bound to this activity.
		titleBar.setThirdClickListener(new AdviseBackFinishListener(this));

		submitButton.setOnClickListener(new AdviseBackSubmitListener(this));
	}
}
