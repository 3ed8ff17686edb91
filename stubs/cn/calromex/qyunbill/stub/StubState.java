// A stand-in for the app's backend, in-memory: the state the stub server keeps (users, tokens, SMS codes,
// bills, orders, fund records, news, bank cards, channel states, versions, served files), its seed, and
// the JSON shapes of the app's beans (field names as in src/main/java/cn/calromex/qyunbill/bean/).
package cn.calromex.qyunbill.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Holds the users, tokens, codes, bills, orders, fund records, bank cards, news, versions and
 * served files in plain collections that have no locking of their own, so callers such as
 * StubServer synchronize on the instance. The constructor seeds three users, 22 bills, three
 * orders, fund records, news and one version. Each generated PNG, PDF or APK is registered in
 * files under the GET path that the URLs in the JSON point to. The *Json and userInfo methods
 * build ordered maps keyed like the app's beans, and any fills their remaining keys with "".
 */
final class StubState {
    static final long DAY = 86_400_000L;
    static final long CODE_LIFE = 5 * 60_000L;
    static final String[] CHANNEL = {"", "众邦支付", "通联支付"};

    static final class Channel { int state; double available, freeze, disposable; String reason; boolean seen; }

    static final class User {
        int uid, utype, uploads;
        String lname, phone, pass, realName, idNumber, validPeriod;
        long rtime;
        final Channel[] ch = {null, new Channel(), new Channel()};   // [1] 众邦 (ZB), [2] 通联 (TL)
        Map<String, String> zb;                                      // submitted ZB opening fields (IrResult)
        String tlName, tlCode;                                       // identity given in the TL binding
        Map<String, String> tlPending;                               // TL signing waiting for its SMS code
    }

    static final class Loan {
        int id, type, period, days, lpTerm, ismortgage, iscg, isvip;
        String title, no, acceptor, acceptorBank, acceptorBankNo;
        double money, sold, min, face, feeRate, genRate;
        long start, paperStart, paperEnd;
        double rest() { return round2(money - sold); }
    }

    static final class Order { int id, uid, loanId, thirdId, istate; double amount; long time; String ordid, iid; }
    static final class Fund { int id, uid; String type, orderid; double amount; long time; }
    static final class Bank { int id, uid, thirdType; boolean virtual; String bankno, bankname, branchno, phone; long rtime; }
    static final class News { int id, sort; String title, sub, text; long time; }
    static final class Code { String code; long time; boolean used; }
    static final class Version { int id, type; String no, text, url; long time; }

    final long now0 = System.currentTimeMillis();
    final String base;                                   // "http://127.0.0.1:PORT/"
    final Random random = new Random();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final List<Loan> loans = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Fund> funds = new ArrayList<>();
    final List<Bank> banks = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    final Map<Integer, String> sorts = new LinkedHashMap<>();      // news types shown as tabs (getsort type 3)
    final List<Version> versions = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();             // GET path -> bytes
    final String[][] bankIds = {{"0102", "中国工商银行"}, {"0103", "中国农业银行"}, {"0104", "中国银行"},
            {"0105", "中国建设银行"}, {"0301", "交通银行"}, {"0308", "招商银行"}};
    int nextId = 100, nextUid;

    /**
     * Everything here lives in memory only: a new instance reseeds from scratch, and nothing
     * changed through the API survives stopping the server.
     */
    StubState(String base) {
        this.base = base;
        seed();
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        addVersion("2.1.6", 0, "1.优化购买流程/n2.修复已知问题");

        User u1 = addUser("qyuser01", "13800000001", "qy123456", 0, "张青云", "110101199003074512");
        User u2 = addUser("qyuser02", "13800000002", "qy123456", 0, "李新户", "310104199208150021");
        addUser("qycorp01", "13800000003", "qy123456", 1, "青云示范企业", "91310000MA1FL0000X");
        u2.validPeriod = "2018.03.20-长期";

        // the ready account: both channels open, with balances and cards
        setChannel(u1.ch[1], 500000, 20000, 300000);
        setChannel(u1.ch[2], 200000, 0, 150000);
        addBank(u1, 1, true, "8888012000012345", "众邦银行", "323584000888");
        addBank(u1, 1, false, "6222021234567890123", "中国工商银行", "102100099996");
        addBank(u1, 2, false, "6217001234567890", "中国建设银行", "105100000017");
        u1.zb = new LinkedHashMap<>();
        u1.zb.put("name", u1.realName); u1.zb.put("code", u1.idNumber);
        u1.zb.put("bankId", "0102"); u1.zb.put("bankNo", "6222021234567890123"); u1.zb.put("phone", u1.phone);
        u1.zb.put("regTime", "2015-06-01"); u1.zb.put("endTime", "2035-06-01");
        u1.zb.put("ucertIdIsImgUrl", url(image("/upload/idcard/seed-1-front.png")));
        u1.zb.put("ucertIdTheImgUrl", url(image("/upload/idcard/seed-1-back.png")));
        u1.tlName = u1.realName; u1.tlCode = u1.idNumber;

        // bills: 22 (two full pages at limit 10 and two more), the three types, terms in every filter range
        int[] days = {25, 45, 60, 88, 95, 110, 130, 148, 155, 170, 180, 186, 195, 220, 260, 300, 329, 335, 350, 365, 70, 120};
        int[] money = {100000, 200000, 500000, 1000000, 300000, 800000, 1500000, 250000, 600000, 2000000, 120000,
                450000, 900000, 3000000, 150000, 700000, 1200000, 400000, 5000000, 350000, 180000, 650000};
        double[] soldPart = {0, 0.2, 0.5, 0.8, 0.35};
        String[][] acceptors = {{"中国工商银行", "中国建设银行", "招商银行", "浦发银行"},
                {"中铁建工集团有限公司", "国网物资有限公司", "中建三局集团有限公司"},
                {"海尔集团财务有限责任公司", "美的集团财务有限公司", "格力集团财务有限公司"}};
        String[] typeName = {"银票", "商票", "财票"};
        for (int i = 0; i < days.length; i++) {
            Loan l = new Loan();
            l.id = i + 1;
            l.type = i % 3;
            l.days = days[i];
            l.period = days[i] + 10 * (i % 3);
            l.money = money[i];
            l.min = l.type == 0 ? 10000 : l.type == 1 ? 50000 : 20000;
            l.sold = Math.floor(l.money * soldPart[i % 5] / 1000) * 1000;
            l.acceptor = acceptors[l.type][i % acceptors[l.type].length];
            l.acceptorBank = l.type == 0 ? l.acceptor : bankIds[i % bankIds.length][1];
            l.acceptorBankNo = String.format("1021%08d", 100000 + i * 37);
            l.title = typeName[l.type] + "·" + l.acceptor + " " + String.format("%03d", l.id);
            l.no = String.format("13021000%06d%016d", 20230 + i, 1000 + l.id * 7L);
            l.face = Math.round(l.money * 1.02);
            l.feeRate = 0.001;
            l.genRate = 0.0005;
            l.ismortgage = i % 2;
            l.iscg = i % 4 == 0 ? 1 : 0;
            l.start = now0 - (l.period - l.days) * DAY - DAY;
            l.paperStart = now0 - (l.period - l.days) * DAY - 30 * DAY;
            l.paperEnd = now0 + l.days * DAY;
            loans.add(l);
            image(loanImage(l, 1));
            image(loanImage(l, 2));
            files.put(voucher(l), StubServer.pdf("Voucher of bill " + l.no + ", amount " + money2(l.money)));
        }
        loans.get(2).isvip = 1;                              // the featured bill on the home page
        loans.get(7).sold = loans.get(7).money;              // sold out
        loans.get(10).sold = loans.get(10).money - 5000.5;   // remainder below the minimum purchase
        loans.get(19).lpTerm = 1;                            // open-ended term ("180+天")

        // orders and fund records of the ready account
        Order a = addOrder(u1, loans.get(0), 50000, 1, 1, now0 - 20 * DAY);
        Order b = addOrder(u1, loans.get(4), 100000, 2, 5, now0 - 15 * DAY);
        Order c = addOrder(u1, loans.get(3), 30000, 0, 0, now0 - 2 * DAY);
        c.iid = "QYZZ" + c.id;
        Object[][] fs = {{"充值", 300000, 30}, {"充值", 200000, 28}, {"购买", 50000.0, 20, a.ordid}, {"提现", 20000, 18},
                {"购买", 100000.0, 15, b.ordid}, {"充值", 100000, 12}, {"提现", 5000, 10}, {"兑付", 101500, 8, b.ordid},
                {"充值", 80000, 6}, {"提现", 12000, 5}, {"充值", 50000, 3}, {"提现", 8000, 1}};
        for (Object[] f : fs)
            addFund(u1, (String) f[0], ((Number) f[1]).doubleValue(), f.length > 3 ? (String) f[3] : null,
                    now0 - ((Integer) f[2]) * DAY);

        // news: three types for the tabs, enough rows for two pages in the first two; one notice
        sorts.put(1, "行业资讯");
        sorts.put(2, "平台动态");
        sorts.put(3, "票据知识");
        int[] counts = {14, 12, 6};
        int id = 1;
        for (int s = 1; s <= 3; s++)
            for (int k = 1; k <= counts[s - 1]; k++)
                addNews(id++, s, sorts.get(s) + "：第" + k + "期", sorts.get(s) + "精选内容 " + k,
                        now0 - (id * 5L) * 3_600_000L);
        addNews(id, 9, "平台公告：系统维护通知", "本周六凌晨系统维护", now0 - 3_600_000L);
    }

    // ---------------------------------------------------------------- model helpers

    User addUser(String lname, String phone, String pass, int utype, String realName, String idNumber) {
        User u = new User();
        u.uid = ++nextUid;
        u.lname = lname; u.phone = phone; u.pass = pass; u.utype = utype;
        u.realName = realName; u.idNumber = idNumber;
        u.validPeriod = "2015.06.01-2035.06.01";
        u.rtime = System.currentTimeMillis();
        users.put(u.uid, u);
        return u;
    }

    static void setChannel(Channel c, double available, double freeze, double disposable) {
        c.state = 1; c.available = available; c.freeze = freeze; c.disposable = disposable;
    }

    Bank addBank(User u, int thirdType, boolean virtual, String no, String name, String branch) {
        Bank b = new Bank();
        b.id = banks.size() + 1; b.uid = u.uid; b.thirdType = thirdType; b.virtual = virtual;
        b.bankno = no; b.bankname = name; b.branchno = branch; b.phone = u.phone; b.rtime = System.currentTimeMillis();
        banks.add(b);
        return b;
    }

    Order addOrder(User u, Loan l, double amount, int thirdId, int istate, long time) {
        Order o = new Order();
        o.id = ++nextId; o.uid = u.uid; o.loanId = l.id; o.thirdId = thirdId; o.istate = istate;
        o.amount = amount; o.time = time;
        o.ordid = "QY" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(time)) + o.id;
        files.put(contract(o), StubServer.pdf("Contract " + o.ordid + ", bill " + l.no + ", amount " + money2(amount)));
        orders.add(o);
        return o;
    }

    Fund addFund(User u, String type, double amount, String orderid, long time) {
        Fund f = new Fund();
        f.id = ++nextId; f.uid = u.uid; f.type = type; f.amount = round2(amount); f.time = time;
        f.orderid = orderid != null ? orderid : "F" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(time)) + f.id;
        funds.add(f);
        return f;
    }

    void addNews(int id, int sort, String title, String sub, long time) {
        News n = new News();
        n.id = id; n.sort = sort; n.title = title; n.sub = sub; n.time = time;
        n.text = "<p>" + title + "</p><p><img src=\"" + image("/upload/image/article-" + id + ".png") + "\"/></p><p>"
                + sub + "。票据是企业短期融资的重要工具，请理性购买。</p>";
        image(newsImage(n));
        news.add(n);
    }

    static String apkPath(String no) { return "/download/qyunbill-" + no + ".apk"; }

    void addVersion(String no, int type, String text) {
        Version v = new Version();
        v.id = versions.size() + 1; v.no = no; v.type = type; v.text = text; v.time = System.currentTimeMillis();
        String path = apkPath(no);
        files.put(path, StubServer.apk(no));
        v.url = url(path);
        versions.add(v);
    }

    String newToken(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, u.uid);
        return t;
    }

    User byToken(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User byName(String name) {
        for (User u : users.values()) if (u.lname.equals(name)) return u;
        return null;
    }

    User byNameOrPhone(String s) {
        User u = byName(s);
        return u != null ? u : byPhone(s);
    }

    void deleteUser(User u) {
        users.remove(u.uid);
        tokens.values().removeIf(uid -> uid == u.uid);
    }

    Loan loan(int id) {
        for (Loan l : loans) if (l.id == id) return l;
        return null;
    }

    Bank card(User u, int thirdType) {
        for (Bank b : banks) if (b.uid == u.uid && b.thirdType == thirdType && !b.virtual) return b;
        return null;
    }

    Bank virtualAccount(User u) {
        for (Bank b : banks) if (b.uid == u.uid && b.thirdType == 1 && b.virtual) return b;
        return null;
    }

    String bankName(String bankId) {
        for (String[] b : bankIds) if (b[0].equals(bankId)) return b[1];
        return null;
    }

    /** Makes a 6-digit code for phone+type, keeps it, and prints it to the console. */
    String issue(String phone, String type) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.time = System.currentTimeMillis();
        codes.put(phone + "|" + type, c);
        // No SMS is sent here, unlike a real backend. The code is only kept in codes and printed,
        // so a tester reads it from the console or through StubServer.lastCode.
        System.out.println("SMS code for " + phone + " (" + type + "): " + c.code);
        return c.code;
    }

    /** True when the code is the last one sent to phone+type, unused and younger than 5 minutes; it is then used up. */
    boolean useCode(String phone, String type, String given) {
        Code c = codes.get(phone + "|" + type);
        if (c == null || c.used || System.currentTimeMillis() - c.time > CODE_LIFE || !c.code.equals(given)) return false;
        c.used = true;
        return true;
    }

    double sum(User u, int what) {
        double s = 0;
        for (int t = 1; t <= 2; t++) {
            Channel c = u.ch[t];
            if (c.state == 1) s += what == 0 ? c.available : what == 1 ? c.freeze : what == 2 ? c.disposable : c.available + c.freeze;
        }
        return round2(s);
    }

    // ---------------------------------------------------------------- URLs and files

    String url(String path) { return base + path.substring(1); }

    String image(String path) {
        files.put(path, StubServer.png(48, 32, 0x305080 + (path.hashCode() & 0x7f7f7f)));
        return path;
    }

    static String loanImage(Loan l, int k) { return "/upload/image/loan-" + l.id + "-" + k + ".png"; }
    static String voucher(Loan l) { return "/upload/voucher/loan-" + l.id + ".pdf"; }
    static String contract(Order o) { return "/upload/contract/" + o.ordid + ".pdf"; }
    static String newsImage(News n) { return "/upload/image/news-" + n.id + ".png"; }

    // ---------------------------------------------------------------- bean shapes

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Puts "" under each of a bean's Any-typed keys, so no non-null field of the bean stays null. */
    static Map<String, Object> any(Map<String, Object> m, String keys) {
        for (String k : keys.split(" ")) m.putIfAbsent(k, "");
        return m;
    }

    static double round2(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }
    static String money2(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static String progress(Loan l) {
        return BigDecimal.valueOf(l.sold * 100 / l.money).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    Map<String, Object> paperJson(Loan l) {
        return any(m("pAcceptorBank", l.acceptorBank, "pAcceptorBankNo", l.acceptorBankNo, "pAcceptorName", l.acceptor,
                "pBank", l.acceptorBank, "pEtime", l.paperEnd, "pId", l.id, "pIszr", l.id % 5 == 4 ? 1 : 0, "pLid", l.id,
                "pMoney", l.face, "pName", l.title, "pNo", l.no, "pReceiveBank", "众邦银行", "pStime", l.paperStart,
                "pTransferNumber", 0), "aCapital dateString imgList pDrawerName pPath stimeString");
    }

    Map<String, Object> loanJson(Loan l) {
        return any(m("bcid", 0, "beizhu", "", "bizgoodsno", "G" + l.id, "btime", l.start, "cid", 1,
                "companyaudit", "通过", "companyreviewer", "审核员", "companytime", l.start, "contract", "",
                "contracturl", voucher(l), "effective", 1, "goodsno", "G" + l.id, "guaranteeaudit", "通过",
                "guaranteereviewer", "审核员", "guaranteetime", l.start, "htime", l.start, "id", l.id,
                "iscg", l.iscg, "isguarantee", 0, "isidentity", 1, "ismortgage", l.ismortgage, "isvip", l.isvip,
                "lfee", round2(l.money * l.feeRate), "lfeeRate", l.feeRate, "lgeneration", round2(l.money * l.genRate),
                "lgenerationId", 0, "lgenerationRate", l.genRate, "lmoney", l.money, "loaninfoPaperId", l.id,
                "lperiod", l.period, "lperiodtype", 1, "lstarttime", l.start, "lstate", l.rest() > 0 ? 1 : 2,
                "ltitle", l.title, "ltype", l.type, "differDay", l.days, "mortgagetype", String.valueOf(l.type),
                "no", l.no, "paper", paperJson(l), "progress", progress(l), "servicecharge", String.valueOf((long) l.min),
                "servicefee", 0.0, "usrcustid", "", "lpTerm", l.lpTerm), "auditstatus audittext beiz buyPaperMoney "
                + "carcount carstatus city contracturl1 contracturl2 contracturl3 fudlv guarantee hkly isGeneration isupper "
                + "isyou jkyt lendtime lrates lupper otime perissue totalissue url4");
    }

    List<Object> loanImages(Loan l) {
        List<Object> list = new ArrayList<>();
        String[][] imgs = {{"1", loanImage(l, 1), "票据正面"}, {"2", loanImage(l, 2), "票据背面"}, {"13", voucher(l), "交易凭证"}};
        for (int k = 0; k < imgs.length; k++)
            list.add(any(m("auId", 0, "id", l.id * 10 + k + 1, "identifictype", Integer.parseInt(imgs[k][0]), "istate", 1,
                    "loaninfoid", l.id, "pid", l.id, "remarks", imgs[k][2], "showurl", imgs[k][1], "waytype", 1), "dataurl measure uid"));
        return list;
    }

    Map<String, Object> newsJson(News n) {
        return m("bianjsj", n.time, "biaoq", "", "biaot", n.title, "chuangjyhid", 1, "description", n.sub, "fabrq", n.time,
                "fubt", n.sub, "id", n.id, "keyword", "票据", "newsPages", m("id", n.id, "newsId", n.id, "url", newsImage(n)),
                "newsSort", n.sort, "newsText", m("id", n.id, "newsId", n.id, "text", n.text, "zuof", "青云票据"),
                "newsTreeNode", n.sort, "zuof", "青云票据");
    }

    Map<String, Object> userInfo(User u, String token) {
        return any(m("autotenderplan", 0, "bs", "", "cashtype", 0, "investtype", 0, "ispass", 1, "isphone", 1,
                "istlvip", 0, "lip", "127.0.0.1", "llogintime", System.currentTimeMillis(), "lname", u.lname,
                "nickname", u.realName, "pass", "", "rip", "127.0.0.1", "rtime", u.rtime, "token", token == null ? "" : token,
                "tokenValidTime", 7200, "uid", u.uid, "uphone", u.phone, "ustate", 1, "utype", u.utype,
                "validate", "", "views", "", "wherefrom", "android"), "accountid bindmacheka bindqq busicode cashstatus "
                + "enterid fxpj gradeid invite linetype logintime ratingState referee remember secques superior superiorid "
                + "thparty tlbizuserid uemail vendtime vstarttime");
    }

    Map<String, Object> userInfoBean(User u, String token) {
        int count = 0;
        double holding = 0;
        for (Order o : orders)
            if (o.uid == u.uid) {
                count++;
                if (o.istate != 5) holding += o.amount;
            }
        return m("Userinfo", userInfo(u, token), "availableAmt", money2(sum(u, 0)), "freezeAmt", money2(sum(u, 1)),
                "investCount", String.valueOf(count), "totalAmount", money2(sum(u, 3)), "money", sum(u, 1),
                "benjin", round2(holding));
    }

    Map<String, Object> userThird(User u, int t) {
        Channel c = u.ch[t];
        return m("utCrrateTime", (int) (u.rtime / 1000), "utEid", 0, "utId", u.uid * 10 + t, "utIsOpen", c.state,
                "utState", c.state == 1 ? 1 : 0, "utThirdPayId", t, "utUserId", u.uid,
                "utUsrcustid", (t == 1 ? "ZB" : "TL") + (100000 + u.uid), "utZbUserId", t == 1 ? "ZBU" + (100000 + u.uid) : "");
    }

    Map<String, Object> irResult(User u) {
        Map<String, String> z = u.zb;
        return m("bankName", bankName(z.get("bankId")), "accOpenLic", "", "bankId", z.get("bankId"), "bankNo", z.get("bankNo"),
                "cemial", "", "cname", "", "cnapsCode", "", "cnapsValidFrom", "", "cnapsValidUntil", "", "cnapscode", "",
                "code", z.get("code"), "datumurl", "", "endTime", z.get("endTime"), "name", z.get("name"), "phone", z.get("phone"),
                "regTime", z.get("regTime"), "ucertIdIsImgUrl", z.get("ucertIdIsImgUrl"), "ucertIdTheImgUrl", z.get("ucertIdTheImgUrl"));
    }

    Map<String, Object> bankJson(Bank b) {
        return any(m("accounttype", b.virtual ? 1 : 0, "bankname", b.bankname, "bankno", b.bankno, "branchno", b.branchno,
                "city", b.virtual ? "1" : "0", "thirdType", b.thirdType, "eId", 0, "id", b.id, "istate", 1, "phone", b.phone,
                "rtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(b.rtime)), "uid", b.uid,
                "enterpriseinfo", any(m("accounttype", "0", "id", 0, "rtime", 0L), "accountid auId caddress certIdIsImgUrl "
                        + "certIdTheImgUrl cname cnapscode cphone cstate datumurl effective einfo guaexabid guaexacert guaexaent "
                        + "guaexaentId guaexaentNote guaexaentTime icon imgList isVip legalcertid legalname legalperson loginname "
                        + "nickname pass pubphotos tlbizuserid type uid userinfo verifi")),
                "auId bankbranch dtime number province remarks ubTlbizuserid");
    }

    Map<String, Object> investJson(Order o, User u) {
        Loan l = loan(o.loanId);
        return any(m("assignor", 0.0, "assignorRate", 0.0, "autotender", 0, "bid", l.id, "claimsmoney", 0, "claimsstate", 0,
                "effective", 1, "fee", round2(o.amount * l.feeRate), "feeRate", l.feeRate, "freezetrxid", "",
                "generation", round2(o.amount * l.genRate), "generationRate", l.genRate, "htongfuben", contract(o),
                "htongpath", contract(o), "id", o.id, "imoney", o.amount, "investtime", o.time, "iphone", u.phone,
                "istate", o.istate, "loaninfo", loanJson(l), "loginname", u.lname,
                "orddate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(o.time)),
                "ordid", o.ordid, "superNo", "", "superNor", "", "superiorid", 0, "userLoginName", u.lname,
                "usrcustid", "", "vouchers", 0), "claimsid daicxy feeCapital fujian generationCapital huigxy iType ibankno "
                + "imoneyCapital istime lvxz noticeId rates remark share shareCapital summoney vouchersid");
    }

    Map<String, Object> fundJson(Fund f, User u) {
        boolean in = !f.type.equals("提现") && !f.type.equals("购买");
        return any(m("date", f.time, "fee", 0, "id", f.id, "inmoney", in ? f.amount : 0.0, "loginname", u.lname,
                "orderid", f.orderid, "outmoney", f.amount, "servfee", 0, "status", "成功", "type", f.type,
                "usrcustid", "", "yunorderid", "Y" + f.orderid), "beizhu bid huankqs invest lilv loaninfo netsaveids "
                + "openacctid outloginanme outusrcustid random state");
    }

    /** The platform's collection account for transfer buys (ShowZZBean / OrderDetailResult fields). */
    Map<String, Object> transferInfo(Order o) {
        return m("eName", "青云票据服务有限公司", "bankNo", "310066726018800012345", "bankName", "交通银行",
                "province", "上海市", "bankBranch", "交通银行上海浦东分行", "iid", o.iid,
                "msg", "请于24小时内转账 " + money2(o.amount) + " 元至以下账户，转账附言填写 " + o.iid);
    }
}
