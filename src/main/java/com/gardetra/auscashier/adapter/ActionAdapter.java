/*
 * List adapter that shows each item as text with an icon and forwards taps to an
 * ItemActionListener. A tap on the text reports option 1 and a tap on the icon reports option 2,
 * each with the row's position. Rows reuse their inflated views through a RecordViews object
 * stored as the view tag.
 */
package com.gardetra.auscashier.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardetra.auscashier.R;

import java.util.ArrayList;

/**
 * 定义操作按钮ListView扩展适配器
 */

public class ActionAdapter extends BaseAdapter {

    private ArrayList items = new ArrayList();
    private Activity activity = null;
    ItemActionListener listener;

    public ActionAdapter(Activity activity, ItemActionListener listener, ArrayList items) {
        this.activity = activity;
        this.listener = listener;
        // The list is kept by reference, not copied. getView casts each element to CharSequence,
        // so items must hold text.
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViews views = null;

        if (convertView == null) {
            views = new RecordViews();
            // Inflating with a null parent means the layout root's layout attributes are not
            // applied.
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.option_item, null);
            views.nameText = (TextView) convertView.findViewById(R.id.item_text);
            views.iconView = (ImageView) convertView.findViewById(R.id.delImage);

            convertView.setTag(views);
        } else {
            views = (RecordViews) convertView.getTag();
        }
        views.nameText.setText((CharSequence) this.items.get(position));

        // 设置事件处理
        View.OnClickListener primaryOnClickListener = new PrimaryClickListener(this, position);
        // Fresh listeners are attached on every bind, because a recycled row must report its
        // current position rather than the one it was first built for.
        views.nameText.setOnClickListener(primaryOnClickListener);

        View.OnClickListener secondaryOnClickListener = new SecondaryClickListener(this, position);
        views.iconView.setOnClickListener(secondaryOnClickListener);

        return convertView;
    }
}
