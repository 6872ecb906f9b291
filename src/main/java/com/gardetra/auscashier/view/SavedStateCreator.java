/*
 * Support-library creator callbacks for ViewPager.SavedState. Reading is delegated to
 * SavedState.CREATOR, cast to ClassLoaderCreator so the given class loader is passed along.
 * newArray returns an array of nulls of the requested size.
 */
package com.gardetra.auscashier.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;

/**
 * Builds ViewPager.SavedState objects from a parcel, and arrays of them.
 */
class SavedStateCreator implements android.support.v4.os.ParcelableCompatCreatorCallbacks<ViewPager.SavedState> {
    public ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
      // The cast throws ClassCastException if CREATOR is not a ClassLoaderCreator.
      return ((Parcelable.ClassLoaderCreator<ViewPager.SavedState>) ViewPager.SavedState.CREATOR).createFromParcel(in, loader);
    }

    public ViewPager.SavedState[] newArray(int size) {
      return new ViewPager.SavedState[size];
    }
  }
