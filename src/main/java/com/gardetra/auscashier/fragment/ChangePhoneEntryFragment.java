/*
 * Screen for editing a user field whose layout also hosts ChangePhoneFragment, which createView
 * adds into the R.id.fream container. Taps on the edit icon or on the text field switch the field
 * to an editable look. inputField and editButton are static, so each createView overwrites
 * references that all instances and other classes share.
 */
package com.gardetra.auscashier.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.UserSession;
import com.gardetra.auscashier.model.UserInfo;
import com.gardetra.auscashier.util.StringUtils;
import com.gardetra.auscashier.view.TitleBar;

public class ChangePhoneEntryFragment extends BaseFragment implements View.OnClickListener {
    public static EditText inputField;
    public static View editButton;
    private ChangePhoneFragment changePhoneFragment;
    private UserInfo user;


    private void bindClicks() {
        editButton.setOnClickListener(this);
        inputField.setOnClickListener(this);
    }

    @Override
    protected View createView() {
        View entryView = activity.inflateView(R.layout.fragment_change_userinfo);
        inputField = (EditText) entryView.findViewById(R.id.et_setusername);
        editButton = entryView.findViewById(R.id.menu_change_name);

        changePhoneFragment = new ChangePhoneFragment();
        activity.addFragmentIfAbsent(R.id.fream, changePhoneFragment);
        bindClicks();
        return entryView;
    }

    @Override
    public void onResume(){
        super.onResume();
        user = UserSession.getInstance().getUser();
        // The user is re-read from the session on every resume; a null user means no session user,
        // and the phone step is skipped.
        if(user != null){
            StringUtils.maskPhone(user.getPhone());
        }
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputMethodManager;
        switch (view.getId()) {
            // The edit icon does everything a tap on the field does and also toggles the soft
            // keyboard, but only while the input method manager reports itself active.
            case R.id.menu_change_name:
                TitleBar.titleView.setVisibility(View.VISIBLE);
                inputField.setCursorVisible(true);
                // Setting the selection to the text length puts the cursor after the last
                // character.
                inputField.setSelection(inputField.getText().length());
                inputField.setTextColor(Color.BLACK);
                inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                }
                break;
            case R.id.et_setusername:
                TitleBar.titleView.setVisibility(View.VISIBLE);
                inputField.setCursorVisible(true);
                inputField.setSelection(inputField.getText().length());
                inputField.setTextColor(Color.BLACK);
                break;
            default:
                break;
        }
    }
}
