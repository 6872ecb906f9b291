/*
 * A payment-option row inflated from chose_pay_item, with a title and, on the right, either a
 * subtitle or a check box but not both. Layout attributes set the initial title and subtitle, and
 * setSubtitle with null is what brings the check box back. The check state lives in the CheckBox,
 * and setChecked swaps its background drawable to match. The view id is kept in its own field,
 * read once from the layout at construction and then changed only through setId.
 */
package com.gardetra.auscashier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardetra.auscashier.R;

public class ChosePayItem extends RelativeLayout {
	private TextView titleView, subtitleView;
	private CheckBox checkBox;
	private String titleText;
	private String subtitleText;
	private int viewId;

	public ChosePayItem(Context context, AttributeSet set) {
		super(context, set);
		// The id from the layout, which View keeps apart from the getId below.
		viewId = super.getId();
		initView(context, set);
	}

	private void initView(Context context, AttributeSet set) {
		inflate(context, R.layout.chose_pay_item, this);

		titleView = (TextView) findViewById(R.id.tv_text);
		checkBox = (CheckBox) findViewById(R.id.iv_chebox);
		subtitleView = (TextView) findViewById(R.id.tv_desc);

		TypedArray array = context.obtainStyledAttributes(set,
				R.styleable.chosePayItem);

		int count = array.getIndexCount();

		for (int i = 0; i < count; i++) {
			int index = array.getIndex(i);
			// Indexes 0 and 1 of the chosePayItem styleable carry the title and subtitle; others
			// are ignored.
			switch (index) {
			case 0:
				titleText = array.getString(index);
				break;

			case 1:
				subtitleText = array.getString(index);
				break;

			default:
				break;
			}
		}
		array.recycle();

		// Runs after the loop, so an attribute left unset passes null, which hides the subtitle
		// and shows the check box.
		setTitle(titleText);
		setSubtitle(subtitleText);
	}

	public void setTitle(String title) {
		this.titleView.setText(title);
	}

	public void setChecked(boolean isChecked) {

		if (isChecked) {
			checkBox.setBackgroundResource(R.drawable.img_chose_pay_selected);

		} else {
			checkBox.setBackgroundResource(R.drawable.img_chose_pay_normal);

		}
		this.checkBox.setChecked(isChecked);
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}

	public void setSubtitle(String subtitle) {
		if (subtitle == null) {
			this.subtitleView.setVisibility(View.GONE);
			checkBox.setVisibility(View.VISIBLE);

		} else {
			checkBox.setVisibility(View.GONE);
			this.subtitleView.setVisibility(View.VISIBLE);
			this.subtitleView.setText(subtitle);
		}
	}

	@Override
	public int getId() {
		return this.viewId;
	}

	@Override
	public void setId(int id) {
		this.viewId = id;
	}
}
