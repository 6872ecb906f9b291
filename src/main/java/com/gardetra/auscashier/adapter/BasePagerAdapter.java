/*
 * Pager adapter base with two overload families: each ViewGroup method casts the container to View
 * and forwards to the View form. The View forms of startUpdate, finishUpdate and setPrimaryItem do
 * nothing, saveState returns null, and instantiateItem and destroyItem throw
 * UnsupportedOperationException, so a subclass must override one form of each of those two, as
 * well as getCount and isViewFromObject.
 */
package com.gardetra.auscashier.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class BasePagerAdapter {
	
    public abstract int getCount();
    
    public abstract boolean isViewFromObject(View view, Object obj);
    
    public void startUpdate(ViewGroup container){
        startUpdate((View) container);
    }
    public Object instantiateItem(ViewGroup container,int position){
        return instantiateItem((View) container,position);
    }
    public void destroyItem(ViewGroup container,int position,Object object){
        destroyItem((View) container,position,object);
    }
    public void finishUpdate(ViewGroup container){
        finishUpdate((View) container);
    }
    public void startUpdate(View view){ }
    public Object instantiateItem(View view, int position){ 
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }
    public void destroyItem(View container, int position,Object object){
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }
    public void finishUpdate(View container){ }
    public void restoreState(Parcelable state,ClassLoader loader){}
    public void setPrimaryItem(ViewGroup container, int position, Object object){
        setPrimaryItem((View) container, position, object);
    }
    public void setPrimaryItem(View view, int position, Object object){ }
    /**
     * No state is saved, so restoreState has nothing to read.
     */
    public Parcelable saveState(){
        return null;
    }
}
