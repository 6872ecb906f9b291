/*
 * List adapter for transaction records held as OrderInfo objects in its own list. Each row shows
 * an amount formatted from the order id with "元", a code line, a status, a second text line, and a
 * channel icon chosen by the subject letter. setRecords replaces the contents and addRecords
 * appends; neither notifies the view, while clear does.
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

/**
 *功能意图：交易记录列表适配器
 */

public class RecordAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private ArrayList records = new ArrayList();

    public RecordAdapter(Context ctx) {

        // Rows can only be inflated when a non-null context was given here, since the inflater
        // stays null otherwise.
        if (ctx != null) {
            this.context = ctx;
            inflater = LayoutInflater.from(this.context);
        }
    }

    /**
     * Returns the type text followed by the result text. For example, type "1" with result "0"
     * gives "消费完成". An unknown result adds nothing, so type "3" with result "9" gives "撤销".
     */
    private String getStatusText(String result, String type) {

        Log.e("tag", "222222222222");
        String initalString = "";
        String typeString = "";
            if ("0".equals(result)) {
                initalString = "完成";
            } else if ("1".equals(result)) {
                initalString = "失败";
            } else if ("2".equals(result)) {
                initalString = "冲正";
            } else if ("3".equals(result)) {
                initalString = "退货";
            }

            if ("1".equals(type)) {
                typeString = "消费";
            } else if ("2".equals(type)) {
                typeString = "消费";
            } else if ("3".equals(type)) {
                typeString = "撤销";
            } else if ("4".equals(type)) {
                typeString = "充值";
            } else if ("5".equals(type)) {
                typeString = "查询";
            } else if ("6".equals(type)) {
                typeString = "改密";
            } else if ("7".equals(type)) {
                typeString = "pos结账";
            } else if ("31".equals(type)) {
                return "预授权完成";
            } else if ("31".equals(type)) {
                typeString = "预授权撤销";
            }

            // An unknown type with a known result gives the result text alone. For example, type
            // "9" with result "1" gives "失败".
            return typeString+initalString;
    }

    private void setStatusIcon(String status, ImageView view) {
        // A null or empty subject hides the icon. INVISIBLE still reserves the icon's space in the
        // row.
        if (status != null && !"".equals(status)) {
            view.setVisibility(View.VISIBLE);

            // A non-empty letter not matched below leaves the icon visible with whatever image it
            // already had.
            if ("Q".equals(status)) {
                view.setImageResource(R.drawable.img_qpos);
            } else if ("Y".equals(status) || "U".equals(status) || "X".equals(status)) {
                view.setImageResource(R.drawable.img_wx);
            } else if ("A".equals(status) || "S".equals(status) || "D".equals(status)) {
                view.setImageResource(R.drawable.img_zfb);
            } else if ("P".equals(status)) {
                view.setImageResource(R.drawable.img_xj);
            }
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public OrderInfo getRecord(int position) {
        // An out-of-range position throws IndexOutOfBoundsException, and a non-OrderInfo element
        // throws ClassCastException.
        return (OrderInfo) records.get(position);
    }

    public void clear() {
        records.clear();
        this.notifyDataSetChanged();
    }

    public void setRecords(ArrayList records) {
        if (records != null) {
            this.records.clear();
            // Elements are copied into the adapter's own list and the view is not notified. A null
            // argument keeps the current records.
            this.records.addAll(records);
        }
    }

    public void addRecords(ArrayList records) {
        if (records != null) {
            this.records.addAll(records);
        }
    }

    /*** ListView 设置 ***/
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    public Object getItem(int position) {
        return getRecord(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup group) {
        RecordHolder holder = null;

        if (convertView == null) {
            // Needs the inflater created by the constructor, so it depends on a non-null context
            // having been given there.
            convertView = inflater.inflate(R.layout.activity_gathering_record_item, null);

            holder = new RecordHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.activity_gathering_record_item_money);
            holder.codeView = (TextView) convertView.findViewById(R.id.activity_gathering_record_item_water);
            holder.statusView = (TextView) convertView.findViewById(R.id.activity_gathering_record_item_state);
            holder.iconView = (ImageView) convertView.findViewById(R.id.activity_gathering_record_item_icon);
            holder.amountView = (TextView) convertView.findViewById(R.id.activity_gathering_record_item_date);

            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        OrderInfo item = getRecord(position);
        // A null element leaves a recycled row showing its previous contents.
        if (item != null) {
             holder.titleView.setText(StringUtils.formatMoney(item.getOrderId()) + "元");
            holder.codeView.setText(item.getCurrency());
            // Only subject "P" decodes status codes, passing the return URL as the result and the
            // remark as the type. For example, return URL "3" with remark "4" gives "充值退货".
            if ("P".equals(item.getSubject())) {
                Log.e("tag", item.getReturnUrl()+"          "+item.getRemark());
                String state = getStatusText(item.getReturnUrl(),item.getRemark());
                Log.e("tag", "state"+state);
                holder.statusView.setText(state);
            } else {
                // Other subjects show the amount field as the status text without decoding it.
                holder.statusView.setText(item.getAmount());
            }
            holder.amountView.setText(item.getNotifyUrl());

            setStatusIcon(item.getSubject(), holder.iconView);
        }

        return convertView;
    }
}
