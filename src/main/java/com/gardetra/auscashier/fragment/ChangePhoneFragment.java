/*
 * Runs the change-phone form. The send-code button checks the new number, starts a countdown and
 * requests an SMS code on a pool thread, and the submit button validates the inputs and sends the
 * change on another pool thread. Both tasks write into the shared fields smsResult and newPhone
 * and post message codes that handleMessage handles on the handler's thread. A successful change
 * stores the new number through UserDao and finishes the activity. Every change attempt ends with
 * MSG_CHANGE_PHONE_FINISH.
 */
package com.gardetra.auscashier.fragment;

import android.content.ContentValues;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.db.UserDao;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.model.XmlResult;
import com.gardetra.auscashier.manager.ThreadPools;
import com.gardetra.auscashier.util.CountDownHelper;
import com.gardetra.auscashier.util.CountDownListener;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.util.ToastUtils;
import com.gardetra.auscashier.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneFragment extends BaseFragment {
    
    /**
     * RequestSmsTask posts code 1, and ChangePhoneTask posts 2 on success and then always 3.
     */
    static final int MSG_CHANGE_PHONE_FINISH = 3;
    static final int MSG_CHANGE_PHONE_SUCCESS = 2;
    static final int MSG_GET_SMS_CODE = 1;
    
    private EditText oldPhoneInput;
    EditText newPhoneInput;
    EditText codeInput;
    Button sendCodeButton;
    private Button submitButton;
    /**
     * Filled from the SMS reply on the handler thread and read by SmsCountdownCallback when the
     * countdown ends.
     */
    String smsCode;
    String newPhone;
    XmlResult smsResult;
    UserInfo user;
    CountDownHelper countDown;
    // Codes whose countdown has run out, keyed by phone number; such a code counts as expired.
    Map sentCodes = new HashMap<>();
    CountDownListener timerCallback = new SmsCountdownCallback(this);
    
    /**
     * Emptied before each new code request and after each change attempt.
     */
    final void clearSentCodes() {
        if(sentCodes != null){
            sentCodes.clear();
        }
    }
    
    private void bindButtons() {
        submitButton.setOnClickListener(new VerifyCodeListener(this));
        sendCodeButton.setOnClickListener(new RequestCodeListener(this));
    }
    
    /**
     * Only the two phone fields are checked for emptiness; the code is trimmed but not checked.
     * The new number must pass isPhoneNumber and be exactly 11 characters long, so a 10-digit
     * entry gets the error toast and no network call is made.
     */
    final void submitPhoneChange() {
        String oldPhoneNo = oldPhoneInput.getText().toString();
        newPhone = newPhoneInput.getText().toString();
        String code = codeInput.getText().toString().trim();
        
        if(checkNotEmpty("原有手机号码", oldPhoneNo) && checkNotEmpty("新手机号码", newPhone)){
            if(StringUtils.isPhoneNumber(newPhone)&&newPhone.length()==11){
                LoadingDialog.show(getActivity());
                ChangePhoneTask task = new ChangePhoneTask(this, code);
                ThreadPools.getMainPool().execute(task);
            }else{
                ToastUtils.showToast(getActivity(), "您输入的手机号有误！");
            }
        }
    }
    
    void requestSmsCode(String newPhoneNo) {
        // The handler dismisses this dialog on any message, including an error.
        LoadingDialog.show(getActivity());
        RequestSmsTask task = new RequestSmsTask(this, newPhoneNo);
        ThreadPools.getMainPool().execute(task);
    }
    
    /**
     * Does nothing when the map is null or the phone or code is empty, so a countdown that ends
     * before any code arrives records nothing.
     */
    void recordSentCode(String phone, String code) {
        if(sentCodes != null && !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(code)){
            sentCodes.put(phone, code);
        }
    }
    
    private boolean checkNotEmpty(String item, String content) {
        boolean isOK = true;
        if(StringUtils.isEmpty(content)){
            ToastUtils.showToast(getActivity(), item+"不能为空");
            isOK = false;
        }
        return isOK;
    }
    
    @Override
    protected View createView() {
        View view = activity.inflateView(R.layout.fragment_change_userinfo_bound);
        
        oldPhoneInput = (EditText) view.findViewById(R.id.old_phone_num_et);
        newPhoneInput = (EditText) view.findViewById(R.id.new_phone_num_et);
        codeInput = (EditText) view.findViewById(R.id.phone_smscode_et);
        sendCodeButton = (Button) view.findViewById(R.id.btn_send_smscode);
        submitButton = (Button) view.findViewById(R.id.btn_register);
        bindButtons();
        return view;
    }
    
    @Override
    public void handleMessage(Message msg){
        switch (msg.what) {
        case MSG_GET_SMS_CODE:
            if (smsResult != null) {
                
                // The code comes from the "msg" entry of the reply data; the log line prints only
                // a mask, not the value.
                smsCode = (String) smsResult.getData().get("msg");
                LogUtil.error("手机验证码为：smsCode = ******");
            }
            break;
        case MSG_CHANGE_PHONE_SUCCESS:
            // ChangePhoneTask also stores its reply in smsResult, overwriting the SMS reply, and
            // posts this message only when that reply is non-null.
            if (smsResult != null) {
                ToastUtils.showToast(activity,"修改手机号成功！");
                ContentValues values = new ContentValues();
                values.put("userphone", newPhone);
                UserDao.getInstance(getActivity()).updateUser(values);
                getActivity().finish();
            }
            break;
        case MSG_CHANGE_PHONE_FINISH:
            // Reached after success and after error alike, because ChangePhoneTask posts it from
            // its finally block.
            newPhoneInput.setEnabled(true);
            countDown.onFinish();
            clearSentCodes();
            break;
        default:
            break;
        }
    }
    
    @Override
    public void onResume(){
        super.onResume();
        user = UserSession.getInstance().getUser();
        // With a session user, the old number is filled in and locked, so the submit check on it
        // fails only when there is no user.
        if(user != null){
            oldPhoneInput.setText(user.getPhone());
            oldPhoneInput.setEnabled(false);
        }
    }
}
