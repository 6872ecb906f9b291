/*
 * List adapter for balance withdrawal and settlement entries stored as AuthInfo objects. Each row
 * reads four strings from an entry. The code picks the title, the timestamp field is formatted as
 * the amount, the message is shown as the third line, and the nonce selects the status text and
 * colour. setRecords and addRecords both replace the contents, and only clear notifies the view.
 */
package com.gardetra.auscashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.model.AuthInfo;
import com.gardetra.auscashier.util.LogUtil;
import com.gardetra.auscashier.util.StringUtils;

import java.util.ArrayList;

/**
 *Define an adapter class for the withdrawal record list view.
 */

public class WithdrawAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private ArrayList records = new ArrayList();

    public WithdrawAdapter(Context ctx) {
        this.context = ctx;
        inflater = LayoutInflater.from(this.context);
    }

    public AuthInfo getRecord(int position) {
        return (AuthInfo) records.get(position);
    }

    public void clear() {
        // records is initialised at declaration and never reassigned, so this null check and the
        // ones below always pass.
        if (records != null) {
            records.clear();
            this.notifyDataSetChanged();
        }
    }

    public void setRecords(ArrayList records) {
        if (records != null && this.records != null) {
            this.records.clear();
            this.records.addAll(records);
        }
    }

    public void addRecords(ArrayList records) {
        // Clears before adding, so, like setRecords, it replaces the contents rather than
        // appending to them.
        if (records != null && this.records != null) {
            this.records.clear();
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

    public View getView(int position, View convertView, ViewGroup parent) {
        WithdrawHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.account_balance_detail_list_item, null);

            holder = new WithdrawHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_transaction_money);
            holder.accountView = (TextView) convertView.findViewById(R.id.tv_datetime);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_state);
            holder.detailView = (TextView) convertView.findViewById(R.id.tv_jiesuan);

            convertView.setTag(holder);
        } else {
            holder = (WithdrawHolder) convertView.getTag();
        }

        // An out-of-range position throws IndexOutOfBoundsException, and a null element fails at
        // getCode below.
        AuthInfo item = getRecord(position);
        LogUtil.info("aaaaaaaaaaaaaaaaaa=========" + item);
        String code = item.getCode();
        String amount = item.getTimestamp();
        String account = item.getMessage();
        String status = item.getNonce();

        // Codes other than "1" and "2" leave the title untouched, so a recycled row keeps its
        // earlier title.
        if ("1".equals(code)) {
            holder.titleView.setText("余额提现");
        } else if ("2".equals(code)) {
            holder.titleView.setText("账户结算");
        }

        holder.amountView.setText(StringUtils.formatMoney(amount));
        holder.accountView.setText(account);

        if ("0".equals(status)) {
            holder.statusView.setText("打款中");
            // Opaque ARGB colours are used: pending and rejected share 0xffff7474, and paid uses
            // 0xff919191.
            holder.statusView.setTextColor(0xffff7474);

            holder.amountView.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.VISIBLE);
            // Each of the three listed statuses shows the amount and status views and hides
            // detailView. An unlisted status leaves a recycled row's status text, colour and
            // visibility as they were.
            holder.detailView.setVisibility(View.GONE);
        } else if ("1".equals(status)) {
            holder.statusView.setText("已打款");
            holder.statusView.setTextColor(0xff919191);

            holder.amountView.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.VISIBLE);
            holder.detailView.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            holder.statusView.setText("已拒绝");
            holder.statusView.setTextColor(0xffff7474);

            holder.amountView.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.VISIBLE);
            holder.detailView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
