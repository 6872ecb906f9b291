/*
 * Configurable title bar inflated from one layout. Setting a click listener on the left, right,
 * third, confirm or more button also makes that button visible. Two popups are built up front: a
 * "more" popup with one text, and a filter popup holding a group of four radio options.
 * showDropdown shows the dropdown title, picks an initial option and attaches click and dismiss
 * handlers. selectTab records the choice, dismisses the filter popup and checks a single radio
 * button. titleView and selectedTab are static, so every TitleBar shares them and the most
 * recently built bar sets them.
 */
package com.gardetra.auscashier.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardetra.auscashier.R;

import java.util.ArrayList;
import java.util.List;

public class TitleBar extends LinearLayout {
  private Context context;

  private LinearLayout leftButton;
  /**
   * Package-private, like backIcon, moreButton, the popups and filterGroup, so these are reachable
   * from other classes in this package, such as the listeners that receive this bar.
   */
  LinearLayout dropdownButton;
  private TextView subtitleView;
  private TextView mainTitleView;
  ImageView backIcon;
  private LinearLayout confirmButton;
  private LinearLayout thirdButton;
  LinearLayout moreButton;

  private LinearLayout rightButton;
  private ImageView iconView;
  /**
   * Static field: each TitleBar constructed overwrites it, so it points to the right-hand text of
   * the latest bar.
   */
  public static TextView titleView;

  private List items;

  PopupWindow titlePopup;
  private RadioButton optionOne;
  private RadioButton optionTwo;
  private RadioButton optionThree;
  private RadioButton optionFour;
  PopupWindow filterPopup;
  RadioGroup filterGroup;
  /**
   * Static filter choice shared by all bars. initFilterPopup resets it to 0 whenever a TitleBar is
   * built, and selectTab sets it.
   */
  public static int selectedTab;
  TextView popupText;

  public TitleBar(Context context) {
    // Delegates with null attributes, for building the bar in code.
    this(context, null);
  }

  public TitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initViews(context);
  }

  private void initViews(Context context) {
    // Inflates the layout directly into this LinearLayout, so the buttons found below are its
    // descendants.
    View rootView = inflate(context, R.layout.titlebar_layout, this);
    leftButton = (LinearLayout) rootView.findViewById(R.id.ll_menu);
    dropdownButton = (LinearLayout) rootView.findViewById(R.id.titlebar_title_menu);
    mainTitleView = (TextView) rootView.findViewById(R.id.tv_titlebar_title_menu);
    backIcon = (ImageView) rootView.findViewById(R.id.iv_title_menu);
    subtitleView = (TextView) rootView.findViewById(R.id.titlebar_title);
    confirmButton = (LinearLayout) rootView.findViewById(R.id.relSearch);
    thirdButton = (LinearLayout) rootView.findViewById(R.id.ll_back);
    moreButton = (LinearLayout) rootView.findViewById(R.id.ll_more);
    items = new ArrayList();
    rightButton = (LinearLayout) rootView.findViewById(R.id.account_detail_area);
    titleView = (TextView) rootView.findViewById(R.id.titlebar_right);
    iconView = (ImageView) rootView.findViewById(R.id.iv_search);
    // The popups are built after the views are found. Their content is inflated separately from
    // the bar's layout.
    initPopup(context);
    initFilterPopup(context);
  }

  private void initPopup(Context context) {
    View contentView = LayoutInflater.from(context).inflate(R.layout.popupwind_more_pay, null);
    popupText = (TextView) contentView.findViewById(R.id.tv_more_pay);
    // The popup is focusable and outside-touchable with a background set, so a touch outside it
    // dismisses it.
    titlePopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    titlePopup.setFocusable(true);
    titlePopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_popup_menu_background));
    titlePopup.setOutsideTouchable(true);
  }

  private void initFilterPopup(Context context) {
    selectedTab = 0;
    View contentView = LayoutInflater.from(context).inflate(R.layout.popupwind_title_menu, null);
    filterGroup = (RadioGroup) contentView.findViewById(R.id.rg_chose_query_date);
    optionOne = (RadioButton) filterGroup.findViewById(R.id.rb_all);
    optionTwo = (RadioButton) filterGroup.findViewById(R.id.rb_xj);
    optionThree = (RadioButton) filterGroup.findViewById(R.id.rb_zfb);
    optionFour = (RadioButton) filterGroup.findViewById(R.id.rb_wx);
    filterPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    filterPopup.setFocusable(true);
    // A BitmapDrawable with no bitmap gives the filter popup a background that draws nothing.
    filterPopup.setBackgroundDrawable(new BitmapDrawable());
    filterPopup.setOutsideTouchable(true);
    int[] location = new int[2];
    dropdownButton.getLocationOnScreen(location);
  }

  /**
   * Dismissing a popup that is not showing has no effect.
   */
  public void dismissPopup() {
    if (titlePopup != null) titlePopup.dismiss();
  }

  /**
   * Closes the "more" popup after its item was used.
   */
  public void reset() {
    dismissPopup();
  }

  /**
   * Maps the index to a radio button in a non-obvious order: 0 checks optionOne, 1 checks
   * optionFour, 2 checks optionThree and 3 checks optionTwo. Any other index only records
   * selectedTab and dismisses the popup, leaving the checks unchanged.
   */
  public void selectTab(int i) {
    selectedTab = i;
    filterPopup.dismiss();
    switch (i) {
      case 0:
        optionOne.setChecked(true);
        optionTwo.setChecked(false);
        optionThree.setChecked(false);
        optionFour.setChecked(false);
        break;
      case 1:
        optionOne.setChecked(false);
        optionTwo.setChecked(false);
        optionThree.setChecked(false);
        optionFour.setChecked(true);
        break;
      case 2:
        optionOne.setChecked(false);
        optionTwo.setChecked(false);
        optionThree.setChecked(true);
        optionFour.setChecked(false);
        break;
      case 3:
        optionOne.setChecked(false);
        optionTwo.setChecked(true);
        optionThree.setChecked(false);
        optionFour.setChecked(false);
        break;
    }
  }

  public void setConfirmListener(OnClickListener listener) {
    confirmButton.setVisibility(VISIBLE);
    confirmButton.setOnClickListener(listener);
  }

  /**
   * If setTitleAndOptions has hidden optionOne, the default tab is 3, which checks optionTwo, the
   * first option still shown. Otherwise tab 0 checks optionOne.
   */
  public void showDropdown(OnTabSelectedListener listener) {
    if (optionOne.getVisibility() == GONE) {
      selectTab(3);
    } else {
      selectTab(0);
    }
    dropdownButton.setVisibility(VISIBLE);
    // Each call installs new dismiss and click listeners that replace earlier ones. The tab
    // listener is handed to the dropdown's click listener.
    filterPopup.setOnDismissListener(new DropdownDismissListener(this));
    dropdownButton.setOnClickListener(new DropdownClickListener(this, listener));
  }

  public void setSubtitle(String text) {
    subtitleView.setVisibility(VISIBLE);
    subtitleView.setText(text);
  }

  /**
   * Always hides optionOne, even when options does not have three entries. Texts are replaced only
   * when there are exactly three options, filled into optionTwo, optionThree and optionFour in
   * that order. A null array throws on options.length.
   */
  public void setTitleAndOptions(String title, String[] options) {
    mainTitleView.setText(title);
    optionOne.setVisibility(GONE);
    if (options.length > 0 && options.length == 3) {
      optionTwo.setText(options[0]);
      optionThree.setText(options[1]);
      optionFour.setText(options[2]);
    }
  }

  /**
   * Sets the view's background, not its image source.
   */
  public void setIconResource(int resId) {
    iconView.setBackgroundResource(resId);
  }

  /**
   * Each of these setters makes its button visible before attaching the listener.
   */
  public void setLeftClickListener(OnClickListener listener) {
    leftButton.setVisibility(VISIBLE);
    leftButton.setOnClickListener(listener);
  }

  public void setMoreClickListener(OnClickListener listener) {
    moreButton.setVisibility(VISIBLE);
    // The caller's listener is wrapped in a MoreClickListener together with this bar.
    moreButton.setOnClickListener(new MoreClickListener(this, listener));
  }

  public void setRightClickListener(OnClickListener listener) {
    rightButton.setVisibility(VISIBLE);
    rightButton.setOnClickListener(listener);
  }

  public void setThirdClickListener(OnClickListener listener) {
    thirdButton.setVisibility(VISIBLE);
    thirdButton.setOnClickListener(listener);
  }
}
