/*
 * Shows a countdown on either a Button or a TextView as a CountDownTimer runs. Each tick makes the
 * view unclickable and writes the whole seconds left. The finish makes the view clickable again
 * with a fixed label. An optional CountDownListener hears of each tick and of the finish, after
 * the view has been updated.
 */
package com.gardetra.auscashier.util;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

public class CountDownHelper extends CountDownTimer {
	private Button button;
	private TextView textView;
	/**
	 * Set by the constructor used, it picks the Button or TextView branch; the other view stays
	 * null.
	 */
	private boolean useButton;
	private CountDownListener listener;
	
	public CountDownHelper(long millisInFuture, long countDownInterval,
                           Button button) {
		super(millisInFuture, countDownInterval);
		
		this.button = button;
		this.useButton = true;
	}
	
	public CountDownHelper(long millisInFuture, long countDownInterval,
                           TextView textView) {
		super(millisInFuture, countDownInterval);
		
		this.textView = textView;
		this.useButton = false;
	}
	
	public void setListener(CountDownListener listener){
		this.listener = listener;
	}

	@Override
	public void onFinish() {
		if (useButton) {
			button.setText("重新发送");
			button.setBackgroundColor(0xFFBCBCBC);
			button.setClickable(true);
			if(listener!=null)listener.onFinish();
		} else {
			textView.setText("重新发送");
			textView.setClickable(true);
			if(listener!=null)listener.onFinish();
		}

	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (useButton) {
			button.setClickable(false);
			button.setBackgroundColor(0xFFDDDDDD);
			// Integer division truncates, so 4999 ms left shows 4.
			button.setText("" + millisUntilFinished / 1000 + "秒后继续");
			if(listener!=null)listener.onTick();
		} else {
			textView.setClickable(false);
			textView.setText("" + millisUntilFinished / 1000 + "秒后继续");
			if(listener!=null)listener.onTick();
		}
	}
}
