/*
 * Splash animation listener that passes control to routeByCashierData when the animation ends.
 * Start and repeat events are ignored, so routing waits until the animation finishes.
 */
package com.gardetra.auscashier.activitys;

import android.view.animation.Animation;

/**
 * 
 * 闪屏界面动画监听
 * 
 */
class WelcomeAnimationListener implements Animation.AnimationListener {

    final WelcomeActivity activity;

	WelcomeAnimationListener(WelcomeActivity activity){
		this.activity = activity;
	}
	
    @Override
    public void onAnimationEnd(Animation animation) {
    	activity.routeByCashierData();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    	
    }

}
