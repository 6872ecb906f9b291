/*
 * Turns the trade maps held in an XmlResult into OrderInfo objects and finds a single trade map by
 * its orderid value.
 */
package com.gardetra.auscashier.util;

import com.gardetra.auscashier.model.OrderInfo;
import com.gardetra.auscashier.model.XmlResult;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderUtil {
	/**
	 * A null XmlResult or a null trade list yields an empty list, never null.
	 */
	public static ArrayList toOrderItemList(XmlResult trades) {
	    ArrayList list = new ArrayList();
        if (trades != null) {
            ArrayList<HashMap> items = trades.getTrades();
            if (items == null)
                return list;
            
            for (HashMap map : items) {
                OrderInfo o = new OrderInfo();
                // Each key that is present is copied into the setter beside it, from totalfee into
                // setOrderId through trantype into setRemark. Absent keys leave that field
                // untouched, and a non-String value throws ClassCastException.
                if(map.containsKey("totalfee")){
                    o.setOrderId((String)map.get("totalfee"));
                }
                if(map.containsKey("tradestate")){
                    o.setAmount((String)map.get("tradestate"));
                }
                if(map.containsKey("adddate")){
                    o.setCurrency((String)map.get("adddate"));
                }
                if(map.containsKey("method")){
                    o.setSubject((String)map.get("method"));
                }
                if(map.containsKey("orderid")){
                    o.setNotifyUrl((String)map.get("orderid"));
                }
                if(map.containsKey("tranflag")){
                    o.setReturnUrl((String)map.get("tranflag"));
                }
                if(map.containsKey("trantype")){
                    o.setRemark((String)map.get("trantype"));
                }
                list.add(o);
            }
        }
        return list;
    }

    public static HashMap findOrderById(XmlResult trades, String orderId) {
        if (trades != null) {
            ArrayList<HashMap> orders = trades.getTrades();
            for (HashMap order : orders) {
                // Returns the first map whose orderid equals orderId, or null. getTrades must be
                // non-null here, and orderId must be non-null once any map has an orderid key.
                if(order!=null&&order.containsKey("orderid")&& orderId.equals(order.get("orderid"))){
                    return order;
                }
            }
        }
        return null;
    }
}
