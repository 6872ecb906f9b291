/*
 * Shows one reused toast, replacing its text on each call and cancelling it after a delay in
 * milliseconds.
 */
package com.gardetra.auscashier.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Created when the class loads, so it binds to that thread's Looper, normally the main thread.
     */
    private static Handler handler = new Handler();
    
    static Toast toast;
    private static Runnable cancelTask = new ToastCancelTask();
    
    public static void cancel(){
        if(toast!=null){
            toast.cancel();
        }
    }
    public static void show(Context context, String text,int duration){
        // Removing the pending cancel keeps an earlier timer from cutting the new text short.
        handler.removeCallbacks(cancelTask);
        if (toast != null) {
            toast.setText(text);
        } else {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        
        handler.postDelayed(cancelTask, duration);
        toast.show();
        
    }
}
