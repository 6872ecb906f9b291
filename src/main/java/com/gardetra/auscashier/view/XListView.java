/*
 * ListView with pull-to-refresh at the top and load-more at the bottom. While the list is at its
 * top, onTouchEvent turns vertical drags into RefreshHeader height, at a quarter of the finger
 * travel. On release, it starts a refresh if the header is taller than its measured content, then
 * animates the header back with a Scroller driven from computeScroll. Load-more starts from a
 * footer click, from an idle scroll that reaches the last row when auto-load is on, or from a
 * release with a footer margin over 50. The list is its own scroll listener and forwards events to
 * the listener given to setOnScrollListener. Callers end each operation with stopRefresh or
 * stopLoadMore.
 */
package com.gardetra.auscashier.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.gardetra.auscashier.R;

public class XListView extends ListView implements AbsListView.OnScrollListener {
  private RefreshHeader header;
  private LoadMoreFooter footer;
  private LinearLayout footerContainer;

  private Scroller scroller;
  /**
   * Selects what computeScroll animates: 0 for the header's height, 1 for the footer's bottom
   * margin.
   */
  private int scrollTarget;
  /**
   * The caller's scroll listener. The list's own listener slot always holds this list.
   */
  private OnScrollListener externalScrollListener;
  private XListListener refreshListener;

  /**
   * Item count from the latest onScroll, including header and footer rows; it is compared with the
   * last visible position to detect the bottom.
   */
  private int totalItemCount;
  /**
   * -1 means there is no previous touch position; onTouchEvent seeds it from the next event it
   * sees.
   */
  private float lastTouchY = -1;
  RelativeLayout headerContent;
  private TextView headerHintText;
  private TextView lastTimeLabel;
  private TextView footerText;
  private TextView headerTitle;
  private boolean footerAdded = false;
  private boolean pullRefreshEnabled = true;
  /**
   * True from a release that starts a refresh until stopRefresh. While true, header drags leave
   * the header state alone and resetHeader stops at headerHeight.
   */
  private boolean refreshing = false;
  private boolean loadMoreEnabled = true;
  private boolean autoLoadEnabled = false;
  /**
   * Set by startLoadMore and cleared by stopLoadMore or setLoadMoreEnabled(true); stopLoadMore
   * resets the footer only while this is set.
   */
  private boolean footerLoading = false;
  /**
   * Height of the header's content, refreshed on every global layout. A pull must exceed it to
   * become ready and to refresh. It stays 0 until the first layout pass.
   */
  int headerHeight;

  public XListView(Context context) {
    super(context);
    initView(context);
  }

  public XListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public XListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  /**
   * Only a listener that implements HeaderScrollListener gets onListViewScroll; a plain
   * OnScrollListener is skipped.
   */
  private void notifyHeaderScroll() {
    if (externalScrollListener instanceof HeaderScrollListener) {
      ((HeaderScrollListener)externalScrollListener).onListViewScroll(this);
    }
  }

  /**
   * Adds the delta to the header height, truncated to int. For example, a 50 px finger move
   * arrives as 12.5 and adds 12 px. The ready/normal check then reads the header height back.
   */
  private void updateHeaderOffset(float delta) {
    // update header height based on motion delta
    header.setVisibleHeight((int)delta + header.getVisibleHeight());
    // During a refresh the header state is left alone, so the refreshing spinner and text stay
    // shown.
    if (pullRefreshEnabled && !refreshing) {
      // update header text based on visible height
      if (header.getVisibleHeight() > headerHeight) {
        header.setState(RefreshHeader.STATE_READY);
      } else {
        header.setState(RefreshHeader.STATE_NORMAL);
      }
    }
    // Keeps the list pinned to its first row, the header, while the header grows.
    setSelection(0);
  }

  private void initView(Context context) {
    // A single decelerating Scroller serves both header and footer animations; scrollTarget
    // chooses which one it drives.
    scroller = new Scroller(context, new DecelerateInterpolator());
    // the list itself receives scroll events and forwards them to the external listener
    super.setOnScrollListener(this);
    
    // init header view
    header = new RefreshHeader(context);
    headerContent = (RelativeLayout)header.findViewById(R.id.header_content);
    headerTitle = (TextView) header.findViewById(R.id.header_hint_time);
    headerHintText = (TextView) header.findViewById(R.id.header_hint_text);
    lastTimeLabel = (TextView) header.findViewById(R.id.header_hint_times);
    // The header is the list's first row, so getFirstVisiblePosition() == 0 means the header row
    // is on screen.
    addHeaderView(header);
    
    // init footer view
    footer = new LoadMoreFooter(context);
    footerText = (TextView) footer.findViewById(R.id.footer_hint_text);
    // The footer sits inside a container, which setAdapter adds as a footer view once.
    footerContainer = new LinearLayout(context);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    params.gravity = Gravity.CENTER;
    footerContainer.addView(footer, params);

    // init header height
    ViewTreeObserver viewTreeObserver = header.getViewTreeObserver();
    // The listener stays registered, so headerHeight is updated after every layout pass, not just
    // the first.
    if (viewTreeObserver != null) {
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
          headerHeight = headerContent.getHeight();
        }
      });
    }
  }

  /**
   * Animates the header from its current height to 0, or to headerHeight while refreshing, over
   * 400 ms. For example, with headerHeight 120 and a release at 200, it scrolls by -80 to 120
   * during a refresh, or by -200 to 0 otherwise.
   */
  private void resetHeader() {
    int height = header.getVisibleHeight();
    if (height == 0) return; // already hidden
    if (refreshing && height <= headerHeight) {
      return; // refreshing and not pulled past the header
    }
    
    int finalHeight = 0; // default: scroll back to hide the header
    // is refreshing, stay at the height
    if (refreshing && height > headerHeight) {
      finalHeight = headerHeight;
    }

    scrollTarget = 0; // scrolling the header
    scroller.startScroll(0, height, 0, finalHeight - height, 400);
    // invalidate leads to a draw, and drawing calls computeScroll, which steps the animation.
    invalidate();
  }

  /**
   * Animates the footer's bottom margin back to 0 over 400 ms; a margin of 0 or less is left as it
   * is.
   */
  private void resetFooter() {
    int height = footer.getBottomMargin();
    if (height > 0) {
      scrollTarget = 1; // scrolling the footer
      scroller.startScroll(0, height, 0, 0 - height, 400);
      invalidate();
    }
  }

  /**
   * Package-private so FooterClickListener can call it. The footer shows loading before the
   * listener is told. footerLoading stays true until stopLoadMore or setLoadMoreEnabled(true)
   * clears it.
   */
  final void startLoadMore() {
    footerLoading = true;
    footer.setState(LoadMoreFooter.STATE_LOADING);
    triggerLoadMore();
  }

  /**
   * Does nothing when pull refresh is off or no listener is set.
   */
  private void triggerRefresh() {
    if (!pullRefreshEnabled) return;
    if (refreshListener != null) {
      refreshListener.onRefresh();
    }
  }

  private void triggerLoadMore() {
    if (!loadMoreEnabled) return;
    if (refreshListener != null) {
      refreshListener.onLoadMore();
    }
  }

  /**
   * Holds a single listener: a later call replaces it, and null stops both callbacks.
   */
  public void setRefreshListener(XListListener listener) {
    refreshListener = listener;
  }
  
  public void setHeaderTitle(String title) {
    headerTitle.setText(title);
  }

  /**
   * Disabling zeroes the footer's margin, collapses it, pads it upward by its current height and
   * removes its click listener. Enabling clears any pending load, removes the padding, expands the
   * footer, resets it to normal and attaches a fresh FooterClickListener.
   */
  public void setLoadMoreEnabled(boolean enabled) {
    loadMoreEnabled = enabled;
    if (!loadMoreEnabled) {
      footer.setBottomMargin(0);
      footer.collapse();
      // getHeight is the last laid-out height, which is 0 if the footer has never been laid out.
      footer.setPadding(0, 0, 0, footer.getHeight() * -1); // scroll up to hide
      footer.setOnClickListener(null);
    } else {
      footerLoading = false;
      footer.setPadding(0, 0, 0, 0);
      footer.expand();
      footer.setState(LoadMoreFooter.STATE_NORMAL);
      footer.setOnClickListener(new FooterClickListener(this));
    }
  }

  /**
   * Sets the same header view as setHeaderTitle, and also turns the header hint, time and footer
   * texts white.
   */
  public void setHeaderText(String text) {
    headerTitle.setText(text);
    headerTitle.setTextColor(Color.WHITE);
    headerHintText.setTextColor(Color.WHITE);
    lastTimeLabel.setTextColor(Color.WHITE);
    footerText.setTextColor(Color.WHITE);
  }

  /**
   * Clears the flag before resetHeader, so the header animates to 0 instead of stopping at
   * headerHeight. The header keeps its refreshing state until the next drag sets it to normal or
   * ready.
   */
  public void stopRefresh() {
    if (refreshing) {
      refreshing = false;
      resetHeader();
    }
  }

  /**
   * Called while drawing. As long as the scroller runs, it applies the current Y to the header
   * height or the footer margin, requests another frame and notifies a HeaderScrollListener.
   */
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      if (scrollTarget == 0) {
        header.setVisibleHeight(scroller.getCurrY());
      } else {
        footer.setBottomMargin(scroller.getCurrY());
      }
      postInvalidate();
      notifyHeaderScroll();
    }
    super.computeScroll();
  }

  /**
   * Acts only while a load is pending, returning the footer to its normal state.
   */
  public void stopLoadMore() {
    if (footerLoading) {
      footerLoading = false;
      footer.setState(LoadMoreFooter.STATE_NORMAL);
    }
  }

  /**
   * Keeps the total count so onTouchEvent can tell when the last row is visible.
   */
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    this.totalItemCount = totalItemCount;
    // send to user's listener
    if (externalScrollListener != null) {
      externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
  }

  /**
   * Events are forwarded first. Once the footer is added, getCount() - 1 is the footer row, so
   * auto-load waits until the footer itself comes into view.
   */
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (externalScrollListener != null) {
      externalScrollListener.onScrollStateChanged(view, scrollState);
    }
    // auto load more
    if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && autoLoadEnabled && getLastVisiblePosition() == getCount() - 1) {
      startLoadMore();
    }
  }

  /**
   * The event is always passed on to ListView afterwards, so normal scrolling runs alongside the
   * header resizing.
   */
  public boolean onTouchEvent(MotionEvent event) {
    // If the first event seen is not ACTION_DOWN, this makes the first delta 0 instead of being
    // measured from -1.
    if (lastTouchY == -1) {
      lastTouchY = event.getRawY();
    }
    
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastTouchY = event.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        // A positive delta means the finger moved down. A header that is already open (height > 0)
        // also follows upward moves, so it can be pushed closed. The delta is divided by 4: 40 px
        // of finger travel adds 10 px of header.
        float delta = event.getRawY() - lastTouchY;
        lastTouchY = event.getRawY();
        // is the first item visible? If so, update header visible height
        if (getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || delta > 0)) {
          // update header height based on motion delta
          updateHeaderOffset(delta / 4);
          notifyHeaderScroll();
        } else if (getLastVisiblePosition() == totalItemCount - 1 && footer.getBottomMargin() <= 0) {
          // the footer is not dragged
        }
        break;
      // Any other action ends the gesture. At the top, a header taller than headerHeight starts a
      // refresh and the header animates back. At the bottom, a footer margin over 50 starts
      // load-more and the margin animates back.
      default:
        lastTouchY = -1; // reset
        if (getFirstVisiblePosition() == 0) {
          // triggers refresh
          if (pullRefreshEnabled && header.getVisibleHeight() > headerHeight) {
            // Set before resetHeader, so the header settles at headerHeight rather than closing.
            refreshing = true;
            header.setState(RefreshHeader.STATE_REFRESHING);
            triggerRefresh();
          }
          resetHeader();
        } else if (getLastVisiblePosition() == totalItemCount - 1) {
          // triggers load more
          if (loadMoreEnabled && footer.getBottomMargin() > 50) {
            startLoadMore();
          }
          resetFooter();
        }
        break;
    }
    return super.onTouchEvent(event);
  }

  /**
   * The footer container is added only on the first call, before the adapter is set, so later
   * adapters do not get a duplicate footer.
   */
  public void setAdapter(ListAdapter adapter) {
    if (!footerAdded) {
      footerAdded = true;
      addFooterView(footerContainer);
    }
    super.setAdapter(adapter);
  }

  /**
   * Stores the caller's listener rather than replacing the list's own, which stays registered from
   * initView. Passing null stops the forwarding.
   */
  public void setOnScrollListener(OnScrollListener newListener) {
    externalScrollListener = newListener;
  }
}
