/*
 * Shows the signed-in user's name and contact line at the top of the drawer menu and sends taps on
 * the menu rows to other screens. createView runs from the base constructor: it inflates the menu
 * layout, keeps the rows and text views, and registers this object as their click listener.
 * refresh then fills the text from the UserInfo. setDrawerLayout must be called before any tap,
 * because onClick closes the drawer first.
 */
package com.gardetra.auscashier.drawer;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.AnalysisActivity;
import com.gardetra.auscashier.activitys.BaseActivity;
import com.gardetra.auscashier.activitys.MyAccountActivity;
import com.gardetra.auscashier.activitys.SettingActivity;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.view.CommonMenuItem;

public class UserDrawerItem extends BaseDrawerItem implements OnClickListener {

	/**
	 * These fields have no initializers. They are assigned in createView while the superclass
	 * constructor runs, and an initializer would run afterwards and overwrite them.
	 */
	private CommonMenuItem headerItem;
	private CommonMenuItem accountItem;
	private CommonMenuItem analysisItem;
	private CommonMenuItem settingsItem;
	private TextView nicknameView;
	private TextView subtitleView;

	private DrawerLayout drawerLayout;

	public UserDrawerItem(BaseActivity activity, UserInfo data) {
		super(activity, data);
	}

	private void bindClickListeners() {
		headerItem.setOnClickListener(this);
		accountItem.setOnClickListener(this);
		analysisItem.setOnClickListener(this);
		settingsItem.setOnClickListener(this);
	}

	public void setDrawerLayout(DrawerLayout drawerLayout) {
		this.drawerLayout = drawerLayout;
	}

	@Override
	protected void refresh() {
		UserInfo userInfo = (UserInfo) getData();
		if (userInfo != null) {
			// A null or empty name shows a fixed placeholder text instead.
			if (userInfo.getTrName() == null || userInfo.getTrName().equals("")) {
				nicknameView.setText("未设置昵称");
			} else {
				nicknameView.setText(userInfo.getTrName());
			}
			// The phone number takes precedence; the email is shown only when the phone is null or
			// empty.
			if (userInfo.getPhone() == null || userInfo.getPhone().equals("")) {
				subtitleView.setText(userInfo.getEmail());
			} else {
				subtitleView.setText(userInfo.getPhone());
			}
		}
	}

	@Override
	protected View createView() {
		View root = activity.inflateView(R.layout.fragment_home_menu);

		headerItem = (CommonMenuItem) root.findViewById(R.id.menu_home);
		accountItem = (CommonMenuItem) root.findViewById(R.id.menu_account);
		analysisItem = (CommonMenuItem) root.findViewById(R.id.menu_record);
		settingsItem = (CommonMenuItem) root.findViewById(R.id.menu_setting);

		nicknameView = (TextView) root.findViewById(R.id.tv_user_nickname);
		subtitleView = (TextView) root.findViewById(R.id.tv_user_number);

		bindClickListeners();

		return root;
	}

	public void closeDrawer() {
		drawerLayout.closeDrawers();
	}

	@Override
	public void onClick(View v) {
		closeDrawer();

		// The header row matches no case, so tapping it only closes the drawer.
		switch (v.getId()) {
		case R.id.menu_record:
			activity.openActivity(AnalysisActivity.class);
			break;
		case R.id.menu_account:
			activity.openActivity(MyAccountActivity.class);
			break;
		case R.id.menu_setting:
			activity.openActivity(SettingActivity.class);
			break;
		}
	}
}
