/*
 * A menu row inflated from home_left_menu_item with an icon, a title and an optional subtitle, set
 * up from layout attributes. initView reads the attributes, finds the child views and then applies
 * the values, so the inflate must come before the findViewById calls and those before the setters.
 * The public setters change the row later, and a null subtitle removes its view from the layout.
 */
package com.gardetra.auscashier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardetra.auscashier.R;

public class CommonMenuItem extends RelativeLayout {
	// 图标图片
	private Drawable icon;
	// 左边标题文字
	private String title;
	// 右边描述文字
	private String subtitle;
	// 右边箭头图标
	private Drawable rightIcon;

	private float titleSize;
	private float subtitleSize;

	// 图标
	private ImageView iconView;
	// 标题
	private TextView titleView;
	// 描述
	private TextView subtitleView;
	// 右侧箭头
	private ImageView arrowView;

	public CommonMenuItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs, context);
	}

	/**
	 * 按照自定义的属性进行数据加载
	 */
	private void initView(AttributeSet attrs, Context context) {

		View.inflate(context, R.layout.home_left_menu_item, this);

		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.commonMenuItem);

		int attrscount = array.getIndexCount();

		for (int i = 0; i < attrscount; i++) {

			int attr = array.getIndex(i);
			// Attribute indexes follow the commonMenuItem styleable: 0 icon, 1 title, 3 right
			// icon, 4 subtitle.
			switch (attr) {
			case 0:
				icon = array.getDrawable(attr);

				break;

			case 1:
				title = array.getString(attr);

				break;

			case 4:
				subtitle = array.getString(attr);
				break;

			case 3:
				rightIcon = array.getDrawable(3);
				break;
			}
		}

		// Indexes 2 and 5 hold the title and subtitle sizes; when absent, getDimension falls back
		// to 15.
		titleSize = array.getDimension(2,15);
		subtitleSize = array.getDimension(5,15);
		titleView = (TextView) findViewById(R.id.tv_menu_text);
		iconView = (ImageView) findViewById(R.id.iv_menu_icon);
		arrowView = (ImageView) findViewById(R.id.imageView1);
		subtitleView = (TextView) findViewById(R.id.tv_menu_desc);

		setTitle(title);
		setTitleSize(titleSize);
		setIcon(icon);
		setSubtitle(subtitle);
		titleView.setTextSize(titleSize);
		subtitleView.setTextSize(subtitleSize);
		array.recycle();
	}

	private void show(View view) {
		view.setVisibility(VISIBLE);
	}

	private void hide(View view) {
		// GONE rather than INVISIBLE, so the hidden subtitle takes no space.
		view.setVisibility(GONE);
	}

	public void setTitleSize(float titleSize) {
		this.titleView.setTextSize(titleSize);
	}

	public void setIcon(Drawable icon) {
		this.iconView.setImageDrawable(icon);
	}

	public void setTitle(String title) {
		this.titleView.setText(title);
	}

	public void setSubtitle(String subtile) {
		if (subtile != null) {
			this.subtitleView.setText(subtile);
			show(subtitleView);

		} else {
			hide(subtitleView);
		}
	}

}
