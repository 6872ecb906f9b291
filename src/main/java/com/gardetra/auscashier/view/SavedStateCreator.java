package com.gardetra.auscashier.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;

/**
 * Both a methods delegate to createFromParcel and newArray, so either path builds
 * ViewPager.SavedState objects.
 */
class SavedStateCreator implements android.support.v4.os.ParcelableCompatCreatorCallbacks<ViewPager.SavedState> {
    public Object a(Parcel in, ClassLoader loader) {
      return createFromParcel(in, loader);
    }

    public Object[] a(int size) {
      return newArray(size);
    }

    public ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
      return ((Parcelable.ClassLoaderCreator<ViewPager.SavedState>) ViewPager.SavedState.CREATOR).createFromParcel(in, loader);
    }

    public ViewPager.SavedState[] newArray(int size) {
      return new ViewPager.SavedState[size];
    }
  }
