// A stand-in for the app's backend, in-memory: one method per endpoint of net/Api.kt. Every answer is
// computed from StubState and the request; a refusal carries respCode 500 (401 when a token is needed).
package cn.calromex.qyunbill.stub;

import static cn.calromex.qyunbill.stub.StubState.m;
import static cn.calromex.qyunbill.stub.StubState.round2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StubApi {
    static final int OK = 200, NEED_LOGIN = 401, REFUSED = 500;
    static final Object UNKNOWN = new Object();

    /** One request: its form fields, the uploaded file (multipart), the token header. */
    static final class Req {
        final Map<String, String> f = new HashMap<>();
        byte[] file;
        String token;
        StubState.User user;

        String get(String k) { String v = f.get(k); return v == null ? "" : v.trim(); }
    }

    static final class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    static Refusal refuse(String msg) { return new Refusal(REFUSED, msg); }

    final StubState s;

    StubApi(StubState s) { this.s = s; }

    /** The BaseResult envelope for one call, or null for a path the API doesn't have. */
    Map<String, Object> answer(String path, Req r) {
        r.user = s.byToken(r.token);
        try {
            // The login check without any token is answered with no user; an unknown token needs login.
            boolean noToken = r.token == null || r.token.isEmpty();
            if ((path.startsWith("user/") || path.startsWith("invest/")) && r.user == null
                    && !(noToken && path.equals("user/centerNew")))
                throw new Refusal(NEED_LOGIN, "登录已失效，请重新登录");
            Object data = call(path, r);
            return data == UNKNOWN ? null : m("respCode", OK, "data", data, "respDesc", "成功");
        } catch (Refusal e) {
            return m("respCode", e.code, "data", null, "respDesc", e.getMessage());
        }
    }

    private Object call(String path, Req r) {
        StubState.User u = r.user;
        return switch (path) {
            case "getversion" -> version(r);
            case "loginPass" -> loginPass(r);
            case "loginCode" -> loginCode(r);
            case "sendVerificationCode" -> sendCode(r);
            case "register" -> register(r);
            case "index" -> index();
            case "loan/list" -> loanList(r);
            case "loan/content" -> loanContent(r);
            case "media/getsort" -> newsTypes(r);
            case "media/list" -> newsList(r);
            case "media/center" -> newsCenter(r);
            case "getBankId" -> bankIds();
            case "user/centerNew", "user/center" -> u == null ? null : s.userInfoBean(u, r.token);
            case "user/updatepass" -> updatePass(r, u);
            case "user/logout" -> deleteAccount(r, u);
            case "user/zbAuthenticationStatusQuery" -> channelStatus(u);
            case "user/bindZBThirdPartyAccount" -> bindZb(u);
            case "user/zbIDCardUpload" -> uploadIdCard(r, u);
            case "user/zbAccountOpeningAuthenticationSendSms" -> zbSms(r, u);
            case "user/zbAccountOpeningAuthentication" -> zbOpen(r, u);
            case "user/initSingReport" -> tlSign(r, u);
            case "user/initMsgVerifyReport" -> tlVerify(r, u);
            case "user/fundInformationQuery" -> fundInformation(u);
            case "user/recharge" -> rechargeInfo(u);
            case "invest/buyBill", "invest/v2/BuyBill", "invest/v3/BuyBill" -> buy(r, u);
            case "user/withdrawal" -> withdrawalBanks(u);
            case "user/funds" -> fundList(r, u);
            case "user/myOrder" -> orderList(r, u);
            case "invest/orderDetails" -> orderDetails(r, u);
            case "user/getTheBankCardUnderTheChannel" -> channelBank(r, u);
            case "user/cashOut" -> cashOut(u, num(r, "thirdId", 0), r.get("money"));
            case "user/initShiShiQuXianReport" -> cashOutByCard(r, u);
            default -> UNKNOWN;
        };
    }

    // ---------------------------------------------------------------- helpers

    static String need(Req r, String key, String msg) {
        String v = r.get(key);
        if (v.isEmpty()) throw refuse(msg);
        return v;
    }

    static int num(Req r, String key, int dflt) {
        try { return (int) Double.parseDouble(r.get(key)); } catch (NumberFormatException e) { return dflt; }
    }

    static double amount(String s, String msg) {
        try {
            double v = Double.parseDouble(s.trim());
            if (v > 0) return v;
        } catch (NumberFormatException ignored) { }
        throw refuse(msg);
    }

    static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw refuse("手机号格式不正确");
    }

    void useCode(String phone, String type, String code) {
        if (!s.useCode(phone, type, code)) throw refuse("验证码错误或已失效");
    }

    /** Rows [p*limit, p*limit+limit) of list; p is 0-based, as the app's list screens send it. */
    static <T> List<T> page(List<T> list, int p, int limit) {
        int from = Math.max(p, 0) * limit;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(from + limit, list.size())));
    }

    // ---------------------------------------------------------------- start and session

    private Object version(Req r) {
        String system = r.get("system");
        StubState.Version v = null;
        for (StubState.Version x : s.versions) v = x;
        if (v == null || !system.equals("android")) throw refuse("暂无版本信息");
        return m("limit", 1, "start", 0, "system", system, "version", m("vId", v.id, "vSystem", "android",
                "vText", v.text, "vTime", (int) (v.time / 1000), "vType", v.type, "vUrl", v.url, "vVersionno", v.no));
    }

    private Object loginPass(Req r) {
        StubState.User u = s.byNameOrPhone(r.get("userName"));
        if (u == null || !u.pass.equals(r.get("pass"))) throw refuse("用户名或密码错误");
        return m("token", s.newToken(u));
    }

    private Object loginCode(Req r) {
        String phone = need(r, "phone", "手机号不能为空");
        StubState.User u = s.byPhone(phone);
        if (u == null) throw refuse("该手机号未注册");
        useCode(phone, "login", r.get("verify"));
        return m("token", s.newToken(u));
    }

    private Object sendCode(Req r) {
        String phone = need(r, "phone", "手机号不能为空");
        String type = r.get("type");
        checkPhone(phone);
        boolean known = s.byPhone(phone) != null;
        switch (type) {
            case "login", "invest" -> { if (!known) throw refuse("该手机号未注册"); }
            case "reg" -> { if (known) throw refuse("该手机号已注册"); }
            default -> throw refuse("验证码类型错误");
        }
        s.issue(phone, type);
        return "";   // no data, but not null: the app's onSuccess { } takes a non-null value
    }

    private Object register(Req r) {
        String lname = need(r, "lname", "请设置用户名"), pass = need(r, "pass", "请设置登录密码");
        String phone = need(r, "uphone", "请设置手机号"), verify = need(r, "verify", "请输入验证码");
        checkPhone(phone);
        if (s.byName(lname) != null) throw refuse("用户名已存在");
        if (s.byPhone(phone) != null) throw refuse("该手机号已注册");
        useCode(phone, "reg", verify);
        s.addUser(lname, phone, pass, 0, "用户" + phone.substring(7),
                String.format("3101011990%04d%04d", Integer.parseInt(phone.substring(3, 7)), Integer.parseInt(phone.substring(7))));
        return "";
    }

    private Object updatePass(Req r, StubState.User u) {
        if (!u.pass.equals(r.get("oldpass"))) throw refuse("原密码错误");
        String p = need(r, "newpass", "新密码不能为空");
        if (!p.equals(r.get("verifypass"))) throw refuse("两次输入的密码不一致");
        if (p.length() < 6) throw refuse("密码不能少于6位");
        u.pass = p;
        return "";
    }

    private Object deleteAccount(Req r, StubState.User u) {
        if (!u.pass.equals(r.get("pwd"))) throw refuse("密码错误");
        s.deleteUser(u);
        return "";
    }

    // ---------------------------------------------------------------- home, market, news

    private Object index() {
        List<Object> notices = new ArrayList<>(), medias = new ArrayList<>(), featured = new ArrayList<>();
        List<StubState.News> latest = new ArrayList<>();
        for (StubState.News n : s.news) {
            if (s.sorts.containsKey(n.sort)) latest.add(n);
            else notices.add(s.newsJson(n));
        }
        latest.sort(Comparator.comparingLong((StubState.News n) -> n.time).reversed());
        for (StubState.News n : page(latest, 0, 5)) medias.add(s.newsJson(n));
        for (StubState.Loan l : s.loans) if (l.isvip == 1 && l.rest() > 0) featured.add(s.loanJson(l));
        return m("loaninfos", featured, "medias", medias, "notices", notices);
    }

    private Object loanList(Req r) {
        int p = num(r, "p", 0), limit = num(r, "limit", 10), day1 = num(r, "day1", -1), day2 = num(r, "day2", -1);
        String type = r.get("mortgagetype"), keywords = r.get("keywords");
        List<StubState.Loan> hits = new ArrayList<>();
        for (StubState.Loan l : s.loans) {
            if (!type.isEmpty() && num(r, "mortgagetype", -1) != l.type) continue;
            if (day1 >= 0 && l.days < day1 || day2 >= 0 && l.days > day2) continue;
            if (!keywords.isEmpty() && !l.title.contains(keywords) && !l.no.contains(keywords)) continue;
            hits.add(l);
        }
        List<Object> rows = new ArrayList<>();
        for (StubState.Loan l : page(hits, p, limit)) rows.add(s.loanJson(l));
        return m("cidor", 0, "count", hits.size(), "dv", num(r, "dv", 0), "keywords", keywords, "limit", limit,
                "loanlist", rows, "lstate", 1, "mortgagetype", type, "p", p,
                "start", Math.max(p, 0) * limit, "userinfo", r.user == null ? null : s.userInfo(r.user, r.token), "va", 0);
    }

    private Object loanContent(Req r) {
        StubState.Loan l = s.loan(num(r, "loanId", 0));
        if (l == null) throw refuse("票据不存在");
        return m("availableAmt", r.user == null ? 0.0 : s.sum(r.user, 0), "billImgList", s.loanImages(l), "id", l.id,
                "loan", s.loanJson(l), "loanForPaper", l.id, "phone", "400-000-0000", "shengyu", l.rest());
    }

    private Object newsTypes(Req r) {
        List<Object> list = new ArrayList<>();
        if (num(r, "type", 0) == 3) s.sorts.forEach((id, text) -> list.add(m("id", id, "text", text)));
        return m("list", list);
    }

    private Object newsList(Req r) {
        int p = num(r, "p", 0), sid = num(r, "sid", 0), limit = 10;
        List<StubState.News> hits = new ArrayList<>();
        for (StubState.News n : s.news) if (n.sort == sid) hits.add(n);
        hits.sort(Comparator.comparingLong((StubState.News n) -> n.time).reversed());
        List<Object> rows = new ArrayList<>();
        for (StubState.News n : page(hits, p, limit)) rows.add(s.newsJson(n));
        return m("count", hits.size(), "limit", limit, "list", rows, "newpages", String.valueOf((hits.size() + limit - 1) / limit),
                "p", p, "sort", sid, "start", Math.max(p, 0) * limit);
    }

    private Object newsCenter(Req r) {
        int id = num(r, "newsId", 0);
        for (StubState.News n : s.news) if (n.id == id) return m("center", s.newsJson(n), "newsId", id, "newtext", id);
        throw refuse("资讯不存在");
    }

    private Object bankIds() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < s.bankIds.length; i++)
            list.add(m("bCardType", 1, "bName", s.bankIds[i][1], "bNo", s.bankIds[i][0], "bOrgCode", s.bankIds[i][0],
                    "bState", 1, "bType", 1, "id", i + 1));
        return m("bState", 1, "bankIdList", list, "order", "", "orderinfo", "");
    }

    // ---------------------------------------------------------------- channels (ZB 众邦 = 1, TL 通联 = 2)

    /** States: 0 not bound, 1 open, 2 认证中 (moves to open on the query after the one that first saw it), 3 failed. */
    private Object channelStatus(StubState.User u) {
        StubState.Channel zb = u.ch[1];
        if (zb.state == 2) {
            if (zb.seen) openZb(u);
            else zb.seen = true;
        }
        List<Object> pays = new ArrayList<>();
        for (int t = 1; t <= 2; t++) pays.add(m("thirdId", t, "utIsOpen", u.ch[t].state, "thirdname", StubState.CHANNEL[t]));
        return m("thirdPays", pays, "IResult", zb.state == 3 ? zb.reason : null, "tlStatus", 0, "zbStatus", 0);
    }

    private void openZb(StubState.User u) {
        u.ch[1].state = 1;
        u.ch[1].reason = null;
        if (s.virtualAccount(u) == null)
            s.addBank(u, 1, true, String.format("8888012%09d", u.uid), "众邦银行", "323584000888");
        if (s.card(u, 1) == null)
            s.addBank(u, 1, false, u.zb.get("bankNo"), s.bankName(u.zb.get("bankId")), "10210000" + u.zb.get("bankId"));
    }

    private Object bindZb(StubState.User u) {
        int st = u.ch[1].state;
        if (st == 1) throw refuse("众邦支付已开通");
        if (st == 2) throw refuse("众邦支付认证中，请稍后查询进度");
        return m("userThird", s.userThird(u, 1), "utThirdPayId", 1,
                "tlIDCard", u.tlName == null ? null : m("name", u.tlName, "code", u.tlCode),
                "IrResult", u.zb == null ? null : s.irResult(u));
    }

    /**
     * Keeps the picture and names it in fName. The OCR here is a plain stand-in: the front answers the
     * identity kept for the account, the back answers the validity period kept for it.
     */
    private Object uploadIdCard(Req r, StubState.User u) {
        int side = num(r, "imgType", 0);
        if (side != 1 && side != 2) throw refuse("图片类型错误");
        if (r.file == null || r.file.length == 0) throw refuse("请选择身份证照片");
        String path = "/upload/idcard/u" + u.uid + "-" + (++u.uploads) + ".png";
        s.files.put(path, r.file);
        return m("fName", s.url(path), "bill_type", side == 1 ? "idcard_front" : "idcard_back", "file_type", "png",
                "face", side == 1 ? m("name", u.realName, "idNumber", u.idNumber) : null,
                "back", side == 2 ? m("validPeriod", u.validPeriod) : null);
    }

    /** The fields both channels' forms carry: real name, ID number, bank, card number, phone. */
    private void checkIdentityAndCard(Req r) {
        need(r, "name", "必须填写真实姓名");
        need(r, "code", "身份证号码不正确");
        if (s.bankName(r.get("bankId")) == null) throw refuse("请选择银行");
        need(r, "bankNo", "银行卡号码不正确");
        checkPhone(r.get("phone"));
    }

    private void checkZbFields(Req r, StubState.User u) {
        if (u.ch[1].state == 1) throw refuse("众邦支付已开通");
        if (u.ch[1].state == 2) throw refuse("众邦支付认证中，请稍后查询进度");
        checkIdentityAndCard(r);
        for (String k : new String[]{"ucertIdIsImgUrl", "ucertIdTheImgUrl"}) {
            String url = r.get(k);
            if (!url.startsWith(s.base) || !s.files.containsKey("/" + url.substring(s.base.length())))
                throw refuse("请完善身份证信息");
        }
    }

    private Object zbSms(Req r, StubState.User u) {
        checkZbFields(r, u);
        s.issue(r.get("phone"), "zbopen");
        return "";
    }

    private Object zbOpen(Req r, StubState.User u) {
        checkZbFields(r, u);
        need(r, "regTime", "请选择身份证起始日期");
        need(r, "endTime", "请选择身份证到期日或长期");
        useCode(r.get("phone"), "zbopen", r.get("phoneCode"));
        u.zb = new HashMap<>();
        for (String k : new String[]{"name", "code", "bankId", "bankNo", "phone", "regTime", "endTime", "ucertIdIsImgUrl", "ucertIdTheImgUrl"})
            u.zb.put(k, r.get(k));
        u.ch[1].state = 2;
        u.ch[1].seen = false;
        u.ch[1].reason = null;
        return "";
    }

    private Object tlSign(Req r, StubState.User u) {
        if (u.ch[2].state == 1) throw refuse("通联支付已开通");
        checkIdentityAndCard(r);
        Map<String, String> p = new HashMap<>();
        for (String k : new String[]{"name", "code", "bankId", "bankNo", "phone"}) p.put(k, r.get(k));
        p.put("trace", "TL" + System.currentTimeMillis() + (++s.nextId));
        u.tlPending = p;
        s.issue(p.get("phone"), "tlbind");
        return m("bankId", p.get("bankId"), "bankNo", p.get("bankNo"), "contert", "SIGN-" + p.get("trace"), "istate", 0,
                "org_processing_code", "310011", "org_req_trace_num", p.get("trace"),
                "org_trans_date", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()), "phone", p.get("phone"));
    }

    private Object tlVerify(Req r, StubState.User u) {
        Map<String, String> p = u.tlPending;
        if (p == null || !p.get("trace").equals(r.get("org_req_trace_num"))) throw refuse("签约信息不存在，请重新获取验证码");
        need(r, "phoneCode", "请输入验证码");
        useCode(p.get("phone"), "tlbind", r.get("phoneCode"));
        u.ch[2].state = 1;
        u.tlName = p.get("name");
        u.tlCode = p.get("code");
        u.tlPending = null;
        s.addBank(u, 2, false, p.get("bankNo"), s.bankName(p.get("bankId")), "10510000" + p.get("bankId"));
        return "";
    }

    // ---------------------------------------------------------------- money

    private Object fundInformation(StubState.User u) {
        ArrayList<Object> list = new ArrayList<>();
        List<Object> thirds = new ArrayList<>();
        for (int t = 1; t <= 2; t++) {
            StubState.Channel c = u.ch[t];
            thirds.add(s.userThird(u, t));
            if (c.state != 1) continue;
            list.add(m("id", t, "code", t == 1 ? "ZB" : "TL", "message", "", "channel", StubState.CHANNEL[t], "thirdLog", "",
                    "totalAmount", round2(c.available + c.freeze), "availableAmt", round2(c.available),
                    "disposableAmt", round2(c.disposable), "freezeAmt", round2(c.freeze)));
        }
        boolean open = !list.isEmpty();
        return m("AllavailableAmt", s.sum(u, 0), "AlldisposableAmt", s.sum(u, 2), "AllfreezeAmt", s.sum(u, 1),
                "AlltotalAmount", s.sum(u, 3), "amtList", open ? list : null, "note", "", "userThirds", thirds,
                "utIsOpen", open ? 1 : 0, "utState", open ? 1 : 0, "utUserId", u.uid);
    }

    private Object rechargeInfo(StubState.User u) {
        StubState.Bank card = s.card(u, 1), va = s.virtualAccount(u);
        if (u.ch[1].state != 1 || card == null || va == null) throw refuse("请先开通众邦支付");
        return m("name", u.realName, "jsno", card.bankno, "jsname", card.bankname,
                "Bankinfo", m("bankno", va.bankno, "bankname", va.bankname, "branchno", va.branchno));
    }

    /** radiotype 0: pay from the channel thirdId's balance; 1: transfer (pending order, answers the transfer info). */
    private Object buy(Req r, StubState.User u) {
        StubState.Loan l = s.loan(num(r, "lid", 0));
        if (l == null) throw refuse("票据不存在");
        double amt = amount(r.get("iAmount"), "请输入购买金额"), rest = l.rest();
        if (amt > rest + 0.001) throw refuse("购买金额超过剩余可购金额");
        if (amt < l.min && Math.abs(amt - rest) > 0.001) throw refuse("购买金额不能低于最低购买额");
        int radio = num(r, "radiotype", 0), thirdId = num(r, "thirdId", 0);
        StubState.Channel c = null;
        if (radio == 0) {
            c = thirdId == 1 || thirdId == 2 ? u.ch[thirdId] : null;
            if (c == null || c.state != 1) throw refuse("请选择已开通的支付渠道");
            if (amt > c.available + 0.001) throw refuse("余额不足");
        }
        useCode(u.phone, "invest", r.get("phoneCode"));
        l.sold = round2(l.sold + amt);
        if (radio == 0) {
            StubState.Order o = s.addOrder(u, l, amt, thirdId, 1, System.currentTimeMillis());
            c.available = round2(c.available - amt);
            c.disposable = Math.min(c.disposable, c.available);
            s.addFund(u, "购买", amt, o.ordid, o.time);
            return null;
        }
        StubState.Order o = s.addOrder(u, l, amt, 0, 0, System.currentTimeMillis());
        o.iid = "QYZZ" + o.id;
        return s.transferInfo(o);
    }

    private Object withdrawalBanks(StubState.User u) {
        List<Object> list = new ArrayList<>();
        for (StubState.Bank b : s.banks) if (b.uid == u.uid) list.add(s.bankJson(b));
        return m("bankList", list, "disposableAmt", s.sum(u, 2), "istate", 1, "totalAmount", s.sum(u, 3), "uid", u.uid);
    }

    /** type "99" = all, else the record type: 充值, 购买, 提现, 兑付. Newest first. */
    private Object fundList(Req r, StubState.User u) {
        int p = num(r, "p", 0), limit = num(r, "limit", 10);
        String type = r.get("type");
        List<StubState.Fund> hits = new ArrayList<>();
        for (StubState.Fund f : s.funds) if (f.uid == u.uid && (type.equals("99") || f.type.equals(type))) hits.add(f);
        hits.sort(Comparator.comparingLong((StubState.Fund f) -> f.time).reversed());
        List<Object> rows = new ArrayList<>();
        for (StubState.Fund f : page(hits, p, limit)) rows.add(s.fundJson(f, u));
        return m("count", hits.size(), "fundslist", rows, "keywords", "", "limit", limit, "loginname", u.lname, "p", p,
                "start", Math.max(p, 0) * limit, "status", 1, "type", type, "usrcustId", "");
    }

    /** keywords match the order number, the bill title or the bill number. Newest first. */
    private Object orderList(Req r, StubState.User u) {
        int p = num(r, "p", 0), limit = num(r, "limit", 10);
        String kw = r.get("keywords");
        List<StubState.Order> hits = new ArrayList<>();
        for (StubState.Order o : s.orders) {
            StubState.Loan l = s.loan(o.loanId);
            if (o.uid == u.uid && (kw.isEmpty() || o.ordid.contains(kw) || l.title.contains(kw) || l.no.contains(kw))) hits.add(o);
        }
        hits.sort(Comparator.comparingLong((StubState.Order o) -> o.time).reversed());
        List<Object> rows = new ArrayList<>();
        for (StubState.Order o : page(hits, p, limit)) rows.add(s.investJson(o, u));
        return m("count", hits.size(), "fill", 0, "investList", rows, "keywords", kw, "limit", limit, "loginname", u.lname,
                "order", "desc", "orderinfo", "", "p", p, "start", Math.max(p, 0) * limit);
    }

    private Object orderDetails(Req r, StubState.User u) {
        int id = num(r, "iid", 0);
        for (StubState.Order o : s.orders) {
            if (o.id != id || o.uid != u.uid) continue;
            StubState.Loan l = s.loan(o.loanId);
            Map<String, Object> d = m("accounted", BigDecimal.valueOf(o.amount / l.money).setScale(4, RoundingMode.HALF_UP).toPlainString(),
                    "loaninfo", s.loanJson(l), "paper", s.paperJson(l), "invest", s.investJson(o, u));
            if (o.iid != null) d.putAll(s.transferInfo(o));
            return d;
        }
        throw refuse("订单不存在");
    }

    private Object channelBank(Req r, StubState.User u) {
        StubState.Bank b = s.card(u, num(r, "type", 0));
        if (b == null) throw refuse("该渠道暂无绑定的银行卡");
        return m("userBank", m("bankno", b.bankno, "bankname", b.bankname));
    }

    private Object cashOut(StubState.User u, int thirdId, String money) {
        StubState.Channel c = thirdId == 1 || thirdId == 2 ? u.ch[thirdId] : null;
        if (c == null || c.state != 1) throw refuse("该渠道未开通");
        double amt = amount(money, "提现金额不正确");
        if (amt > c.disposable + 0.001) throw refuse("提现金额超过可提现余额");
        c.disposable = round2(c.disposable - amt);
        c.available = round2(c.available - amt);
        s.addFund(u, "提现", amt, null, System.currentTimeMillis());
        return "";
    }

    private Object cashOutByCard(Req r, StubState.User u) {
        int id = num(r, "bankid", 0);
        for (StubState.Bank b : s.banks)
            if (b.id == id && b.uid == u.uid) return cashOut(u, b.thirdType, r.get("money"));
        throw refuse("银行卡不存在");
    }
}
