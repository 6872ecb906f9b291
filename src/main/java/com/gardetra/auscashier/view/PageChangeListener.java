/*
 * Page-change callback with the same three methods as ViewPager.OnPageChangeListener: scroll
 * progress, selection and scroll-state change.
 */
package com.gardetra.auscashier.view;

public interface PageChangeListener {
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
  public void onPageSelected(int position);
  public void onPageScrollStateChanged(int state);

}
