/*
 * Common base for the cashier screens. Subclasses build their view in createView. Background work
 * reports back by posting Messages to a per-fragment Handler, which sends each one either to an
 * error display or to the subclass's handleMessage. The host is kept as a BaseActivity once
 * attached, initData runs at creation, and page start and end go to PageTracker on resume and
 * pause.
 */
package com.gardetra.auscashier.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.analytics.agent.PageTracker;
import com.gardetra.auscashier.activitys.BaseActivity;
import com.gardetra.auscashier.exception.ApiException;
import com.gardetra.auscashier.net.CashierApi;
import com.gardetra.auscashier.util.ViewUtils;

public abstract class BaseFragment extends Fragment {

    /**
     * Taken from the concrete subclass, so each screen is tracked under its own class name.
     */
    private final String TAG = getClass().getSimpleName();
    
    /**
     * Set in onAttach only when the host is a BaseActivity, so subclasses that call
     * activity.inflateView in createView need such a host.
     */
    protected BaseActivity activity;
    protected View rootView;
    /**
     * Built with no looper argument, so it binds to the constructing thread's looper; pool-thread
     * tasks post to it to get their results back onto that thread.
     */
    private Handler handler = new BaseFragmentHandler(this);
    public CashierApi repository = CashierApi.getInstance();
    
    
    public Handler getHandler() {
        return handler;
    }
    
    protected abstract View createView();
    protected void initData() { }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView();
        ViewUtils.adjustView(rootView);
        return rootView;
    }
    
    /**
     * Callers must not pass the string "exception" as obj, or the handler treats the message as an
     * error and shows msgId as an error code.
     */
    public void sendMessageToHandler(int msgId, Object obj) {
        Message msg = Message.obtain();
        msg.what = msgId;
        msg.obj = obj;
        getHandler().sendMessage(msg);
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
        }
    }
    
    /**
     * The default ignores every message; subclasses override it to react to their own what codes.
     */
    protected void handleMessage(Message msg) { }
    
    // The error code travels as "what"; the "exception" marker tells the handler to show the error.
    public void handleException(final ApiException exception) { 
        Message msg = Message.obtain();
        msg.what = exception.getErrorCode();
        msg.obj = "exception";
        getHandler().sendMessage(msg);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.pageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.pageEnd(TAG);
    }
}
