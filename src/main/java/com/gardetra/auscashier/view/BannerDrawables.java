/*
 * Static table of four drawable ids that alternate between two images.
 */
package com.gardetra.auscashier.view;

import com.gardetra.auscashier.R;

public class BannerDrawables {
  public static final int[] drawableIds = {
    R.drawable.img_yd,
    R.drawable.img_yd2,
    R.drawable.img_yd,
    R.drawable.img_yd2
  };
}
