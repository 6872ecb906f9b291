/*
 * List adapter over a caller-supplied list of SessionInfo entries. Each row shows the name, the
 * user name prefixed with "编号", and an activation label. The list is held by reference and changed
 * in place by setCards, addCards and clear. Only clear calls notifyDataSetChanged, so after the
 * other two the view refreshes only when someone notifies it.
 */
package com.gardetra.auscashier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.model.SessionInfo;

import java.util.ArrayList;

/**
 *功能意图：编号及激活状态列表适配器
 */


public class CardAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private ArrayList cards;

    public CardAdapter(Context ctx, ArrayList cards) {
        this.context = ctx;
        this.cards = cards;

        inflater = LayoutInflater.from(this.context);
    }

    public SessionInfo getCard(int position) {
        // A null element gives null. An out-of-range position still throws
        // IndexOutOfBoundsException, and a non-SessionInfo element throws ClassCastException.
        return cards.get(position) == null ? null : (SessionInfo) cards.get(position);
    }

    public void clear() {
        // Unlike getCount, this assumes the list given to the constructor was non-null.
        cards.clear();
        this.notifyDataSetChanged();
    }

    public void setCards(ArrayList cards) {
        if (cards != null) {
            // Elements are copied into the held list, which may be the caller's own list from the
            // constructor. A null argument leaves the contents unchanged.
            this.cards.clear();
            this.cards.addAll(cards);
        }
    }

    /**
     * 以索引值获取业务对象
     * */
    public SessionInfo getCardAt(int position) {
        return (SessionInfo) cards.get(position);
    }

    public void addCards(ArrayList cards) {
        if (cards != null) {
            this.cards.addAll(cards);
        }
    }

    /*** ListView 设置 ***/
    public int getCount() {
        return cards == null ? 0 : cards.size();
    }

    public Object getItem(int position) {
        return getCardAt(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup group) {
        CardHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cashier_list_item, null);

            holder = new CardHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_num);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_code_state);

            convertView.setTag(holder);
        } else {
            holder = (CardHolder) convertView.getTag();
        }

        SessionInfo item = getCardAt(position);

        holder.nameView.setText(item.getTrName());
        holder.numberView.setText("编号" + item.getUserName());

        // Any value other than "0", including null, shows as activated.
        if ("0".equals(item.getEwFlag())) {
            holder.statusView.setText("未激活");
        } else {
            holder.statusView.setText("已激活");
        }

        return convertView;
    }
}
