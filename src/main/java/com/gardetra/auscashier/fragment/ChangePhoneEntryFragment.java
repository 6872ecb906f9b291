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
    public static View clearButton;
    private ChangePhoneFragment changePhoneFragment;
    private UserInfo user;


    private void bindClicks() {
        clearButton.setOnClickListener(this);
        inputField.setOnClickListener(this);
    }

    @Override
    protected View createView() {
        View entryView = activity.inflateView(R.layout.change_phone_entry_layout);
        inputField = (EditText) entryView.findViewById(R.id.inputField);
        clearButton = entryView.findViewById(R.id.clearButton);

        changePhoneFragment = new ChangePhoneFragment();
        bindClicks();
        return entryView;
    }

    @Override
    public void j(){
        super.j();
        user = UserSession.getInstance().getUser();
        if(user != null){
            StringUtils.formatPhone(user.getPhone());
        }
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputMethodManager;
        switch (view.getId()) {
            case R.id.clearButton:
                TitleBar.titleView.setVisibility(View.VISIBLE);
                inputField.setCursorVisible(true);
                inputField.setSelection(inputField.getText().length());
                inputField.setTextColor(Color.BLACK);
                inputMethodManager = (InputMethodManager) b().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
                }
                break;
            case R.id.inputField:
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
