/*
 * Load-more footer for XListView: one inflated view holding a progress bar and a hint label, with
 * three states. setState shows the progress bar when loading and the label otherwise, and sets the
 * label text. The footer view's bottom margin is the offset that XListView reads and animates.
 * collapse and expand set the footer's height to zero or back to wrap-content.
 */
package com.gardetra.auscashier.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardetra.auscashier.R;

public class LoadMoreFooter extends LinearLayout {
  /**
   * Duration in milliseconds for the two rotations built in initView.
   */
  private final int animationDuration = 180;
  
  private View footerView;
  private View loadingView;
  private TextView footerLabel;

  private Animation rotateUp;
  private Animation rotateDown;
  
  /**
   * The field starts at STATE_NORMAL, but initView does not apply that state's visibility or text.
   * The layout's own defaults show until setState is called with a different state, because a call
   * with the same state returns early.
   */
  private int state = STATE_NORMAL;

  public final static int STATE_NORMAL = 0;
  public final static int STATE_READY = 1;
  public final static int STATE_LOADING = 2;

  public LoadMoreFooter(Context context) {
    super(context);
    initView(context);
  }
  
  
  private void initView(Context context) {
    footerView = LayoutInflater.from(context).inflate(R.layout.vw_footer, null);
    // These are LinearLayout params, which getBottomMargin, setBottomMargin, collapse and expand
    // cast back and edit.
    footerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addView(footerView);
    
    loadingView = footerView.findViewById(R.id.footer_progressbar);
    footerLabel = (TextView) footerView.findViewById(R.id.footer_hint_text);
    
    // Half turn about the view's centre. Fill-after keeps the end angle once the animation
    // finishes, and rotateDown turns it back.
    rotateUp = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateUp.setDuration(animationDuration);
    rotateUp.setFillAfter(true);
    rotateDown = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateDown.setDuration(animationDuration);
    rotateDown.setFillAfter(true);
  }

  
  /**
   * XListView treats a margin greater than 50 on release as a pull that starts loading.
   */
  public int getBottomMargin() {
    LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
    return lp.bottomMargin;
  }
  
  public void setState(int state) {
    // Because of this early return, the READY text is set only when entering that state, not on
    // every repeated call.
    if (state == this.state) return; // repeat state
    
    if (state == STATE_LOADING) {
      loadingView.setVisibility(View.VISIBLE);
      footerLabel.setVisibility(View.INVISIBLE);
    } else {
      loadingView.setVisibility(View.INVISIBLE);
      footerLabel.setVisibility(View.VISIBLE);
    }
    
    // STATE_LOADING has no case here: it only swaps visibility and leaves the label's previous
    // text in place.
    switch (state) {
      case STATE_NORMAL:
        footerLabel.setText(R.string.xlistview_footer_hint_normal);
        break;
      case STATE_READY:
        if (this.state != STATE_READY) {
          footerLabel.setText("\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a");
        }
        break;
    }
    this.state = state;
  }
  

  /**
   * A height of 0 hides the footer while it keeps its row in the list; setLoadMoreEnabled(false)
   * uses this.
   */
  public void collapse() {
    LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
    lp.height = 0;
    footerView.setLayoutParams(lp);
  }
  

  public void setBottomMargin(int bottomMargin) {
    // Negative values are ignored and the old margin stays. Zero is accepted, and it is where
    // resetFooter's animation ends.
    if (bottomMargin < 0) return;
    LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
    lp.bottomMargin = bottomMargin;
    footerView.setLayoutParams(lp);
  }
  

  /**
   * Undoes collapse by restoring the wrap-content height.
   */
  public void expand() {
    LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
    lp.height = LayoutParams.WRAP_CONTENT;
    footerView.setLayoutParams(lp);
  }



}
