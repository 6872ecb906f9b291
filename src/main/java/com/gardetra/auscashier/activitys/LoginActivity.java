/*
 * Runs the login screen for two roles, cashier and shop owner, chosen by the "logintype" intent
 * extra and kept in loginType for every later branch. initView and onResume fill the form from
 * values read through PreferenceUtil, and initData hands clicks to separate listener classes. The
 * login methods validate input, show a LoadingDialog and run a task on a ThreadPools pool, while
 * onHandleMessage reacts to msg.what codes 0, 2 and 200 by reading the shared loginResponse field.
 * On success the activity stores the session or user, updates the remembered account list and
 * opens AusCashierActivity. A cashier login needs a merchant id and pay key, which
 * onActivityResult stores after a QR scan and the set-password screen; remembered accounts live as
 * one comma-terminated string per role, shown at most five at a time in a dropdown popup.
 */
package com.gardetra.auscashier.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.gardetra.auscashier.AppConstants;
import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.adapter.ActionAdapter;
import com.gardetra.auscashier.adapter.ItemActionListener;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.model.SessionInfo;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.PreferenceUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtil;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.view.TitleBar;

import java.util.ArrayList;

/**
 * Implements ItemActionListener so that row actions from the account dropdown arrive in
 * onItemAction.
 */
public class LoginActivity extends BaseActivity implements ItemActionListener {
	private TextView labelText;
	private EditText accountInput;
	private EditText passwordInput;
	private Button loginButton;
	private TextView forgotText;
	private ImageView dropArrow;
	private ImageView logoImage;
	private Button scanButton;

	/**
	 * Names split from the current role's stored comma list; null until loadSavedNames finds a
	 * stored list, which makes the save methods start a fresh list. onItemAction reassigns it
	 * after a deletion.
	 */
	private String[] savedNames;
	/**
	 * The owner's last logged-in account, used by onResume to prefill the field; cleared when that
	 * name is deleted from the dropdown.
	 */
	private String savedAccount;
	/**
	 * Reset at the start of each save method before the new list string is built in it.
	 */
	private StringBuffer savedNamesBuffer = new StringBuffer();
	/**
	 * Preference keys for the owner and cashier comma lists and for the owner's last account; the
	 * cashier's last account uses the literal key key_cashier_username instead.
	 */
	private String ownerNamesKey = "SAVE_USERNAME";
	private String cashierNamesKey = "SAVE_USERNAMEONE";
	private String readNameKey = "SAVE_READNAME";
	private TitleBar titleBar;
	private PopupWindow popupWindow = null;
	private ActionAdapter accountAdapter = null;
	private ArrayList accountList = new ArrayList();
	private ListView accountListView = null;
	private int popupWidth;

	/**
	 * Server reply read by onHandleMessage, enterCashierHome and enterShopHome, each of which
	 * checks it for null first.
	 */
	XmlResult loginResponse;
	/**
	 * Set from the scanned QR text in handleQrResult; supplies the user name for the set-password
	 * screen and the pay key and merchant id stored when that screen returns OK.
	 */
	SessionInfo cashierInfo;
	private String previousMerId;
	static final int REQUEST_QRCode = 101;
	private static final int REQUEST_SET_PWD = 102;
	/**
	 * Makes onWindowFocusChanged build the popup only on the first focus change.
	 */
	boolean initialized = false;

	/** 登录的用户类型（收银员或者店长） */
	private static final String KEY_USER_TYPE = "logintype";
	static final int CASHIER_LOGIN = 10;
	static final int OWNER_LOGIN = 11;
	/**
	 * In practice CASHIER_LOGIN or OWNER_LOGIN; any other value matches no switch branch, so the
	 * form keeps its layout defaults and no name list is loaded.
	 */
	public int loginType = 0;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_login);
		
		// A missing extra means an owner login.
		loginType = getIntent().getIntExtra(KEY_USER_TYPE, OWNER_LOGIN);

		labelText = (TextView) findViewById(R.id.tv_account);
		titleBar = (TitleBar) findViewById(R.id.titlebar);
		loginButton = (Button) findViewById(R.id.bt_login);
		accountInput = (EditText) findViewById(R.id.et_login_username);
		passwordInput = (EditText) findViewById(R.id.et_user_pwd);
		forgotText = (TextView) findViewById(R.id.forget_pwd);
		scanButton = (Button) findViewById(R.id.btn_sanner);
		logoImage = (ImageView) findViewById(R.id.iv_login_icon);
		dropArrow = (ImageView) findViewById(R.id.btn_select);

		switch (loginType) {
		case CASHIER_LOGIN:
			titleBar.setSubtitle("收银员登录");
			labelText.setText("收银员编号");
			logoImage.setImageResource(R.drawable.img_dianyuan);
			scanButton.setVisibility(View.VISIBLE);
			dropArrow.setVisibility(View.GONE);
			// The dropdown arrow shows only when a cashier name list is stored; onItemAction
			// applies the same rule after a deletion.
			if (PreferenceUtil.getString(this, cashierNamesKey) == null) {
				dropArrow.setVisibility(View.GONE);
			} else {
				dropArrow.setVisibility(View.VISIBLE);
			}
			forgotText.setVisibility(View.GONE);
			accountInput.setHint("请输入收银员编号");
			break;
		case OWNER_LOGIN:
			titleBar.setSubtitle("店长登录");
			labelText.setText("店长帐号");
			logoImage.setImageResource(R.drawable.img_dianzhang);
			scanButton.setVisibility(View.GONE);
			dropArrow.setVisibility(View.VISIBLE);
			if (PreferenceUtil.getString(this, ownerNamesKey) == null) {
				dropArrow.setVisibility(View.GONE);
			} else {
				dropArrow.setVisibility(View.VISIBLE);
			}
			forgotText.setVisibility(View.VISIBLE);
			accountInput.setHint("请输入手机号码/邮箱");
			break;
		}

		// Read for both roles, though only the owner branch of onResume uses it.
		if (PreferenceUtil.getString(this, readNameKey) != null) {
			savedAccount = PreferenceUtil.getString(this, readNameKey);
			Log.i("ri", savedAccount + "初始化");
		}
		// The merchant the device is already activated for, so a login without a new activation
		// keeps the saved cashier list.
		previousMerId = PreferenceUtil.getString(this, "cashier_merid");
	}

	@Override
	protected void initData() {
		titleBar.setThirdClickListener(new LoginBootClickListener(this));
		loginButton.setOnClickListener(new LoginButtonListener(this));
		forgotText.setOnClickListener(new LoginFindPwdClickListener(this));
		dropArrow.setOnClickListener(new LoginDropArrowListener(this));
		scanButton.setOnClickListener(new LoginScanClickListener(this));
	}

	/**
	 * 显示账号下拉弹窗
	 */
	public void showAccountPopup() {

		// Needs popupWindow, which is built on first window focus; the -3 pixel offset pulls the
		// popup slightly up over the field's bottom edge.
		popupWindow.showAsDropDown(accountInput, 0, -3);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.error("" + requestCode + "   " + resultCode);
		// The scanned text arrives in the resultString extra and starts activation through
		// handleQrResult.
		if (resultCode == RESULT_OK && requestCode == REQUEST_QRCode) {
			String result = data.getStringExtra("resultString");
			handleQrResult(result);
		} else if (resultCode == RESULT_OK && requestCode == REQUEST_SET_PWD) {
			// After the set-password screen, the scanned cashier name fills the field and the pay
			// key and merchant id become the stored values that loginCashier checks.
			accountInput.setText(cashierInfo.getUserName());
			PreferenceUtil.putString(this, "cashier_paykey", cashierInfo.getPayKey());
			// The merchant id from before this activation is kept so saveCashierAccount can tell
			// whether the device moved to another merchant.
			previousMerId = PreferenceUtil.getString(this, "cashier_merid");
			PreferenceUtil.putString(this, "cashier_merid", cashierInfo.getMerId());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always returns to BootActivity and consumes the key; other keys keep the default
		// handling.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			openActivity(BootActivity.class);
			this.finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		switch (loginType) {
		case CASHIER_LOGIN:
			String savedUsername = PreferenceUtil.getString(this, "key_cashier_username");
			// Only an empty field is filled, so a name already placed there, such as the one set
			// in onActivityResult, which runs before onResume, is kept.
			if (TextUtils.isEmpty(accountInput.getText().toString().trim())) {
				accountInput.setText(savedUsername);
			}
			break;
		case OWNER_LOGIN:
			// The owner field is always cleared and then filled from savedAccount, so stale text
			// is dropped on each resume.
			accountInput.setText("");
			if (savedAccount != null) {
				accountInput.setText(savedAccount);
			}
			break;
		}
	}

	/**
	 * 窗口首次获得焦点时初始化下拉弹窗
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs initPopup once, on first focus, because accountInput has its laid-out width only by
		// then. popupWindow stays null until this point, so showAccountPopup and hidePopup must
		// not be reached earlier.
		while (!initialized) {
			initPopup();
			initialized = true;
		}

	}

	/**
	 * 初始化下拉弹窗
	 */
	private void initPopup() {
		// Loads names first so the adapter starts with the current role's list; the popup is as
		// wide as the account field.
		loadSavedNames();
		popupWidth = accountInput.getWidth();
		LayoutInflater inflater = getLayoutInflater();
		// 引入窗口配置文件
		View view = inflater.inflate(R.layout.options, null);
		accountListView = (ListView) view.findViewById(R.id.list);
		// onItemAction edits this same accountList and then calls notifyDataSetChanged on this
		// adapter.
		accountAdapter = new ActionAdapter(this, this, accountList);
		accountListView.setAdapter(accountAdapter);
		// 创建PopupWindow对象
		popupWindow = new PopupWindow(view, popupWidth,
				WindowManager.LayoutParams.WRAP_CONTENT, true);
		// 需要设置一下此参数，点击外边可消失
		popupWindow.setOutsideTouchable(true);
		// 设置点击窗口外边窗口消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	public void hidePopup() {
		popupWindow.dismiss();
	}

	/**
	 * Action 1 puts the tapped name into the field and closes the popup; action 2 deletes the name
	 * from the list and from storage. Other action codes are ignored.
	 */
	@Override
	public void onItemAction(int action, int position) {
		switch (action) {
		case 1:
			accountInput.setText((String) accountList.get(position));
			hidePopup();
			break;
		case 2:
			String readName = null;
			String saveName = null;
			// Picks the stored list key and the last-account key of the current role.
			switch (loginType) {
			case CASHIER_LOGIN:
				saveName = cashierNamesKey;
				readName = "key_cashier_username";
				break;
			case OWNER_LOGIN:
				saveName = ownerNamesKey;
				readName = readNameKey;
				break;
			}
			accountInput.setText("");
			// If the deleted name is the remembered last account, that record is cleared too so it
			// is not prefilled again.
			if (PreferenceUtil.getString(this, readName) != null) {
				Log.i("ri", accountList.get(position) + "数组元素");
				if (PreferenceUtil.getString(this, readName).equals(
						accountList.get(position))) {
					PreferenceUtil.putString(this, readName, null);
					savedAccount = null;
					Log.i("ri", PreferenceUtil.getString(this, readName) + "删后readname");
				}
			}
			accountList.remove(position);
			Log.i("ri", accountList.size() + "datas元素长度");
			// Sized for the five rows loadSavedNames shows at most; after a removal the list holds
			// at most four.
			String[] uname = new String[5];
			StringBuffer tempB = new StringBuffer();
			// Rebuilds the stored string from the shown names that remain, e.g. shown {a,b,c,d,e}
			// with c removed gives "a,b,d,e,".
			for (int k = 0; k < accountList.size(); k++) {
				uname[k] = (String) accountList.get(k);
				tempB.append(uname[k] + ",");
			}
			// The stored names past the ones offered follow, so they are kept.
			for (int k = accountList.size() + 1; k < savedNames.length; k++) {
				// Continuing the example with stored {a,b,c,d,e,f,g}: the list now has four
				// entries, so k starts at 5 and appends f and g, giving "a,b,d,e,f,g,".
				tempB.append(savedNames[k] + ",");
			}
			// Names are stored as one string with a trailing comma, e.g. "a,b,". Split drops the
			// trailing empty piece and gives {"a","b"}. With no names left this yields {""}, which
			// is why the empty case below stores null instead.
			savedNames = tempB.toString().split(",");
			Log.i("ri", savedNames.length + "uname元素长度");
			Log.i("ri", savedNames[0] + "uname元素值");
			StringBuffer abb = new StringBuffer();
			if (tempB.length() != 0) {
				// Joins the array back with a comma after each name, e.g. {"b","d"} gives "b,d,".
				for (int j = savedNames.length - 1; j >= 0; j--) {
					abb = abb.insert(0, savedNames[j] + ",");
				}
				PreferenceUtil.putString(this, saveName, abb.toString());
			} else {
				PreferenceUtil.putString(this, saveName, null);
			}
			Log.i("ri", PreferenceUtil.getString(this, saveName) + "删后");
			// The arrow hides once no list remains, as in initView.
			if (PreferenceUtil.getString(this, saveName) == null) {
				dropArrow.setVisibility(View.GONE);
			} else {
				dropArrow.setVisibility(View.VISIBLE);
			}
			accountAdapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void onHandleMessage(Message msg) {
		// Every case reads the shared loginResponse field; codes other than 0, 2 and 200 are
		// ignored.
		switch (msg.what) {
		// Code 0 uses the top-level flag and cashierInfo from handleQrResult: flag 222 reports an
		// unknown user, and an ewflag entry opens the set-password screen, whose result lands in
		// onActivityResult under REQUEST_SET_PWD. Without ewflag nothing further happens here.
		case 0:
			if (loginResponse != null) {
				if ("222".equals(loginResponse.getFlag())) {
					ToastUtils.showToast(this, "该用户不存在");
				} else {
					String ewflag = (String) loginResponse.getData().get("ewflag");
					if (ewflag != null) {
						Intent intent = new Intent(this, SetChangeCashierPwdActivity.class);
						intent.putExtra("type", 1);
						intent.putExtra("username", cashierInfo.getUserName());
						startActivityForResult(intent, REQUEST_SET_PWD);
					}
				}
			}
			break;
		case 2:
			if (loginResponse != null) {
				// Code 2 reads its flag from the data map rather than the top-level flag used by
				// codes 0 and 200.
				String flag = (String) loginResponse.getData().get("flag");
				/*
				 * 111 密码错误 00 登陆成功 123 用户不存在 221 该收银员已绑定其他设备
				 * 222 用户不存在
				 * 
				 * */
				if ("111".equals(flag)) {
					ToastUtils.showToast(this, "密码错误");
				} else if ("00".equals(flag)) {
					// finish() inside enterCashierHome does not end this method, so the cashier
					// list is still saved afterwards.
					enterCashierHome();
					saveCashierAccount();
				} else if ("123".equals(flag)) {
					ToastUtils.showToast(this, "用户不存在");
				} else if ("221".equals(flag)) {
					Toast
							.makeText(this, "该收银员已绑定其他设备，请到店长端重置该收银员绑定状态", Toast.LENGTH_LONG)
							.show();
				} else if ("222".equals(flag)) {
					ToastUtils.showToast(this, "用户不存在");
				}
			} else {
				ToastUtils.showToast(this, "登录失败");
			}
			break;
		case 200:
			// Code 200 is the owner reply: flag 111 means a wrong password, and any other flag
			// counts as success.
			if (loginResponse != null) {
				String errorCount = (String) loginResponse.getData().get("numbererrors");
				String triesLeft = (String) loginResponse.getData().get("manytimes");
				if ("111".equals(loginResponse.getFlag())) {
					// A remaining count that is neither null nor "0" shows both counts, e.g.
					// numbererrors "2" and manytimes "3" give a toast of two wrong tries and three
					// left, with no toast if numbererrors is missing; a null or "0" count shows
					// the frozen-account message.
					if (triesLeft != null && !"0".equals(triesLeft)) {
						if (errorCount != null) {
							ToastUtil.show(this, "密码错误" + errorCount + "次，还剩" + triesLeft
									+ "次机会", 1000);
						}
					} else {
						ToastUtil.show(this, "账户已冻结！", 1000);
					}
				} else {
					// The name list is saved before enterShopHome finishes the activity.
					saveOwnerAccount();
					enterShopHome();
				}
			}
			break;
		}
	}

	/**
	 * Reads the trimmed account and the untrimmed password and starts OwnerLoginTask only when
	 * both pass validateInput.
	 */
	final void loginShopOwner() {
		String account = accountInput.getText().toString().trim();
		String pwd = passwordInput.getText().toString();
		// The password is checked only after the account passes, so at most one error toast
		// appears.
		if (validateInput("账号", account) && validateInput("密码", pwd)) {
			LoadingDialog.show(this);
			// Owner login runs on the main pool, while cashier and QR logins use the default pool.
			ThreadPools.getMainPool().execute(new OwnerLoginTask(this, account, pwd));
		}
	}

	/** 隐藏键盘 */
	public void hideKeyboard(Context mContext) {
		InputMethodManager inputMethodManager = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The token comes from the account field, but any view of this window would give the same
		// one.
		inputMethodManager.hideSoftInputFromWindow(accountInput.getWindowToken(),
				0);

	}

	final void loginCashier() {
		String account = accountInput.getText().toString().trim();
		String pwd = passwordInput.getText().toString();

		// The activation values are copied into AppConstants even when the checks below stop the
		// login.
		AppConstants.merId = PreferenceUtil.getString(this, "cashier_merid");
		AppConstants.payKey = PreferenceUtil.getString(this, "cashier_paykey");

		// Both are stored by onActivityResult after a QR activation; without them the cashier is
		// told to activate first.
		if (TextUtils.isEmpty(AppConstants.merId) || TextUtils.isEmpty(AppConstants.payKey)) {
			ToastUtils.showToast(this, "设备未激活，请先扫码登录激活设备");
			return;
		}
		if (TextUtils.isEmpty(account)) {
			ToastUtils.showToast(this, "收银员帐号不能为空");
		} else if (TextUtils.isEmpty(pwd)) {
			ToastUtils.showToast(this, "收银员密码不能为空");
		} else {
			LoadingDialog.show(this);
			ThreadPools.getDefaultPool().execute(new LoginWithDeviceTask(this, account, pwd));
		}
	}

	/**
	 * type is both the toast prefix and the switch: only "账号" (account) gets the phone-or-email
	 * check, and any other type only needs to be non-empty.
	 */
	private boolean validateInput(String type, String text) {
		boolean valid = false;
		if (StringUtils.isEmpty(text)) {
			ToastUtils.showToast(this, type + "不能为空");
		} else if ("账号".equals(type)) {
			if (StringUtils.isPhoneNumber(text) || StringUtils.isEmail(text)) {
				valid = true;
			} else {
				ToastUtils.showToast(this, "账号必须为手机号或邮箱");
			}
		} else {
			valid = true;
		}
		return valid;
	}

	private void handleQrResult(String result) {
		// A null parse result is reported as a failed code; otherwise cashierInfo is read again in
		// onHandleMessage and onActivityResult.
		cashierInfo = SessionInfo.parse(result);
		if (cashierInfo == null) {
			ToastUtils.showToast(this, "验证二维码失败");
		} else {
			LoadingDialog.show(this);
			ThreadPools.getDefaultPool().execute(new QrLoginTask(this));
		}
	}

	private void loadSavedNames() {
		int i = 0;

		String saveName = null;
		switch (loginType) {
		case CASHIER_LOGIN:
			saveName = cashierNamesKey;
			break;
		case OWNER_LOGIN:
			saveName = ownerNamesKey;
			break;
		}
		// Without a stored list for the role, savedNames keeps its value and accountList is left
		// untouched.
		if (saveName != null && PreferenceUtil.getString(this, saveName) != null) {
			savedNames = PreferenceUtil.getString(this, saveName).split(",");
			Log.i("ri", PreferenceUtil.getString(this, saveName) + "data初始化");
			// Only the first five names are shown, e.g. "a,b,c,d,e,f," splits into six and lists a
			// to e; the rest stay in savedNames for onItemAction to keep.
			if (savedNames.length > 5) {
				String[] shownNames = new String[5];
				System.arraycopy(savedNames, 0, shownNames, 0, 5);
				accountList.clear();
				for (i = 0; i < shownNames.length; i++) {
					accountList.add(shownNames[i]);
				}
			} else {
				accountList.clear();
				for (i = 0; i < savedNames.length; i++) {
					accountList.add(savedNames[i]);
				}
			}
		}
	}

	/**
	 * 进入主页面
	 * */
	private void enterCashierHome() {
		if (loginResponse == null)
			return;
		// The session is saved from the reply before the current user is read from UserSession.
		SessionInfo.saveSession(loginResponse);
		UserInfo user = UserSession.getInstance().getUser();
		LogUtil.info("userInfo========" + user);
		// Saved before the main screen opens, since its onCreate reads the row.
		new SaveUserTask(this, user).run();
		// Stored under the key that onResume reads to prefill the cashier field.
		PreferenceUtil.putString(this, "key_cashier_username", accountInput.getText()
				.toString().trim());
		openActivity(AusCashierActivity.class);
		finish();
	}

	/**
	 * 店长登录成功，有支付密码时保存标记到本地，并进入主页面
	 * 
	 * */
	private void enterShopHome() {
		if (loginResponse == null)
			return;
		// A non-empty phonepaypwd marks that the owner has a pay password, recorded by storing the
		// user's phone under havekey.
		String phonepaypwd = (String) loginResponse.getData().get("phonepaypwd");
		UserSession.getInstance().loadFromResponse(loginResponse);
		UserInfo user = UserSession.getInstance().getUser();
		LogUtil.info("userInfo========" + user);
		if (!TextUtils.isEmpty(phonepaypwd)) {
			PreferenceUtil.putString(this, "havekey", user.getPhone());
		}
		UserDao.getInstance(this).saveUser(user, null);
		openActivity(AusCashierActivity.class);
		finish();
	}

	private void saveOwnerAccount() {
		// savedNames is the list as loaded when the popup was built or as last edited in
		// onItemAction, not re-read from storage here.
		savedNamesBuffer = new StringBuffer();
		accountInput.setText(accountInput.getText().toString());
		if (savedNames != null) {
			// Scans for the account: a match stores the list unchanged and returns, so a known
			// name keeps its place, while reaching the last index without a match prepends it.
			// E.g. {a,b} with account c gives "c,a,b,", and with account b it stays "a,b,".
			for (int i = 0; i < savedNames.length; i++) {
				if (savedNames[i].equals(accountInput.getText().toString()
						.trim())) {
					PreferenceUtil.putString(this, readNameKey, accountInput.getText()
							.toString().trim());
					StringBuffer bb = new StringBuffer();
					for (int j = savedNames.length - 1; j >= 0; j--) {
						bb = bb.insert(0, savedNames[j] + ",");
					}
					savedNamesBuffer = savedNamesBuffer.insert(0, bb);
					PreferenceUtil.putString(this, ownerNamesKey, savedNamesBuffer
							.toString());
					Log.i("ri", savedNamesBuffer.toString() + "putname非空未加");
					Log.i("ri", PreferenceUtil.getString(this, ownerNamesKey)
							+ "getname非空未加");
					return;
				} else if (i == savedNames.length - 1) {
					PreferenceUtil.putString(this, readNameKey, accountInput.getText()
							.toString().trim());
					StringBuffer bb = new StringBuffer();
					for (int j = savedNames.length - 1; j >= 0; j--) {
						bb = bb.insert(0, savedNames[j] + ",");
					}
					savedNamesBuffer = savedNamesBuffer.insert(0, bb);
					savedNamesBuffer = savedNamesBuffer.insert(0,
							accountInput.getText().toString().trim() + ",");
					PreferenceUtil.putString(this, ownerNamesKey, savedNamesBuffer
							.toString());
					Log.i("ri", savedNamesBuffer.toString() + "putname非空");
					Log.i("ri", PreferenceUtil.getString(this, ownerNamesKey)
							+ "getname非空");
				}
			}
		} else {
			// With no list yet the account alone becomes the list, e.g. "c,".
			savedNamesBuffer = savedNamesBuffer.insert(0, accountInput.getText()
					.toString().trim() + ",");
			PreferenceUtil.putString(this, readNameKey, accountInput.getText()
					.toString().trim());
			PreferenceUtil.putString(this, ownerNamesKey, savedNamesBuffer.toString());
			Log.i("ri", savedNamesBuffer.toString() + "putname空");
			Log.i("ri", PreferenceUtil.getString(this, ownerNamesKey) + "getname空");
		}
	}

	private void saveCashierAccount() {
		savedNamesBuffer = new StringBuffer();
		accountInput.setText(accountInput.getText().toString());
		// Same structure as saveOwnerAccount, but it writes the cashier keys and also compares
		// merchant ids.
		if (savedNames == null) {
			savedNamesBuffer = savedNamesBuffer.insert(0, accountInput.getText()
					.toString().trim() + ",");
			PreferenceUtil.putString(this, "key_cashier_username", accountInput.getText()
							.toString().trim());
			PreferenceUtil.putString(this, cashierNamesKey, savedNamesBuffer
					.toString());
			Log.i("ri", savedNamesBuffer.toString() + "putname空");
			Log.i("ri", PreferenceUtil.getString(this, cashierNamesKey) + "getname空");
		} else {
			// A different merchant id, or none recorded before, replaces the whole cashier list
			// with just the current account.
			if (UserSession.getInstance().getUser().getMerId().equals(
					previousMerId)) {
				// Same scan as saveOwnerAccount: a known name leaves the list order unchanged and
				// a new one is prepended.
				for (int i = 0; i < savedNames.length; i++) {
					if (savedNames[i].equals(accountInput.getText()
							.toString().trim())) {
						PreferenceUtil.putString(this,
								"key_cashier_username",
								accountInput.getText().toString().trim());
						StringBuffer bb = new StringBuffer();
						for (int j = savedNames.length - 1; j >= 0; j--) {
							bb = bb.insert(0, savedNames[j] + ",");
						}
						savedNamesBuffer = savedNamesBuffer.insert(0, bb);
						PreferenceUtil.putString(this, cashierNamesKey, savedNamesBuffer
								.toString());
						Log.i("ri", savedNamesBuffer.toString()
								+ "putname非空未加");
						Log.i("ri", PreferenceUtil.getString(this, cashierNamesKey)
								+ "getname非空未加");
						return;
					} else if (i == savedNames.length - 1) {
						PreferenceUtil.putString(this,"key_cashier_username",accountInput.getText().toString().trim());
						StringBuffer bb = new StringBuffer();
						for (int j = savedNames.length - 1; j >= 0; j--) {
							bb = bb.insert(0, savedNames[j] + ",");
						}
						savedNamesBuffer = savedNamesBuffer.insert(0, bb);
						savedNamesBuffer = savedNamesBuffer.insert(0, accountInput
										.getText().toString().trim() + ",");
						PreferenceUtil.putString(this, cashierNamesKey, savedNamesBuffer
										.toString());
						Log.i("ri", savedNamesBuffer.toString() + "putname非空");
						Log.i("ri", PreferenceUtil.getString(this, cashierNamesKey)
								+ "getname非空");
					}
				}
			} else {
				// The last cashier name is updated in every branch, so onResume prefills it next
				// time.
				PreferenceUtil.putString(this, "key_cashier_username", accountInput
						.getText().toString().trim());
				PreferenceUtil.putString(this, cashierNamesKey, accountInput.getText()
						.toString().trim()
						+ ",");
			}
		}
	}
}
