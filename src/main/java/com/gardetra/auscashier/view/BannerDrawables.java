package com.gardetra.auscashier.view;

import com.gardetra.auscashier.R;

/**
 * Four entries alternating two drawables, so indexes i and i+2 show the same image.
 */
public class BannerDrawables {
  public static final int[] drawableIds = {
    R.drawable.ic_banner1,
    R.drawable.ic_banner2,
    R.drawable.ic_banner1,
    R.drawable.ic_banner2
  };
}
