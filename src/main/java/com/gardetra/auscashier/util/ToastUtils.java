/*
 * Shows short messages and a small drop-down menu. Both Toast methods share one static Toast:
 * showToast always builds a new one and stores it, while showCenterToast reuses whatever is
 * stored. So after a showToast call, a centered message keeps that toast's short duration.
 * showPopup builds a new PopupWindow on each call and keeps only the latest in a static field,
 * which is the one dismissPopup closes.
 */
package com.gardetra.auscashier.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.gardetra.auscashier.R;

/**
 * ToastUtils工具类
 */
public class ToastUtils {
	private static android.widget.Toast toast;
	private static PopupWindow popupWindow;

	public static void dismissPopup() {

		if (popupWindow != null && popupWindow.isShowing()) {

			popupWindow.dismiss();

		}

	}

	public static void showPopup(Context context, View layoutHeader,
                                 android.view.View.OnClickListener listener) {

		View view = LayoutInflater.from(context).inflate(R.layout.popupwind_more_pay,
				null);

		TextView btnSet = (TextView) view.findViewById(R.id.tv_more_pay);

		// Focusable, with a background and outside touch, lets a tap outside or the back key close
		// the window.
		popupWindow = new PopupWindow(view, android.app.ActionBar.LayoutParams.WRAP_CONTENT,android.app.ActionBar.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.img_popup_background));
		popupWindow.setOutsideTouchable(true);

		if (!popupWindow.isShowing()) {

			popupWindow.showAsDropDown(layoutHeader);

			btnSet.setOnClickListener(listener);

		}

	}

	/**
	 * 显示Toast
	 */

	public static void showToast(Context context, String content) {

		toast = new android.widget.Toast(context);
		toast.setDuration(android.widget.Toast.LENGTH_SHORT);

		View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
		TextView textView = (TextView) view
				.findViewById(R.id.toast_textview);
		textView.setText(content);
		toast.setView(view);
		toast.show();
	}

	/**
	 * 在屏幕中央显示提示
	 */
	public static void showCenterToast(Context context, String content) {

		View view = LayoutInflater.from(context).inflate(R.layout.toast_hint,
				null);

		TextView tv = (TextView) view.findViewById(R.id.tv_save_username);
		if (toast == null) {
			toast = new Toast(context);
			toast.setDuration(android.widget.Toast.LENGTH_LONG);
		}
		tv.setText(content);
		// The view is replaced on each call, so the stored toast always shows the latest text.
		toast.setView(view);

		// 对 Toast 设置位置的方式：
		toast.setGravity(Gravity.CENTER, 0, 0); // 居中显示

		toast.show();
	}

}
