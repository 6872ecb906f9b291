/*
 * Shows the cashier's full-screen modal dialogs: a pay-success or pay-failure screen, a loading
 * spinner and a plain alert. Result and loading dialogs share one static field, so dismiss()
 * closes whichever was created last. showLoading dismisses the current one before replacing it,
 * while showDialog overwrites the field directly. Both size the window through setFullScreen,
 * which needs the context to be a BaseActivity.
 */
package com.gardetra.auscashier.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.BaseActivity;

public class DialogUtil {
    /**
     * Holds only the latest result or loading dialog, so alerts from showAlert cannot be closed
     * through dismiss().
     */
    private static Dialog dialog;

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void showDialog(int code, Context context, String title, String msg,
            String buttonText, String loadingMsg, final View.OnClickListener listener) {
        dialog = new Dialog(context, R.style.myDialog);
        // Code 1 selects the success layout with msg in the method field, and any other code
        // selects the failure layout with loadingMsg as the reason. String.valueOf shows a null
        // argument as the text "null".
        if (code == 1) {
            dialog.setContentView(R.layout.dialog_pay_success);
            TextView dialogMsg = (TextView) dialog.findViewById(R.id.tv_pay_method);
            dialogMsg.setText(String.valueOf(msg));
        } else {
            dialog.setContentView(R.layout.dialog_pay_failed);
            TextView dialogMsg = (TextView) dialog.findViewById(R.id.tv_pay_reason);
            dialogMsg.setText(String.valueOf(loadingMsg));
        }

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.tv_pay_money);
        dialogTitle.setText(String.valueOf(title));

        // The same bt_back view gets the button text and the click listener, and nothing here
        // closes the dialog on click, so the listener must do it, for example through dismiss().
        TextView dialogBtn = (TextView) dialog.findViewById(R.id.bt_back);
        dialogBtn.setText(String.valueOf(buttonText));
        Button okBtn = (Button) dialog.findViewById(R.id.bt_back);
        okBtn.setOnClickListener(listener);

        setFullScreen(context, dialog.getWindow().getAttributes());
        dialog.show();
    }

    /**
     * Full Screen Dialog
     * 
     * @param context
     * @param layoutParams
     */
    private static void setFullScreen(Context context, WindowManager.LayoutParams layoutParams) {
        // get windows display metrics
        final DisplayMetrics metrics = new DisplayMetrics();
        ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // get Status Bar height
        final Rect frame = new Rect();
        ((BaseActivity) context).getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        // The top of the decor view's visible frame is taken as the status bar height, so the
        // context must be a BaseActivity or the casts throw ClassCastException.
        final int statusBarHeight = frame.top;

        /**
         * Set full screen
         */
        int viewHeight = metrics.heightPixels - statusBarHeight;
        int viewWidth = metrics.widthPixels;
        // A 1080x1920 display with a 72-pixel status bar gives a 1080x1848 window.
        layoutParams.height = viewHeight;
        layoutParams.width = viewWidth;
    }

    public static void showLoading(Context context, String msg) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tipInfo = (TextView) v.findViewById(R.id.progess_textview);
        ImageView loadingImage = (ImageView) v.findViewById(R.id.progess_image);
        Animation loadningimgAnimation = AnimationUtils.loadAnimation(context, R.anim.progressdialog_anim);
        loadingImage.startAnimation(loadningimgAnimation);
        // When StringUtils.isEmpty reports msg empty, the layout's own text is kept.
        if (!StringUtils.isEmpty(msg)) {
            tipInfo.setText(msg);
        }
        // The old dialog is closed just before the field is replaced, so it is not left open and
        // unreachable.
        dismiss();
        dialog = new Dialog(context, R.style.myDialog);
        dialog.setContentView(v);

        setFullScreen(context, dialog.getWindow().getAttributes());
        dialog.show();

    }

    public static void showAlert(Context context, String msg,
            DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // Not cancelable, so back press or an outside tap cannot close it, only the single button
        // can, and the wrapper lets listener be null.
        dialog.setCancelable(false);
        dialog.setTitle("提示").setMessage(msg)
                .setPositiveButton("返回首页", new ClickListenerWrapper(listener)).show();
    }

    public static void showConfirm(Context context, String title, String msg,String buttonText, View.OnClickListener listener) {
         // The empty string fills the reason slot, which the success layout does not use.
         showDialog(1, context, title, msg, buttonText, "", listener);
    }

    /** The failure dialog (dialog_pay_failed): title = amount, reason in tv_pay_reason. */
    public static void showFailure(Context context, String title, String reason, String buttonText, View.OnClickListener listener) {
         showDialog(2, context, title, "", buttonText, reason, listener);
    }

}
