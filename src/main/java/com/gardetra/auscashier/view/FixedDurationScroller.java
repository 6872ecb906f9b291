/*
 * Scroller that runs every scroll for one stored duration, 1500 ms unless setDuration changes it.
 * Both startScroll overloads pass that stored value to the base Scroller.
 */
package com.gardetra.auscashier.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
  private int duration = 1500;

  public FixedDurationScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void startScroll(int startX, int startY, int dx, int dy) {
    // Without this override, the four-argument form would use Scroller's default duration.
    super.startScroll(startX, startY, dx, dy, duration);
  }

  // the requested duration is ignored; the fixed one is used
  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    super.startScroll(startX, startY, dx, dy, this.duration);
  }
}
