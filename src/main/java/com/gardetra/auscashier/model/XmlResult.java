/*
 * Holds a parsed reply as a key-value map plus a list of trade entries, and the map's "flag" value
 * decides success.
 */
package com.gardetra.auscashier.model;

import com.gardetra.auscashier.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class XmlResult {

    private HashMap data;
    private ArrayList trades;

    /**
     * Returns "" when no map is set and null when the map has no "flag" key. isSuccess is false in
     * both cases, because only the exact string "00" counts.
     */
    public String getFlag() {
        if (data != null) {
            return (String) data.get("flag");
        }
        return "";
    }

    public void setTrades(ArrayList trades) {
        this.trades = trades;

    }

    public void setData(HashMap data) {
        this.data = data;
    }

    // 给一个标志，判断加载的内容是否成功
    public boolean isSuccess() {
        String flag = getFlag();
        if ("00".equals(flag)) {
            return true;
        } else {
            return false;
        }

    }

    public HashMap getData() {
        return data;
    }

    public ArrayList getTrades() {
        return trades;
    }

    @Override
    public String toString() {
        // Needs both trades and data to be set; if either is null, this throws
        // NullPointerException.
        StringBuffer sb = new StringBuffer();
        LogUtil.error("trades => " + trades.size());
        for (int i = 0; i < trades.size(); i++) {
            sb.append("第 " + i + " 条=" + trades.get(i).toString() + "  \n");
        }

        return "XmlDataEnenty [\ndata=" + data.toString() + ", trades=\n" + sb.toString() + "]";
    }


}
