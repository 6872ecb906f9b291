package com.gardetra.auscashier.view;

import android.os.Parcel;

/**
 * Both a methods delegate to createFromParcel and newArray, so either path builds
 * VerticalViewPager.SavedState objects.
 */
class SavedStateCreator implements android.support.v4.b.c_2 {
    @Override
    public Object a(Parcel in, ClassLoader loader) {
      return createFromParcel(in, loader);
    }

    @Override
    public Object[] a(int size) {
      return newArray(size);
    }

    public VerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
      return new VerticalViewPager.SavedState(in, loader);
    }

    public VerticalViewPager.SavedState[] newArray(int size) {
      return new VerticalViewPager.SavedState[size];
    }
  }
