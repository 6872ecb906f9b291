/*
 * Landing-page banner built from a ViewPager, a row of dot indicators and two buttons, advancing
 * on its own every 3 seconds. The constructor sets the start item to 30000, builds the pager and
 * timer in init, then attaches the listeners. The Timer thread posts message 10101 to the handler,
 * which increments currentPage and moves the pager. BannerPageListener then copies the selected
 * position back, redraws the dots and restarts the timer. Button clicks are passed to the
 * BannerButtonListener given to setBannerListener, if one is set.
 */
package com.gardetra.auscashier.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.adapter.ViewPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BannerView extends FrameLayout {
  private Context context;

  ViewPager viewPager;
  private LinearLayout indicatorContainer;
  private Button cashierButton;
  private Button managerButton;

  private ViewPagerAdapter adapter;
  private ArrayList pages;

  private int pageIndex = 0;

  /**
   * This is the initial pager item. updateIndicator maps it with index % 3, so 30000 selects the
   * first dot (30000 % 3 == 0).
   */
  private int startPage = 30000;

  Handler handler;
  BannerButtonListener listener;
  Timer timer;
  TimerTask autoPlayTask;
  /**
   * Current pager item. The handler increments it, and BannerPageListener overwrites it with the
   * selected position.
   */
  int currentPage;

  public BannerView(Context context) {
    super(context);
    // This must be set before init, which moves the pager to currentPage and draws the dots from
    // it.
    currentPage = startPage;
    // The no-argument Handler binds to the constructing thread's looper, so messages sent from the
    // timer thread are handled on that thread.
    handler = new BannerHandler(this);
    this.context = context;
    init();
    // Listeners are attached after init, so the initial setCurrentItem in init does not reach
    // BannerPageListener.
    bindListeners();
  }

  private void init() {
    // Inflates the layout straight into this FrameLayout, so the views found below are children of
    // the banner.
    View rootView = inflate(context, R.layout.activity_landingpage, this);

    viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
    indicatorContainer = (LinearLayout) rootView.findViewById(R.id.ll_dot);
    cashierButton = (Button) rootView.findViewById(R.id.btn_cashier);
    managerButton = (Button) rootView.findViewById(R.id.btn_manager);

    try {
      // Puts a FixedDurationScroller of 400 ms into the pager's field named mScroller. If that fails, the
      // exception is only printed and setup continues.
      Field mScroller = ViewPager.class.getDeclaredField("mScroller");
      mScroller.setAccessible(true);
      FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext(), new AccelerateInterpolator());
      // Because FixedDurationScroller ignores the requested duration, every pager scroll takes 400
      // ms, including the auto-play steps.
      scroller.setDuration(400);
      mScroller.set(viewPager, scroller);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // addPages runs twice, giving six pages in the order image 1, 2, 3, 1, 2, 3. Each call
    // inflates new views, because a view can have only one parent.
    pages = new ArrayList();
    addPages();
    addPages();
    adapter = new ViewPagerAdapter(pages);
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(currentPage);
    updateIndicator(currentPage);

    timer = new Timer();
    autoPlayTask = new AutoPlayTask(this);
    // The first advance comes after 3000 ms and then every 3000 ms, until the timer is cancelled
    // on detach or replaced by BannerPageListener.
    timer.schedule(autoPlayTask, 3000, 3000);
  }

  /**
   * Marks dot index % 3 as selected and every other dot as unselected. For example, 30004 % 3 == 1
   * selects the second dot. With a non-negative index, children past the third are never selected.
   * Every child of the indicator container must be an ImageView, or the cast fails.
   */
  void updateIndicator(int index) {
    int childCount = indicatorContainer.getChildCount();
    for (int i = 0; i < childCount; i++) {
      ImageView iv = (ImageView) indicatorContainer.getChildAt(i);
      if (index % 3 == i) {
        iv.setImageResource(R.drawable.dot_selected);
      } else {
        iv.setImageResource(R.drawable.dot_unselected);
      }
    }
  }

  /**
   * Appends three pages inflated from one layout. The first keeps the layout's own background, and
   * the second and third get fixed ARGB colors.
   */
  private void addPages() {
    // Inflated with a null parent, so the page is not attached here; the pages list goes to the
    // adapter in init.
    View page = inflate(context, R.layout.landingpage_pager, null);
    ImageView image = (ImageView) page.findViewById(R.id.imageView1);
    image.setImageResource(R.drawable.img_yindao1);
    pages.add(page);

    page = inflate(context, R.layout.landingpage_pager, null);
    page.setBackgroundColor(0xFFF7E062);
    image = (ImageView) page.findViewById(R.id.imageView1);
    image.setImageResource(R.drawable.img_yindao2);
    pages.add(page);

    page = inflate(context, R.layout.landingpage_pager, null);
    page.setBackgroundColor(0xFF1C9BEC);
    image = (ImageView) page.findViewById(R.id.imageView1);
    image.setImageResource(R.drawable.img_yindao3);
    pages.add(page);
  }

  private void bindListeners() {
    // setOnPageChangeListener keeps a single listener, so this replaces any earlier one.
    viewPager.setOnPageChangeListener(new BannerPageListener(this));
    cashierButton.setOnClickListener(new FirstButtonClickListener(this));
    managerButton.setOnClickListener(new SecondButtonClickListener(this));
  }
  
  /**
   * Stops the auto-play timer once the banner leaves the screen, so its thread does not outlive it.
   */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    timer.cancel();
  }

  /**
   * Null is accepted; both click listeners check for null before forwarding.
   */
  public void setBannerListener(BannerButtonListener listener) {
    this.listener = listener;
  }
}
