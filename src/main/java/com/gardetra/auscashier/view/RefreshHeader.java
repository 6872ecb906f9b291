/*
 * Pull-to-refresh header for XListView. Its inflated content starts at height 0 and grows through
 * setVisibleHeight as the user drags. Bottom gravity keeps the content pinned to the lower edge
 * while it grows. setState moves between normal, ready and refreshing: it switches between the
 * arrow and the progress bar, sets the hint text, and rotates the arrow half a turn on entering or
 * leaving ready.
 */
package com.gardetra.auscashier.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardetra.auscashier.R;

public class RefreshHeader extends LinearLayout {
  private final int animationDuration = 180;
  
  private LinearLayout contentLayout; // should use the height of this view
  
  private ImageView arrowView;
  private TextView statusText;
  private ProgressBar progressBar;
  
  private Animation rotateUp;
  private Animation rotateDown;
  
  private int state = STATE_NORMAL;
  private boolean pending;
  
  public final static int STATE_NORMAL = 0;
  public final static int STATE_READY = 1;
  public final static int STATE_REFRESHING = 2;
  
  public RefreshHeader(Context context) {
    super(context);
    initView(context);
  }

  private void initView(Context context) {
    // Height 0 keeps the header hidden until a drag enlarges it.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
    contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.vw_header, null);
    addView(contentLayout, lp);
    setGravity(Gravity.BOTTOM);

    // findViewById searches the content added above, so these ids come from the inflated header
    // layout.
    arrowView = (ImageView) findViewById(R.id.header_arrow);
    statusText = (TextView) findViewById(R.id.header_hint_text);
    progressBar = (ProgressBar) findViewById(R.id.header_progressbar);
    
    // Counter-clockwise half turn for the ready state; rotateDown reverses it, and fill-after
    // holds the end angle.
    rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateUp.setDuration(animationDuration);
    rotateUp.setFillAfter(true);
    rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateDown.setDuration(animationDuration);
    rotateDown.setFillAfter(true);
  }

  /**
   * Returns the laid-out height. Right after setVisibleHeight, this can still show the old value
   * until the next layout pass.
   */
  public int getVisibleHeight() {
    return contentLayout.getHeight();
  }
  
  /**
   * Visibility follows the new state first. Text and animation then depend on the previous state
   * still held in this.state, which is updated last.
   */
  public void setState(int state) {
    if (state == this.state && pending) {
        pending = true;
    } else {
      // show or hide the arrow and progress bar
      // when in refresh state, focus goes to progress bar
      if (state == STATE_REFRESHING) {
        // Clearing the animation drops the fill-after rotation, so the arrow is not left turned
        // while it is hidden.
        arrowView.clearAnimation();
        arrowView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
      } else {
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
      }

      // set the text and arrow animation
      // when in a presetting state, the arrow needs to be reversed first
      switch (state) {
        case STATE_NORMAL:
          // Leaving ready turns the arrow back down; leaving refreshing clears any rotation that
          // is still applied.
          if (this.state == STATE_READY) {
            arrowView.startAnimation(rotateDown);
          }
          if (this.state == STATE_REFRESHING) {
            arrowView.clearAnimation();
          }
          statusText.setText(R.string.xlistview_header_hint_normal);
          break;
          
        case STATE_READY:
          // This guard stops the repeated READY calls made during a drag from restarting the
          // rotation or resetting the text.
          if (this.state != STATE_READY) {
            arrowView.clearAnimation();
            arrowView.startAnimation(rotateUp);
            statusText.setText(R.string.xlistview_header_hint_ready);
          }
          break;
          
        case STATE_REFRESHING:
          statusText.setText(R.string.xlistview_header_hint_loading);
          break;
      }

      this.state = state;
    }
  }
  
  public void setVisibleHeight(int height) {
    // Negative heights are clamped to 0; for example, a request for -12 fully hides the content.
    if (height < 0) height = 0;
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
    lp.height = height;
    contentLayout.setLayoutParams(lp);
  }
  

}
