/*
 * Result screen after a withdrawal. The "state" extra picks the fragment placed in the content
 * container: "1" adds BalanceFragment and "0" adds TransferFailFragment. initData then sets the
 * title and applies the shared title bar setup.
 */
package com.gardetra.auscashier.activitys;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.fragment.BalanceFragment;
import com.gardetra.auscashier.fragment.TransferFailFragment;
import com.gardetra.auscashier.view.TitleBar;

public class WithdrawStateActivity extends BaseActivity {
	private TitleBar titleBar;
	private BalanceFragment successFragment;
	private TransferFailFragment failFragment;
	private String state = "";
	@Override
	protected void initView(){
		setContentView(R.layout.activity_withdraw_state);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		state = getIntent().getStringExtra("state");
		// Any other value, including an empty string, leaves the container empty. A missing extra
		// is null, which passes this check but matches neither case.
		if (!"".equals(state)) {
			if ("1".equals(state)) {
				successFragment = new BalanceFragment(); 
				addFragmentIfAbsent(R.id.ll_withdraw_state_content,successFragment);
			}
			if ("0".equals(state)) {
				failFragment = new TransferFailFragment();
				addFragmentIfAbsent(R.id.ll_withdraw_state_content, failFragment);
			}
		}
	}
	@Override
	protected void initData(){
		titleBar.setSubtitle("申请提现");
		setupTitleBar(titleBar);
	}
	
}
