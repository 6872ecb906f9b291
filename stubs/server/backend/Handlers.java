/*
 * Answers every request from the in-memory State alone, reaching no payment channel or SMS
 * service: a prepay or micropay order stays NOTPAY or USERPAYING until State's payer methods,
 * which BackendServer's /payer/ endpoints call, move it on, and an SMS code is handed back in the
 * reply.
 */
package backend;

import backend.State.Cashier;
import backend.State.Feedback;
import backend.State.Merchant;
import backend.State.Order;
import backend.State.Withdrawal;
import backend.Wire.Reply;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One method per path / typemthod / funname that CashierApi sends. Each works on {@link State}
 * under its lock and answers with the flags and fields the app's callers read.
 */
final class Handlers {
    private static final DateTimeFormatter DAY_LABEL = DateTimeFormatter.ofPattern("MM-dd");
    private static final DateTimeFormatter MONTH_LABEL = DateTimeFormatter.ofPattern("yyyy-MM");
    static final String QR_PREFIX = "http://api.cashier.example/payer/qr/";
    private final State s;

    Handlers(State s) {
        this.s = s;
    }

    /** Returns null for a path the backend does not have (the server answers 404). */
    Reply handle(String path, Map<String, String> p) {
        synchronized (s) {
            switch (path) {
                case "/quickCollectMoney/loginPay.do": return login(p);
                case "/quickCollectMoney/findPhone.do": return findPhone(p);
                case "/quickCollectMoney/sendMessage.do": return sendMessage(p);
                case "/quickCollectMoney/alterPasswordWJ.do": return resetPassword(p);
                case "/quickCollectMoney/alterPassword.do": return changePassword(p);
                case "/quickCollectMoney/alterPhone.do": return changePhone(p);
                case "/quickCollectMoney/updatePersonInformation.do": return updatePersonInfo(p);
                case "/quickCollectMoney/queryPayInfo.do": return queryPayInfo(p);
                case "/quickCollectMoney/setPhonepaypwd.do": return orSigned(p, true, () -> setPayPassword(p));
                case "/quickCollectMoney/alterPhonepaypwd.do":
                    return orSigned(p, true, () -> changePayPassword(p));
                case "/quickCollectMoney/payInfo.do": return orSigned(p, true, () -> payInfo(p));
                case "/merOrder/addOrder.do": return orSigned(p, true, () -> addOrder(p));
                case "/autoupdates/autoUpdate.do": return orSigned(p, true, () -> r("00")
                        .put("versionnum", s.versionNum).put("updatecontent", s.versionContent)
                        .put("updateurl", s.versionUrl).put("name", s.versionName));
                case "/quickCollectMoney/quickCollectMoneys.do":
                    return orSigned(p, true, () -> typemthod(p));
                case "/online/payEntry.do": {
                    String fn = p.get("funname"), pm = p.get("paymethod");
                    boolean unsigned = "zfb".equals(pm) && ("micropay".equals(fn) || "orderquery".equals(fn));
                    return orSigned(p, !unsigned, () -> payEntry(p));
                }
                default: return null;
            }
        }
    }

    private interface Call {
        Reply run();
    }

    /** Checks the sign (when required, or whenever one is sent) with the merid's paykey: "75" on a mismatch. */
    private Reply orSigned(Map<String, String> p, boolean required, Call call) {
        String sign = p.get("sign");
        if (sign == null || sign.isEmpty()) {
            if (required) return r("75");
        } else {
            Merchant m = s.merchant(p.get("merid"));
            if (!sign.equalsIgnoreCase(Wire.sign(p, m == null ? "" : m.paykey))) return r("75");
        }
        return call.run();
    }

    private Reply typemthod(Map<String, String> p) {
        String t = p.get("typemthod");
        switch (t == null ? "" : t) {
            case "cashierLogin": return cashierLogin(p);
            case "cashieExitLogin": return cashierLogout(p);
            case "checkTwodimensionalcode": return checkQrCode(p);
            case "modifyTheCashierPassword": return cashierPassword(p);
            case "cashierList": return cashierList(p);
            case "delCashie": return deleteCashier(p);
            case "modifyCashierNickname": return cashierNickname(p);
            case "cashiercodegeneration": return newCashier(p);
            case "saveFeedback": return saveFeedback(p);
            case "getAccountBlance": return accountBalance(p);
            case "withdrawOperate": return withdraw(p);
            case "getWithdrawRecord": return withdrawRecord(p);
            case "getUnsettlementAmount": return unsettled(p);
            case "businessChart": return businessChart(p);
            case "cumulativeBusinessChartLine": return chartLine(p, false);
            case "cumulativeBusinessChartLineCount": return chartLine(p, true);
            default: return r("2002");
        }
    }

    // ================================================================ owner account

    private Reply login(Map<String, String> p) {
        String pwd = p.get("password");
        if (empty(p.get("username")) || empty(pwd)) return r("65");
        Merchant m = s.merchantByLogin(p.get("username"));
        if (m == null) return r("105");
        if (m.loginFailures >= s.maxLoginTries) { // frozen
            return r("111").put("numbererrors", m.loginFailures).put("manytimes", 0);
        }
        if (!m.passwordMd5.equalsIgnoreCase(pwd)) {
            m.loginFailures++;
            return r("111").put("numbererrors", m.loginFailures)
                    .put("manytimes", s.maxLoginTries - m.loginFailures);
        }
        m.loginFailures = 0;
        Reply r = r("00").put("email", m.email).put("merid", m.merid).put("uid", m.uid)
                .put("linktel", m.phone).put("photo", m.photo).put("username", m.phone)
                .put("uname", m.nickname).put("cname", m.account).put("paykey", m.paykey)
                .put("phonepaypwd", m.payPasswordMd5 == null ? "" : "1");
        return payMethodRows(r, m);
    }

    private Reply payMethodRows(Reply r, Merchant m) {
        for (Map.Entry<String, String> e : m.payMethods.entrySet()) {
            r.row(row("method", e.getKey(), "paymethodname", e.getValue()));
        }
        return r;
    }

    private Reply findPhone(Map<String, String> p) {
        if (empty(p.get("phone"))) return r("65");
        Merchant m = byPhone(p.get("phone"));
        return r("00").put("msg", m == null ? "0" : "1").put("merid", m == null ? "" : m.merid);
    }

    private Merchant byPhone(String phone) {
        for (Merchant m : s.merchants.values()) if (m.phone.equals(phone)) return m;
        return null;
    }

    private Reply sendMessage(Map<String, String> p) {
        String phone = p.get("mobile");
        if (phone == null || !phone.matches("\\d{11}")) return r("65");
        // The code comes from State's random source and is returned in msg rather than sent to the
        // phone; it stays stored until changePhone accepts it for that number, and a new request
        // for the same phone replaces it.
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(phone, code);
        return r("00").put("msg", code);
    }

    private Reply resetPassword(Map<String, String> p) {
        if (empty(p.get("password"))) return r("65");
        Merchant m = byPhone(p.get("phone"));
        if (m == null) return r("105");
        m.passwordMd5 = p.get("password");
        m.loginFailures = 0;
        return r("00");
    }

    private Reply changePassword(Map<String, String> p) {
        Merchant m = s.merchantByUid(p.get("uid"));
        if (m == null) return r("105");
        if (empty(p.get("password")) || !m.passwordMd5.equalsIgnoreCase(p.get("opassword"))) return r("113");
        if (m.passwordMd5.equalsIgnoreCase(p.get("password"))) return r("112");
        m.passwordMd5 = p.get("password");
        return r("00");
    }

    private Reply changePhone(Map<String, String> p) {
        Merchant m = s.merchantByUid(p.get("uid"));
        String phone = p.get("linktel");
        if (m == null) return r("105");
        if (phone == null || !phone.matches("\\d{11}")) return r("65");
        if (empty(p.get("smscode")) || !p.get("smscode").equals(s.smsCodes.get(phone))) return r("117");
        Merchant other = byPhone(phone);
        if (other != null && other != m) return r("114");
        m.phone = phone;
        s.smsCodes.remove(phone);
        return r("00");
    }

    private Reply updatePersonInfo(Map<String, String> p) {
        Merchant m = s.merchantByUid(p.get("uid"));
        if (m == null) return r("105");
        if (empty(p.get("username"))) return r("65");
        m.nickname = p.get("username");
        return r("00");
    }

    private Reply setPayPassword(Map<String, String> p) {
        Merchant m = s.merchant(p.get("merid"));
        if (m == null) return r("105");
        if (empty(p.get("phonepaypwd"))) return r("65");
        m.payPasswordMd5 = p.get("phonepaypwd");
        return r("00");
    }

    /** isvalidate 0: check ophonepaypwd only; 1: change to phonepaypwd. */
    private Reply changePayPassword(Map<String, String> p) {
        Merchant m = s.merchant(p.get("merid"));
        if (m == null) return r("105");
        if (m.payPasswordMd5 == null || !m.payPasswordMd5.equalsIgnoreCase(p.get("ophonepaypwd"))) return r("116");
        if ("0".equals(p.get("isvalidate"))) return r("00");
        if (!"1".equals(p.get("isvalidate")) || empty(p.get("phonepaypwd"))) return r("65");
        if (m.payPasswordMd5.equalsIgnoreCase(p.get("phonepaypwd"))) return r("115");
        m.payPasswordMd5 = p.get("phonepaypwd");
        return r("00");
    }

    private Reply saveFeedback(Map<String, String> p) {
        if (empty(p.get("contents"))) return r("65");
        s.feedback.add(new Feedback(p.get("merid"), p.get("userid"), p.get("version"), p.get("contents"), s.now()));
        return r("00");
    }

    // ================================================================ cashiers

    private boolean expired(Cashier c) {
        return c.expiry != null && s.now().toLocalDate().isAfter(c.expiry);
    }

    private boolean otherDevice(Cashier c, String imei) {
        return c.imei != null && !empty(imei) && !c.imei.equals(imei);
    }

    /** The merid's cashier, or null. */
    private Cashier cashierOf(Map<String, String> p, String username) {
        Cashier c = s.cashier(username);
        return c != null && c.merid.equals(p.get("merid")) ? c : null;
    }

    private Reply cashierLogin(Map<String, String> p) {
        Merchant m = s.merchant(p.get("merid"));
        Cashier c = cashierOf(p, p.get("username"));
        if (m == null || c == null) return r("123");
        if (expired(c)) return r("222");
        if (c.password == null || !c.password.equals(p.get("password"))) return r("111");
        if (otherDevice(c, p.get("imei"))) return r("221");
        if (!empty(p.get("imei"))) c.imei = p.get("imei");
        Reply r = r("00").put("merid", m.merid).put("username", c.username)
                .put("trname", c.nickname).put("paykey", m.paykey).put("ewflag", c.ewflag);
        return payMethodRows(r, m);
    }

    private Reply cashierLogout(Map<String, String> p) {
        Cashier c = cashierOf(p, p.get("username"));
        if (c == null) return r("123");
        c.imei = null;
        return r("00");
    }

    private Reply checkQrCode(Map<String, String> p) {
        Cashier c = cashierOf(p, p.get("username"));
        if (c == null) return r("222");
        return r("00").put("ewflag", c.ewflag).put("merid", c.merid).put("username", c.username)
                .put("trname", c.nickname);
    }

    /** flag 0: (re)set the password of one or more cashiers (comma list), activating them and
     * releasing their device; flag 1: the cashier changes its own password. */
    private Reply cashierPassword(Map<String, String> p) {
        String pwd = p.get("password");
        if (empty(pwd) || empty(p.get("username"))) return r("65");
        if ("1".equals(p.get("flag"))) {
            Cashier c = cashierOf(p, p.get("username"));
            if (c == null) return r("123");
            if (expired(c) || otherDevice(c, p.get("imei"))) return r("221");
            if (c.password == null || !c.password.equals(p.get("oldpassword"))) return r("047");
            c.password = pwd;
            return r("00");
        }
        List<Cashier> list = cashierList(p, p.get("username"));
        if (list == null) return r("123");
        for (Cashier c : list) {
            c.password = pwd;
            c.ewflag = "1";
            c.imei = null;
        }
        return r("00");
    }

    /** The cashiers named in a comma list, or null when one is not the merid's. */
    private List<Cashier> cashierList(Map<String, String> p, String names) {
        List<Cashier> out = new ArrayList<>();
        for (String n : names.split(",")) {
            if (n.trim().isEmpty()) continue;
            Cashier c = cashierOf(p, n.trim());
            if (c == null) return null;
            out.add(c);
        }
        return out.isEmpty() ? null : out;
    }

    private Reply cashierList(Map<String, String> p) {
        List<Cashier> all = new ArrayList<>();
        for (Cashier c : s.cashiers.values()) {
            if (c.merid.equals(p.get("merid"))) all.add(c);
        }
        all.sort(Comparator.comparing(c -> c.username));
        Reply r = r("00").put("totalnumber", all.size());
        for (Cashier c : page(all, p.get("currentpage"), p.get("skipnumber"))) {
            Merchant m = s.merchant(c.merid);
            r.row(row("merid", c.merid, "username", c.username, "trname", c.nickname, "ewflag", c.ewflag,
                    "paykey", m.paykey));
        }
        return r;
    }

    private Reply deleteCashier(Map<String, String> p) {
        List<Cashier> list = cashierList(p, String.valueOf(p.get("username")));
        if (list == null) return r("123");
        for (Cashier c : list) s.cashiers.remove(c.username);
        return r("00");
    }

    private Reply cashierNickname(Map<String, String> p) {
        String name = p.get("trname");
        if (empty(name) || name.contains(",")) return r("65");
        List<Cashier> list = cashierList(p, String.valueOf(p.get("username")));
        if (list == null) return r("123");
        for (Cashier c : list) c.nickname = name;
        return r("00");
    }

    /** Creates a not-yet-activated cashier; the reply is what the cashier's activation QR holds. */
    private Reply newCashier(Map<String, String> p) {
        Merchant m = s.merchant(p.get("merid"));
        String name = p.get("truename");
        if (m == null) return r("105");
        if (empty(name)) return r("65");
        if (name.contains(",")) return r("2000");
        int n = 1;
        while (s.cashiers.containsKey(String.format("c%02d", n))) n++;
        LocalDate expiry = s.now().toLocalDate().plusYears(1);
        Cashier c = new Cashier(m.merid, String.format("c%02d", n), null, name, "0", expiry);
        s.cashiers.put(c.username, c);
        return r("00").put("merid", m.merid).put("username", c.username).put("trname", name)
                .put("ewflag", c.ewflag).put("paykey", m.paykey);
    }

    // ================================================================ orders and payments

    /** null when the creator may take orders; else the flag: 222 unknown/expired, 221 other device. */
    private String creatorCheck(Map<String, String> p) {
        String creator = p.get("creator");
        if (empty(creator) || "00".equals(creator)) return null;
        Cashier c = cashierOf(p, creator);
        if (c == null || expired(c)) return "222";
        return otherDevice(c, p.get("imei")) ? "221" : null;
    }

    private Order newOrder(Map<String, String> p, long cents) {
        Order o = new Order();
        o.orderId = p.get("orderid");
        o.merid = p.get("merid");
        o.creator = empty(p.get("creator")) ? "00" : p.get("creator");
        o.imei = p.get("imei");
        o.amountCents = cents;
        o.created = s.now();
        s.orders.put(o.orderId, o);
        return o;
    }

    private Reply addOrder(Map<String, String> p) {
        if (s.merchant(p.get("merid")) == null) return r("123");
        String bad = creatorCheck(p);
        if (bad != null) return r(bad);
        Long cents = empty(p.get("orderid")) ? null : State.cents(String.valueOf(p.get("orderamount")));
        if (cents == null) return r("65");
        if (s.orders.containsKey(p.get("orderid"))) return r("2011");
        Order o = newOrder(p, cents);
        return r("00").put("orderid", o.orderId).put("orderamount", State.money(cents));
    }

    private Reply payEntry(Map<String, String> p) {
        Merchant m = s.merchant(p.get("merid"));
        String fn = String.valueOf(p.get("funname")), pm = String.valueOf(p.get("paymethod"));
        if (m == null) return r("123");
        if (!pm.equals("wx") && !pm.equals("zfb") && !(pm.equals("cash") && fn.equals("prepay"))) return r("2001");
        boolean wx = pm.equals("wx");
        switch (fn) {
            case "prepay":
                return pm.equals("cash") ? cashPrepay(p) : startPay(p, m, wx ? "TENSCANCODEPAY" : "alipay", null);
            case "micropay": {
                String code = p.get("authno");
                if (empty(code)) return r("65");
                if (wx && !code.matches("1[0-5]\\d{16}")) return r("2005");
                if (!wx && !code.matches("(2[5-9]|30)\\d{14,22}")) return r("2004");
                return startPay(p, m, wx ? "TENBARCODEPAY" : "Createandpay", code);
            }
            case "prepayquery":
            case "orderquery": {
                Order o = s.order(p.get("outtradeno"));
                boolean mine = o != null && o.merid.equals(m.merid) && o.method != null;
                if (!mine || !pm.equals(channel(o.method))) return r("2009");
                return orderReply(o);
            }
            default:
                return r("2002");
        }
    }

    private Reply cashPrepay(Map<String, String> p) {
        String bad = creatorCheck(p);
        if (bad != null) return r(bad);
        Long cents = empty(p.get("orderid")) ? null : State.cents(String.valueOf(p.get("totalfee")));
        if (cents == null) return r("65");
        if (s.orders.containsKey(p.get("orderid"))) return r("2011");
        Order o = newOrder(p, cents);
        o.method = "cash";
        o.state = State.SUCCESS;
        o.paid = o.created;
        return orderReply(o);
    }

    /** Prepay (QR for the payer, authCode null) or micropay (the payer's auth code) on an added order. */
    private Reply startPay(Map<String, String> p, Merchant m, String method, String authCode) {
        if (!m.payMethods.containsKey(method)) return r("2001");
        Order o = s.order(p.get("orderid"));
        if (o == null || !o.merid.equals(m.merid)) return r("2009");
        if (State.SUCCESS.equals(o.state)) return r("2011");
        if (!State.NOTPAY.equals(o.state) && !State.USERPAYING.equals(o.state)) return r("2013");
        Long fee = empty(p.get("totalfee")) ? Long.valueOf(o.amountCents) : State.cents(p.get("totalfee"));
        if (fee == null || fee != o.amountCents) return r("2003");
        boolean same = method.equals(o.method) && java.util.Objects.equals(authCode, o.authCode);
        if (!same) {
            o.method = method;
            o.authCode = authCode;
            o.state = authCode == null ? State.NOTPAY : State.USERPAYING;
            // The short URL points back at BackendServer's /payer/qr/ path, so a POST to it pays
            // the order; the shift keeps the random long non-negative before it becomes hex.
            o.shortUrl = authCode == null ? QR_PREFIX + Long.toHexString(s.random.nextLong() >>> 1) : null;
        }
        Reply r = orderReply(o);
        if (authCode == null) {
            r.put("shorturl", o.shortUrl);
        } else if (State.USERPAYING.equals(o.state)) {
            r.put("returnmsg", "需要用户输入支付密码");
        }
        return r;
    }

    private static boolean isFinal(Order o) {
        return State.SUCCESS.equals(o.state) || State.PAYERROR.equals(o.state) || State.CLOSED.equals(o.state);
    }

    /** Data = the order; one replyList row (the app's polling reads it) only once the order is final. */
    private Reply orderReply(Order o) {
        Map<String, String> f = row("orderid", o.orderId, "outtradeno", o.orderId,
                "totalfee", State.money(o.amountCents),
                "method", o.method, "tradestate", o.state, "makeorderdate", o.created.format(State.TIME));
        if (o.paid != null) f.put("paydate", o.paid.format(State.TIME));
        if (o.returnMsg != null) f.put("returnmsg", o.returnMsg);
        Reply r = r("00");
        r.data.putAll(f);
        if (isFinal(o)) r.row(f);
        return r;
    }

    // ================================================================ takings and statistics

    static String channel(String method) {
        if ("TENSCANCODEPAY".equals(method) || "TENBARCODEPAY".equals(method)) return "wx";
        return "alipay".equals(method) || "Createandpay".equals(method) ? "zfb" : "cash";
    }

    private static String letter(String method) {
        switch (method) {
            case "TENSCANCODEPAY": return "Y";
            case "TENBARCODEPAY": return "U";
            case "alipay": return "A";
            case "Createandpay": return "S";
            default: return "P";
        }
    }

    /** Paid orders of a merchant paid in [from, to), newest first; fg 1 alipay, 2 wx, 3 cash, else all. */
    private List<Order> paid(String merid, LocalDate from, LocalDate to, String fg, String creator) {
        String want = "1".equals(fg) ? "zfb" : "2".equals(fg) ? "wx" : "3".equals(fg) ? "cash" : null;
        List<Order> out = new ArrayList<>();
        for (Order o : s.orders.values()) {
            LocalDate d = o.paid == null ? from.minusDays(1) : o.paid.toLocalDate();
            if (o.merid.equals(merid) && State.SUCCESS.equals(o.state) && !d.isBefore(from) && d.isBefore(to)
                    && (want == null || want.equals(channel(o.method)))
                    && (empty(creator) || creator.equals(o.creator))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((Order o) -> o.paid).reversed());
        return out;
    }

    private static long sum(List<Order> list) {
        long t = 0;
        for (Order o : list) t += o.amountCents;
        return t;
    }

    private Map<String, String> recordRow(Order o) {
        Map<String, String> r = row("orderid", o.orderId, "totalfee", State.money(o.amountCents),
                "tradestate", "支付成功",
                "adddate", o.paid.format(State.TIME), "method", letter(o.method), "creator", o.creator);
        if ("cash".equals(o.method)) {
            r.put("tranflag", "0");
            r.put("trantype", "1");
        }
        return r;
    }

    /** Takings: startdate inclusive, enddate exclusive (yyyyMMdd), paged. */
    private Reply payInfo(Map<String, String> p) {
        LocalDate from = day(p.get("startdate")), to = day(p.get("enddate"));
        if (s.merchant(p.get("merid")) == null) return r("105");
        if (from == null || to == null) return r("65");
        List<Order> all = paid(p.get("merid"), from, to, p.get("fg"), p.get("creator"));
        Reply r = r("00").put("totalMoney", State.money(sum(all))).put("totalnumber", all.size());
        for (Order o : page(all, p.get("currentPageNu"), p.get("pageSize"))) r.row(recordRow(o));
        return r;
    }

    /** The fixed-IP variant: all takings of merchantid in the range, unpaged. */
    private Reply queryPayInfo(Map<String, String> p) {
        Merchant m = s.merchant(empty(p.get("merchantid")) ? p.get("merid") : p.get("merchantid"));
        LocalDate from = day(p.get("startdate")), to = day(p.get("enddate"));
        if (m == null) return r("022");
        if (from == null || to == null) return r("65");
        List<Order> all = paid(m.merid, from, to, null, null);
        Reply r = r("00").put("totalMoney", State.money(sum(all))).put("totalnumber", all.size());
        for (Order o : all) r.row(recordRow(o));
        return r;
    }

    private Reply businessChart(Map<String, String> p) {
        if (s.merchant(p.get("merid")) == null) return r("105");
        LocalDate today = s.now().toLocalDate();
        Reply r = channelSums(r("00"), "today", p.get("merid"), today, today.plusDays(1));
        return r.put("todaycount", paid(p.get("merid"), today, today.plusDays(1), null, null).size());
    }

    /** Adds <prefix>totalmoney and the per-channel sums of [from, to) under the names the app reads. */
    private Reply channelSums(Reply r, String prefix, String merid, LocalDate from, LocalDate to) {
        boolean today = prefix.equals("today");
        String[] names = today ? new String[] {"todayzhifubaomoney", "todayweixinmoney", "todayxinjinmoney"}
                : new String[] {"alipaytotalmoney", "wxtotalmoney", "cashtotalmoney"};
        r.put(prefix + "totalmoney", State.money(sum(paid(merid, from, to, null, null))));
        for (int fg = 1; fg <= 3; fg++) r.put(names[fg - 1], State.money(sum(paid(merid, from, to, "" + fg, null))));
        return r;
    }

    /** datefalg 1: last 7 days, 2: this month, 3: this year (by month); today excluded. */
    private Reply chartLine(Map<String, String> p, boolean counts) {
        String merid = p.get("merid"), f = String.valueOf(p.get("datefalg"));
        if (s.merchant(merid) == null) return r("105");
        LocalDate today = s.now().toLocalDate();
        List<LocalDate> starts = new ArrayList<>();
        if (f.equals("1")) {
            for (int i = 7; i >= 1; i--) starts.add(today.minusDays(i));
        } else if (f.equals("2")) {
            for (LocalDate d = today.withDayOfMonth(1); d.isBefore(today); d = d.plusDays(1)) starts.add(d);
        } else if (f.equals("3")) {
            for (LocalDate d = today.withDayOfYear(1); !d.isAfter(today); d = d.plusMonths(1)) starts.add(d);
        } else {
            return r("65");
        }
        LocalDate begin = starts.isEmpty() ? today : starts.get(0);
        String countKey = f.equals("1") ? "weekBusiness" : f.equals("2") ? "monthBusiness" : "yearBusiness";
        Reply r = counts ? r("00").put("countbusiness", paid(merid, begin, today, null, null).size())
                : channelSums(r("00"), "", merid, begin, today);
        for (LocalDate start : starts) {
            LocalDate end = f.equals("3") ? start.plusMonths(1) : start.plusDays(1);
            List<Order> bucket = paid(merid, start, end.isAfter(today) ? today : end, null, null);
            String label = start.format(f.equals("3") ? MONTH_LABEL : DAY_LABEL);
            r.row(counts ? row("dates", label, countKey, String.valueOf(bucket.size()))
                    : row("dates", label, "totalmoney", State.money(sum(bucket))));
        }
        return r;
    }

    // ================================================================ money

    /** Paid non-cash orders not yet settled into the balance, newest first. */
    private List<Order> unsettled(String merid) {
        List<Order> out = new ArrayList<>();
        for (Order o : s.orders.values()) if (s.isUnsettled(o, merid)) out.add(o);
        out.sort(Comparator.comparing((Order o) -> o.paid).reversed());
        return out;
    }

    private Reply accountBalance(Map<String, String> p) {
        Merchant m = s.merchant(p.get("merid"));
        if (m == null) return r("105");
        Reply r = r("00").put("accountblance", State.money(m.balanceCents))
                .put("withdrawBlance", State.money(m.withdrawableCents))
                .put("unsettleAmount", State.money(sum(unsettled(m.merid))));
        if (!empty(m.bankCode)) r.row(row("bankcode", m.bankCode, "bankname", m.bankName));
        return r;
    }

    private Reply withdraw(Map<String, String> p) {
        Merchant m = s.merchant(p.get("merid"));
        Long cents = State.cents(String.valueOf(p.get("withdrawAmount")));
        if (m == null) return r("105");
        if (cents == null) return r("65");
        if (empty(m.bankCode) || !m.phone.equals(p.get("mebername"))) return r("010");
        if (cents > m.withdrawableCents || cents > m.balanceCents) return r("011");
        m.balanceCents -= cents;
        m.withdrawableCents -= cents;
        Withdrawal w = s.addLedger(m, 1, cents, "0");
        return r("00").put("trano", w.trano).put("accountblance", State.money(m.balanceCents))
                .put("withdrawBlance", State.money(m.withdrawableCents));
    }

    private Reply withdrawRecord(Map<String, String> p) {
        List<Withdrawal> all = new ArrayList<>();
        for (Withdrawal w : s.ledger) {
            if (w.merid.equals(p.get("merid"))) all.add(w);
        }
        Collections.reverse(all);
        Reply r = r("00").put("totalnumber", all.size());
        for (Withdrawal w : page(all, p.get("currentpage"), p.get("skipnumber"))) {
            r.row(row("amount", State.money(w.amountCents), "type", String.valueOf(w.type),
                    "addtime", w.time.format(State.TIME), "trano", w.trano,
                    "accountblance", State.money(w.balanceAfterCents), "examflag", w.examflag));
        }
        return r;
    }

    private Reply unsettled(Map<String, String> p) {
        List<Order> all = unsettled(String.valueOf(p.get("merid")));
        Reply r = r("00").put("totalmoney", State.money(sum(all))).put("totalnumber", all.size());
        for (Order o : page(all, p.get("currentpage"), p.get("skipnumber"))) {
            String name = "wx".equals(channel(o.method)) ? "微信" : "支付宝";
            r.row(row("orderid", o.orderId, "totalfee", State.money(o.amountCents), "tradestate", "支付成功",
                    "adddate", o.paid.format(State.TIME), "method", name + "（" + letter(o.method) + "）"));
        }
        return r;
    }

    // ================================================================ helpers

    private static Reply r(String flag) {
        return new Reply(flag);
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    private static <T> List<T> page(List<T> all, String pageText, String sizeText) {
        int page = Math.max(1, parseInt(pageText, 1)), size = parseInt(sizeText, 8);
        size = size < 1 ? 8 : size;
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static int parseInt(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    /** yyyyMMdd (dashes tolerated), or null. */
    private static LocalDate day(String v) {
        try {
            return LocalDate.parse(v.replace("-", "").trim(), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            return null;
        }
    }
}
