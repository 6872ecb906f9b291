// Stand-in for the swipe-menu list library (com.baoyz.swipemenulistview), in its pull-to-refresh
// variant. A device user swipes a row to open its menu; here a long press on a row opens the menu
// (built by the SwipeMenuCreator) in a popup, and performMenuClick(position, index) is the same
// click made directly. The refresh header is the list's first row (position 0; a tap refreshes),
// the footer a "load more" row shown while load-more is enabled (a tap loads more).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardetra.auscashier.view.XListListener;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private XListListener listViewListener;
    private final TextView headerView;
    private final TextView footerView;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private String refreshTime;
    private PopupWindow menuPopup;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setText("下拉刷新");
        headerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startRefresh();
            }
        });
        addHeaderView(headerView, null, false);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setText("查看更多");
        footerView.setVisibility(GONE);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footerView, null, false);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showMenu(view, position - getHeaderViewsCount());
                return true;
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setXListViewListener(XListListener listener) {
        this.listViewListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerView.setVisibility(enable ? VISIBLE : GONE);
    }

    public boolean isPullLoadEnable() {
        return pullLoadEnable;
    }

    public void stopRefresh() {
        refreshing = false;
        headerView.setText("下拉刷新");
    }

    public void stopLoadMore() {
        loadingMore = false;
        footerView.setText("查看更多");
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
        headerView.setText("下拉刷新  " + time);
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    /** The pull-to-refresh gesture's end: tells the listener to reload. */
    public void startRefresh() {
        if (!refreshing && listViewListener != null) {
            refreshing = true;
            headerView.setText("正在加载...");
            listViewListener.onRefresh();
        }
    }

    /** The footer's action: tells the listener to load the next page while load-more is on. */
    public void startLoadMore() {
        if (pullLoadEnable && !loadingMore && listViewListener != null) {
            loadingMore = true;
            footerView.setText("正在加载...");
            listViewListener.onLoadMore();
        }
    }

    /** Builds the menu of the row at adapter position 'position'. */
    public SwipeMenu createMenu(int position) {
        // The position is not used, and this SwipeMenu carries no view type; in the library each
        // row's menu is built with the row's view type set, so a creator can vary it by type.
        SwipeMenu menu = new SwipeMenu(getContext());
        if (menuCreator != null) {
            menuCreator.create(menu);
        }
        return menu;
    }

    /** A click on item 'index' of the menu of the row at adapter position 'position'. */
    public boolean performMenuClick(int position, int index) {
        // The popup closes before the listener runs, whatever the listener returns; in the library
        // the row's menu closes only when the listener returns false.
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
        if (menuItemClickListener == null) {
            return false;
        }
        return menuItemClickListener.onMenuItemClick(position, createMenu(position), index);
    }

    private void showMenu(View row, final int position) {
        SwipeMenu menu = createMenu(position);
        LinearLayout menuView = new LinearLayout(getContext());
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            ImageView itemView = new ImageView(getContext());
            itemView.setImageDrawable(item.getIcon());
            final int index = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performMenuClick(position, index);
                }
            });
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
        menuPopup = new PopupWindow(menuView, LayoutParams.WRAP_CONTENT, row.getHeight() > 0 ? row.getHeight() : LayoutParams.WRAP_CONTENT, true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.showAsDropDown(row, row.getWidth(), -row.getHeight());
    }

    public PopupWindow getMenuPopup() {
        return menuPopup;
    }
}
