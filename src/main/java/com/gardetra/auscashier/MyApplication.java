/*
 * Application subclass that stores itself as a static context in onCreate, then configures the
 * statistics SDK through a fixed series of static calls. getAppContext returns null until onCreate
 * has run.
 */
package com.gardetra.auscashier;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class MyApplication extends Application {
    private static Context appContext;
    public static Context getAppContext(){
        return appContext;
    }

    /**
     * 初始化统计分析SDK组件，在应用程序入口实现初始化
     * */
    private void initStatistics(){
        Log.i("MyApplication","======================开始初始化统计分析======================");

        com.d.a.b_2.d(false);
        com.d.a.b_2.c(this);
        com.d.a.b_2.c(false);
        com.d.a.b_2.b(true);
        com.d.a.b_2.a(true);
        com.d.a.a_2.a(true);

        Log.i("MyApplication","======================初始化统计分析完成======================");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initStatistics, so getAppContext already returns this instance while the
        // SDK is being configured.
        appContext = this;

        initStatistics();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
