/*
 * Lists OrderInfo records as rows with a money amount, three text fields and a pay channel icon.
 * getView inflates a row once, keeps its views in a ViewHolder set as the tag, and refills them
 * for each position; setPayTypeIcon picks the icon from a code in the order's subject. setItems
 * and addItems change the list without notifying, while clearItems notifies itself.
 */
package com.gardetra.auscashier.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.model.OrderInfo;
import com.gardetra.auscashier.util.StringUtils;

import java.util.ArrayList;

public class PayTypeAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private Context context;
	/**
	 * Raw list; every element is cast to OrderInfo when read.
	 */
	private ArrayList items = new ArrayList();

	/**
	 * A null context leaves both context and inflater unset.
	 */
	public PayTypeAdapter(Context context) {
		super();
		if (context != null) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

	}

	// The pay channel code sits between full-width brackets in the subject text
	private void setPayTypeIcon(String channel, ImageView imageView) {
		// For example Order（A） gives code A and the Alipay icon; Y, U and X pick the WeChat icon,
		// A, S and D the Alipay one and P the img_xj1 one. Any other code leaves whatever image
		// the view already had. Null or empty text hides the icon but keeps its space.
		if (channel != null && !"".equals(channel)) {
			imageView.setVisibility(View.VISIBLE);
			// A subject with no opening bracket, or whose first closing bracket is missing or comes
			// before it, has no channel code, so the icon slot is hidden but keeps its space.
			if (channel.indexOf("（") == -1 || channel.indexOf("）") < channel.indexOf("（")) {
				imageView.setVisibility(View.INVISIBLE);
			} else {
				Log.i("fangshi", channel.substring(channel
						.indexOf("（") + 1, channel.indexOf("）")));
				if ("Y".equals(channel.substring(channel.indexOf("（") + 1,
						channel.indexOf("）")))
						|| "U".equals(channel.substring(
								channel.indexOf("（") + 1,
								channel.indexOf("）")))
						|| "X".equals(channel.substring(
								channel.indexOf("（") + 1, channel.indexOf("）")))) {
					imageView.setImageResource(R.drawable.img_weixin);
				} else if ("A".equals(channel.substring(
						channel.indexOf("（") + 1, channel.indexOf("）")))
						|| "S".equals(channel.substring(
								channel.indexOf("（") + 1, channel.indexOf("）")))
						|| "D".equals(channel.substring(
								channel.indexOf("（") + 1, channel.indexOf("）")))) {
					imageView.setImageResource(R.drawable.img_alipay);
				} else if ("P".equals(channel.substring(
						channel.indexOf("（") + 1, channel.indexOf("）")))) {
					imageView.setImageResource(R.drawable.img_xj1);
				}
			}
		} else {
			imageView.setVisibility(View.INVISIBLE);
		}
	}

	public OrderInfo getRecord(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list, and ClassCastException
		// if an element is not an OrderInfo.
		return (OrderInfo) items.get(position);
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Replaces the contents while keeping this adapter's own list; a null argument leaves it
	 * unchanged. Callers must call notifyDataSetChanged to redraw.
	 */
	public void setItems(ArrayList items) {
		if (items != null) {
			this.items.clear();
			this.items.addAll(items);
		}
	}

	/**
	 * Appends; a null argument is ignored.
	 */
	public void addItems(ArrayList items) {
		if (items != null) {
			this.items.addAll(items);
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row already carries its ViewHolder in the tag, so views are looked up only
		// for new rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_gathering_record_item1, null);
			holder = new ViewHolder(this);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.activity_gathering_record_item_money1);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.activity_gathering_record_item_water1);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.activity_gathering_record_item_state1);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.activity_gathering_record_item_icon1);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.activity_gathering_record_item_date1);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final OrderInfo orderInfo = getRecord(position);
		if (orderInfo != null) {
			// The formatted money comes from the order id field; currency, subject and notify url
			// fill the other three labels.
			holder.titleText.setText(""
					+ StringUtils.formatMoney(orderInfo.getOrderId()));
			holder.amountText.setText(orderInfo.getCurrency());
			holder.typeText.setText(orderInfo.getSubject() + "");

			holder.statusText.setText(orderInfo.getNotifyUrl());

			this.setPayTypeIcon(orderInfo.getSubject(), holder.iconView);

		}
		return convertView;
	}
}
