/*
 * Holds a payment backend's merchants, cashier logins, orders, ledger, SMS codes, feedback and
 * app-update data entirely in memory, built once from seed properties by fromSeed and then read
 * and changed by request handlers and tests. Orders leave NOTPAY or USERPAYING for TRADE_SUCCESS,
 * PAYERROR or CLOSED only through the synchronized payer-side methods, and each of these finds its
 * order through open, which accepts an order id, QR short URL or micropay auth code. Paid non-cash
 * orders are later added to the merchant's balance by settle as a type-2 ledger entry, and a
 * refused withdrawal returns its amount to the balance through completeWithdrawal.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * All the backend's data, in memory. Every reply of {@link Handlers} is computed from this.
 * Public fields let tests inspect and change it; the payer-side methods are synchronized on the
 * instance, as is every request the server handles.
 */
public final class State {
    public static final String NOTPAY = "NOTPAY", USERPAYING = "USERPAYING", SUCCESS = "TRADE_SUCCESS",
            PAYERROR = "PAYERROR", CLOSED = "CLOSED";
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static final class Merchant {
        public String merid, paykey, uid, phone, email, passwordMd5, nickname, account, photo;
        public String payPasswordMd5; // null = not set
        public String bankCode, bankName;
        /** Enabled pay methods: code (alipay, TENSCANCODEPAY, TENBARCODEPAY, Createandpay) → name. */
        public final Map<String, String> payMethods = new LinkedHashMap<>();
        public long balanceCents, withdrawableCents;
        public int loginFailures;
    }

    public static final class Cashier {
        public String merid, username, password, nickname, imei; // imei = bound device, null = none
        public String ewflag; // "0" not activated, "1" activated
        public LocalDate expiry;

        public Cashier(String merid, String username, String password, String nickname, String ewflag,
                LocalDate expiry) {
            this.merid = merid;
            this.username = username;
            this.password = password;
            this.nickname = nickname;
            this.ewflag = ewflag;
            this.expiry = expiry;
        }
    }

    public static final class Order {
        public String orderId, merid, creator, imei;
        /** null until prepay/micropay; then alipay, TENSCANCODEPAY, TENBARCODEPAY, Createandpay or cash. */
        public String method;
        public String state = NOTPAY, authCode, shortUrl, returnMsg;
        public long amountCents;
        public LocalDateTime created, paid;
        public boolean settled;
    }

    /** A ledger entry: type 1 withdrawal, 2 settlement; examflag 0 processing, 1 done, 2 refused. */
    public static final class Withdrawal {
        public String trano, merid, examflag;
        public int type;
        public long amountCents, balanceAfterCents;
        public LocalDateTime time;
    }

    public static final class Feedback {
        public final String merid, userid, version, contents;
        public final LocalDateTime time;

        Feedback(String merid, String userid, String version, String contents, LocalDateTime time) {
            this.merid = merid;
            this.userid = userid;
            this.version = version;
            this.contents = contents;
            this.time = time;
        }
    }

    public final Map<String, Merchant> merchants = new LinkedHashMap<>();
    public final Map<String, Cashier> cashiers = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Withdrawal> ledger = new ArrayList<>();
    public final Map<String, String> smsCodes = new LinkedHashMap<>(); // phone → last code sent
    public final List<Feedback> feedback = new ArrayList<>();
    public int versionNum;
    public String versionContent, versionUrl, versionName;
    public byte[] apk;
    public int maxLoginTries = 5;
    /** Replace to move "now" (expiry, today/week/month statistics). */
    public Clock clock = Clock.systemDefaultZone();
    final Random random = new Random();
    private int seq;

    public LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    String nextId(String prefix) {
        return prefix + now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++seq);
    }

    // ---------------------------------------------------------------- look-ups

    public synchronized Merchant merchant(String merid) {
        return merid == null ? null : merchants.get(merid);
    }

    public synchronized Merchant merchantByLogin(String account) {
        for (Merchant m : merchants.values()) {
            if (account != null && (account.equals(m.phone) || account.equalsIgnoreCase(m.email))) return m;
        }
        return null;
    }

    public synchronized Merchant merchantByUid(String uid) {
        for (Merchant m : merchants.values()) if (uid != null && uid.equals(m.uid)) return m;
        return null;
    }

    public synchronized Cashier cashier(String username) {
        return username == null ? null : cashiers.get(username);
    }

    public synchronized Order order(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---------------------------------------------------------------- the payer's side

    /**
     * The open (NOTPAY or USERPAYING, method chosen) order with this orderid, QR shorturl or
     * micropay auth code; throws IllegalStateException otherwise.
     */
    private Order open(String key) {
        Order hit = key == null ? null : orders.get(key);
        for (Order o : orders.values()) {
            if (hit == null && (o.shortUrl != null && o.shortUrl.equals(key) || o.authCode != null
                    && o.authCode.equals(key) && isOpen(o))) hit = o;
        }
        if (hit == null || hit.method == null || !isOpen(hit)) {
            throw new IllegalStateException("no open order for " + key
                    + (hit == null ? "" : " (state " + hit.state + ", method " + hit.method + ")"));
        }
        return hit;
    }

    private static boolean isOpen(Order o) {
        return NOTPAY.equals(o.state) || USERPAYING.equals(o.state);
    }

    /** The payer scanned a prepay QR: NOTPAY → USERPAYING (optional before {@link #payOrder}). */
    public synchronized Order scan(String orderIdOrShortUrl) {
        Order o = open(orderIdOrShortUrl);
        o.state = USERPAYING;
        return o;
    }

    /** The payer pays an open order, found by orderid, QR shorturl or micropay auth code. */
    public synchronized Order payOrder(String key) {
        Order o = open(key);
        o.state = SUCCESS;
        o.paid = now();
        o.returnMsg = null;
        return o;
    }

    /** The payer confirms the micropay (TENBARCODEPAY / Createandpay) waiting on this auth code. */
    public synchronized Order payByAuthCode(String authCode) {
        return payOrder(authCode);
    }

    /** The payer's side fails an open order: state PAYERROR (default for micropay) or CLOSED (prepay). */
    public synchronized Order failOrder(String key, String state, String msg) {
        Order o = open(key);
        o.state = state == null || state.isEmpty() ? (o.authCode != null ? PAYERROR : CLOSED) : state;
        String dflt = PAYERROR.equals(o.state) ? "用户支付失败" : "订单已关闭";
        o.returnMsg = msg == null || msg.isEmpty() ? dflt : msg;
        return o;
    }

    /** Settles all paid, unsettled non-cash orders of a merchant into its balance (a type-2 entry). */
    public synchronized Withdrawal settle(String merid) {
        Merchant m = merchants.get(merid);
        if (m == null) throw new IllegalStateException("no merchant " + merid);
        long sum = 0;
        for (Order o : orders.values()) {
            if (isUnsettled(o, merid)) {
                o.settled = true;
                sum += o.amountCents;
            }
        }
        if (sum == 0) return null;
        m.balanceCents += sum;
        m.withdrawableCents += sum;
        return addLedger(m, 2, sum, "1");
    }

    /** Finishes a pending withdrawal: approved → examflag 1; refused → 2 and the money goes back. */
    public synchronized Withdrawal completeWithdrawal(String trano, boolean approved) {
        for (Withdrawal w : ledger) {
            if (w.trano.equals(trano) && w.type == 1 && "0".equals(w.examflag)) {
                w.examflag = approved ? "1" : "2";
                if (!approved) {
                    Merchant m = merchants.get(w.merid);
                    m.balanceCents += w.amountCents;
                    m.withdrawableCents += w.amountCents;
                }
                return w;
            }
        }
        throw new IllegalStateException("no pending withdrawal " + trano);
    }

    boolean isUnsettled(Order o, String merid) {
        return o.merid.equals(merid) && SUCCESS.equals(o.state) && !"cash".equals(o.method) && !o.settled;
    }

    Withdrawal addLedger(Merchant m, int type, long cents, String examflag) {
        Withdrawal w = new Withdrawal();
        w.trano = nextId(type == 1 ? "W" : "S");
        w.merid = m.merid;
        w.type = type;
        w.amountCents = cents;
        w.balanceAfterCents = m.balanceCents;
        w.examflag = examflag;
        w.time = now();
        ledger.add(w);
        return w;
    }

    // ---------------------------------------------------------------- money text

    /** "12.5" → 1250; null for anything that is not a positive amount with at most 2 decimals. */
    public static Long cents(String s) {
        try {
            BigDecimal d = new BigDecimal(s.trim());
            if (d.signum() <= 0 || d.stripTrailingZeros().scale() > 2) return null;
            return d.movePointRight(2).longValueExact();
        } catch (Exception e) {
            return null;
        }
    }

    public static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    // ---------------------------------------------------------------- seed

    /** Builds the state from seed properties (see stubs/server/seed.properties). */
    public static State fromSeed(Properties p) throws IOException {
        State s = new State();
        for (int i = 1; p.getProperty("merchant." + i + ".merid") != null; i++) {
            String k = "merchant." + i + ".";
            Merchant m = new Merchant();
            m.merid = p.getProperty(k + "merid");
            m.paykey = p.getProperty(k + "paykey");
            m.uid = p.getProperty(k + "uid");
            m.phone = p.getProperty(k + "phone");
            m.email = p.getProperty(k + "email", "");
            m.passwordMd5 = Wire.appPasswordHash(p.getProperty(k + "password"));
            String pay = p.getProperty(k + "paypassword", "");
            m.payPasswordMd5 = pay.isEmpty() ? null : Wire.appPasswordHash(pay);
            m.nickname = p.getProperty(k + "nickname", "");
            m.account = p.getProperty(k + "account", m.nickname);
            m.photo = p.getProperty(k + "photo", "");
            for (String pm : p.getProperty(k + "paymethods", "").split(",")) {
                String[] cn = pm.trim().split(":", 2);
                if (!cn[0].isEmpty()) m.payMethods.put(cn[0], cn.length > 1 ? cn[1] : cn[0]);
            }
            m.balanceCents = new BigDecimal(p.getProperty(k + "balance", "0").trim()).movePointRight(2).longValue();
            m.withdrawableCents = new BigDecimal(p.getProperty(k + "withdrawable", "0").trim())
                    .movePointRight(2).longValue();
            m.bankCode = p.getProperty(k + "bankcode", "");
            m.bankName = p.getProperty(k + "bankname", "");
            s.merchants.put(m.merid, m);
        }
        for (int i = 1; p.getProperty("cashier." + i) != null; i++) {
            String[] f = p.getProperty("cashier." + i).trim().split("\\s*,\\s*", -1);
            String pwd = f[2].isEmpty() ? null : f[2];
            s.cashiers.put(f[1], new Cashier(f[0], f[1], pwd, f[3], f[4], LocalDate.parse(f[5])));
        }
        s.versionNum = Integer.parseInt(p.getProperty("version.num", "1").trim());
        s.versionName = p.getProperty("version.name", "AusCashier.apk");
        s.versionUrl = p.getProperty("version.url", "http://api.cashier.example/download/" + s.versionName);
        s.versionContent = p.getProperty("version.content", "");
        String apkFile = p.getProperty("version.apk", "");
        s.apk = apkFile.isEmpty() ? makeApk(s.versionNum) : Files.readAllBytes(Paths.get(apkFile));
        s.maxLoginTries = Integer.parseInt(p.getProperty("login.maxtries", "5").trim());
        return s;
    }

    /** A small zip laid out like an APK (not installable). */
    static byte[] makeApk(int versionNum) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // A real Android package has a binary-encoded manifest, a complete dex file and a
            // signature; here the manifest is plain-text XML, classes.dex holds only a short
            // header string and nothing is signed, so only the zip layout and the version code in
            // the manifest text match a real one.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.gardetra.auscashier\" android:versionCode=\"" + versionNum
                    + "\"/>\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex\n035\0".getBytes(StandardCharsets.US_ASCII));
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\r\n".getBytes(StandardCharsets.US_ASCII));
        }
        return bytes.toByteArray();
    }
}
