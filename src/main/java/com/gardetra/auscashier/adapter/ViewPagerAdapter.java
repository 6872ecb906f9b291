package com.gardetra.auscashier.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * @projectName auscashier
 * @package com.gardetra.auscashier.adapter
 * @class ViewPagerAdapter
 */
public class ViewPagerAdapter extends PagerAdapter {
 	@SuppressWarnings("unused")
	private static String TAG="ViewPagerAdapter";
     private List views;
     // The position each view was last added for.
     private Map shownAt = new HashMap();
 
 
     public ViewPagerAdapter(List views) {
         this.views = views;
     }
 
     @Override
     public int getCount() {
         //Integer.MAX_VALUE使ViewPager可以向左或向右循环滑动
         return Integer.MAX_VALUE;
     }

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by the view itself; instantiateItem returns the view as its key.
		return view == object;
	}

     @Override
	public Object instantiateItem(ViewGroup container, int position) {
         // views must not be empty. A large position wraps onto the list: with 3 views, position 7
         // maps to page 1.
         int newposition = position%views.size();
 
         // the page may still be attached from an earlier position; detach it first
         if (((View) views.get(newposition)).getParent()!= null) {
             container.removeView((View) views.get(newposition));
         }
          
         
         container.addView((View) views.get(newposition),0);
         shownAt.put(views.get(newposition), position);
         return views.get(newposition);
     }
     
     @Override
    public void destroyItem(ViewGroup container, int position,Object object){
         // Removes the view at the wrapped index, matching instantiateItem, unless it has since
         // been added again for another position.
         int newposition = position%views.size();
         if (Integer.valueOf(position).equals(shownAt.get(views.get(newposition)))) {
             container.removeView((View) views.get(newposition));
         }
     }
}
