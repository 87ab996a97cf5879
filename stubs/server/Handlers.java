/*
 * Part of the stand-in for the app's backend server (see StubServer): one method per endpoint,
 * answering from the Store. A handler returns the "model" of the reply, or a Raw reply (image
 * bytes), or throws Fail(rc, rd) for a business error.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * handle picks one method per request path, and every method reads and changes the shared Store s.
 * Each replies with a JSON model, a plain value or a Raw image, or throws Fail. A record belongs
 * to the caller's uid when one is sent; otherwise it belongs to the device id, with an empty uid,
 * as mine() tests and owned() stamps. A charge made by openVip or payOrder stays unpaid until
 * markPaid, the one path that sets a charge to "1", because updateCharge refuses that status.
 * markPaid also flags the linked order and album photo, and for a VIP charge it extends the VIP
 * days. Image endpoints pass uploads through store() or source() before Images makes the
 * recolours, sheets and watermarks.
 */
final class Handlers {

    /** A business error: answered as {"rc": rc, "rd": rd}. */
    static final class Fail extends RuntimeException {
        final String rc;

        Fail(String rc, String rd) {
            super(rd);
            this.rc = rc;
        }
    }

    /** A reply that is not JSON. */
    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** One request: its path, the decrypted fields and any uploaded file. */
    static final class Req {
        final String path;
        final Map<String, String> f;
        final byte[] file;

        Req(String path, Map<String, String> f, byte[] file) {
            this.path = path;
            this.f = f;
            this.file = file;
        }

        String opt(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k) {
            String v = opt(k);
            if (v.isEmpty()) throw new Fail("3001", "缺少参数：" + k);
            return v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(opt(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final Store s;
    private final SecureRandom random = new SecureRandom();

    Handlers(Store s) {
        this.s = s;
    }

    Object handle(Req r) {
        switch (r.path) {
            case "/v2base/common/bootup": return bootUp();
            case "/v2base/busupgrade/getbusupgradeinfo": return version(r);
            case "/v2base/common/updatedeviceinfo": return device(r);
            case "/v2base/common/getimgcode": return imageCode(r);
            case "/v2base/common/getsmscode": return smsCode(r);
            case "/v2base/user/userlogin": return login(r);
            // Unlike a working one-key login, every call fails here with rc 1004 and no carrier
            // token is read, so the app has to use SMS codes.
            case "/v2base/thirdlogin/login4aliyun": throw new Fail("1004", "本机号码一键登录不可用，请使用验证码登录");
            case "/v2base/thirdlogin/login4wx": return wxLogin(r);
            case "/v2base/user/qryuserallinfo": return loginModel(user(r));
            case "/v2base/user/qryuserrich": return rich(user(r));
            case "/v2base/user/updateuserinfo": return updateUser(r);
            case "/v2base/user/deluser": return deleteUser(r);
            case "/v2base/business/qryuserjbviplist": return vipPrices();
            case "/v2base/business/openvip": return openVip(r);
            case "/v2base/business/payorder": return payOrder(r);
            case "/v2base/business/qryorderinfo": return chargeStatus(r);
            case "/v2base/business/updatecrgstatus": return updateCharge(r);
            case "/v2base/business/qrycoupons": return s.obj("coupons");
            case "/v2base/common/osssign": return ossSign(r);
            case "/v2base/common/addsuggest": return feedback(r);
            case "/v2base/common/uploadimg": case "/v2base/common/uploadfile": case "/": return upload(r);
            case "/v2base/common/addreport": return report(r);
            case "/v2base/common/qryreporttags": return s.list("reporttags");
            case "/v2base/common/addlog": s.logs.add(r.f); return true;
            case "/v2app/peiyin/customerservice": return service(r);
            case "/peiyin/music/qrybanner": return s.list("banners");
            case "/id/photo/qryhomedata": return home();
            case "/id/photo/qryspec": return categories();
            case "/id/photo/qryspecdetails": return specDetails(r);
            case "/id/photo/qryhotsearch": return s.summaries(s.obj("home").getAsJsonArray("hot"));
            case "/id/photo/searchspec": return searchSpec(r);
            case "/id/photo/qryclothes": return s.list("clothes");
            case "/id/photo/qrybgcolor": return s.list("colors");
            case "/id/photo/passthrough": return passThrough(r);
            case "/id/photo/onekeypic": return oneKey(r);
            case "/id/photo/division": return division(r);
            case "/id/photo/phototool": return photoTool(r);
            case "/id/photo/managepic": return savePhoto(r);
            case "/id/photo/qrypiclist": return page(r, mine(s.photos, r, null));
            case "/id/photo/delpic": return delete(r, s.photos, "picids", "picid", "6001", "照片不存在");
            case "/id/photo/createorder": return createOrder(r);
            case "/id/photo/qryorderlist": return page(r, mine(s.orders, r, r.opt("buytype")));
            case "/id/photo/qryorderdetail": return order(r, r.need("orderid"));
            case "/id/photo/updateorderaddress": return orderAddress(r);
            case "/id/photo/delorder": return delete(r, s.orders, "orderids", "orderid", "4001", "订单不存在");
            case "/id/photo/qryaddress": return array(mine(s.addresses, r, null));
            case "/id/photo/addaddress": return addAddress(r);
            case "/id/photo/deladdress": return delete(r, s.addresses, "addressid", "addressid", "7001", "地址不存在");
            case "/id/photo/qryregion": return region(r);
            case "/id/photo/qrylifecfg": return s.obj("lifecfg");
            case "/id/photo/qryprintcfg": return s.obj("printcfg");
            case "/id/photo/qryexpress": return s.obj("lifecfg").get("expresslist");
            case "/id/exam/qrycategory": return s.list("examcategories");
            case "/id/exam/searchexam": return searchExam(r.opt("keyword"));
            case "/id/exam/qryspec": return exam(r.num("specid", -1));
            case "/id/exam/qryarticles": return articles(r.num("specid", -1));
            case "/id/exam/qrypackages": return s.summaries(one(exam(r.num("specid", -1)).get("specid")));
            default: throw new Fail("404", "接口不存在：" + r.path);
        }
    }

    // ---- start-up, device, version ----

    private JsonObject bootUp() {
        JsonObject cfg = s.obj("bootup").deepCopy();
        cfg.addProperty("jbviplist", s.list("vipprices").toString());
        if (cfg.has("appcfg") && cfg.get("appcfg").isJsonObject()) {
            cfg.addProperty("appcfg", cfg.get("appcfg").toString());
        }
        return cfg;
    }

    private JsonObject version(Req r) {
        JsonObject v = s.obj("version").deepCopy();
        // A caller already at the latest version ("ver" is %02d%02d%02d) gets no update.
        if (!r.opt("ver").isEmpty() && r.opt("ver").compareTo(v.get("ver").getAsString()) >= 0) {
            v.addProperty("uptype", "0");
        }
        return v;
    }

    private JsonObject device(Req r) {
        String key = r.opt("adrdid").isEmpty() ? r.opt("bimei") + r.opt("oaid") : r.opt("adrdid");
        String did = null;
        for (Map<String, String> d : s.devices) {
            if (!key.isEmpty() && key.equals(d.get("_key"))) {
                did = d.get("did");
            }
        }
        Map<String, String> d = new LinkedHashMap<>(r.f);
        d.put("_key", key);
        d.put("did", did != null ? did : s.nextId("D"));
        s.devices.add(d);
        return o("did", d.get("did"));
    }

    // ---- login and users ----

    private Raw imageCode(Req r) {
        String key = r.opt("key").isEmpty() ? r.need("did") : r.opt("key");
        String code = digits(4);
        s.imageCodes.put(key, code);
        if (!r.opt("did").isEmpty()) {
            s.imageCodes.put(r.opt("did"), code);
        }
        return new Raw(Images.png(Images.captcha(code)), "image/png");
    }

    private Object smsCode(Req r) {
        String phone = phone(r.need("phone"));
        String pending = s.imageCodes.get(phone);
        // Once an image code was issued for the number, the SMS needs it.
        if (pending != null && !pending.equalsIgnoreCase(r.opt("imgcode"))) throw new Fail("999", "图形验证码错误");
        s.imageCodes.remove(phone);
        // No text message is sent from here. The six-digit code is only kept in smsCodes for login
        // to compare, and it replaces any earlier code.
        s.smsCodes.put(phone, digits(6));
        return "验证码已发送";
    }

    private JsonObject login(Req r) {
        String phone = phone(r.need("phone"));
        String code = s.smsCodes.get(phone);
        if (code == null || !code.equals(r.need("smscode"))) throw new Fail("999", "短信验证码错误");
        s.smsCodes.remove(phone);
        String uid = s.phoneUid.get(phone);
        String did = r.opt("did").isEmpty() ? s.nextId("D") : r.opt("did");
        if (uid == null) {
            uid = s.newUser(phone, did);
        } else {
            s.userInfo.get(uid).addProperty("isnew", "0");
            s.userInfo.get(uid).addProperty("did", did);
        }
        return loginModel(uid);
    }

    /**
     * WeChat sign-in stand-in: the auth code stands for a WeChat account (openid "wx" + code).
     * isbind "1" binds it to the signed-in user; else its user logs in, made on first use.
     */
    private JsonObject wxLogin(Req r) {
        // Unlike WeChat sign-in, the code is never exchanged with WeChat for an openid. "wx" plus
        // the code is the openid, so one code always reaches the same account.
        String openid = "wx" + r.need("code");
        String uid = "1".equals(r.opt("isbind")) ? user(r) : null;
        for (Map.Entry<String, JsonObject> e : s.userInfo.entrySet()) {
            if (uid == null && openid.equals(str(e.getValue(), "wechatopenid"))) uid = e.getKey();
        }
        if (uid == null) {
            uid = s.newUser("", r.opt("did").isEmpty() ? s.nextId("D") : r.opt("did"));
            s.phoneUid.remove("");
        }
        s.userInfo.get(uid).addProperty("wechatopenid", openid);
        return loginModel(uid);
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("1001", "手机号码格式不正确");
        return phone;
    }

    private String user(Req r) {
        String uid = r.opt("uid");
        if (uid.isEmpty() || !s.userInfo.containsKey(uid)) throw new Fail("2001", "请先登录");
        return uid;
    }

    private JsonObject loginModel(String uid) {
        return o("userinfo", s.userInfo.get(uid), "userrich", rich(uid));
    }

    private JsonObject rich(String uid) {
        JsonObject rich = s.userRich.get(uid);
        String till = rich.get("viptime").getAsString();
        rich.addProperty("isvalidvip", !till.isEmpty() && till.compareTo(Store.now()) > 0 ? "1" : "0");
        return rich;
    }

    private Object updateUser(Req r) {
        JsonObject info = s.userInfo.get(user(r));
        String nickname = r.opt("nickname");
        if (nickname.isEmpty()) throw new Fail("999", "昵称不能为空");
        info.addProperty("nickname", nickname);
        if (!r.opt("avatar").isEmpty()) {
            info.addProperty("avatar", r.opt("avatar"));
        }
        info.addProperty("utime", Store.now());
        return true;
    }

    private Object deleteUser(Req r) {
        String uid = r.opt("uid");
        if (!s.userInfo.containsKey(uid)) throw new Fail("999", "账号不存在或已注销");
        s.phoneUid.remove(s.userInfo.remove(uid).get("phone").getAsString());
        s.userRich.remove(uid);
        return true;
    }

    // ---- VIP, payments, orders ----

    private JsonObject vipPrices() {
        return o("code24wx", "", "iswcp", "0", "jbsviplist", "[]", "jbsviptip", "",
                "jbviplist", s.list("vipprices").toString(), "jbviptip", "开通会员，证件照无限次制作与下载");
    }

    private JsonObject openVip(Req r) {
        String uid = user(r);
        String viptype = r.need("viptype"), time = r.need("time");
        for (JsonElement e : s.list("vipprices")) {
            JsonObject p = e.getAsJsonObject();
            if (viptype.equals(p.get("viptype").getAsString()) && time.equals(p.get("time").getAsString())) {
                return charge(o("kind", "vip", "uid", uid, "viptype", viptype, "time", time, "rmb", p.get("rmb").getAsString()), r);
            }
        }
        throw new Fail("4003", "会员套餐不存在");
    }

    private JsonObject payOrder(Req r) {
        JsonObject order = order(r, r.need("orderid"));
        if ("1".equals(order.get("crgstatus").getAsString())) throw new Fail("4002", "订单已支付");
        JsonObject cash = charge(o("kind", "order", "orderid", order.get("orderid").getAsString(), "rmb", order.get("totalsum").getAsString()), r);
        order.addProperty("crgid", cash.get("crgid").getAsString());
        return cash;
    }

    /** A new unpaid charge; the reply carries the order strings the payment SDKs would take. */
    private JsonObject charge(JsonObject c, Req r) {
        String crgid = s.nextId("CRG");
        c.addProperty("crgid", crgid);
        c.addProperty("paytype", r.opt("paytype").isEmpty() ? "1" : r.opt("paytype"));
        c.addProperty("status", "0");
        s.charges.put(crgid, c);
        String appid = s.obj("bootup").get("wxappid").getAsString();
        // Unlike real WeChat Pay parameters, these carry no prepay id from WeChat and no
        // signature: partnerid is fixed, prepayid is the charge id and sign is "unsigned". The
        // WeChat SDK cannot complete a payment with them.
        JsonObject wx = o("appid", appid, "partnerid", "stand-in", "prepayid", crgid, "package", "Sign=WXPay",
                "noncestr", digits(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
        // Likewise, the Alipay order string holds only the charge id and the amount, with no app
        // id and no signature.
        return o("crgid", crgid, "orderstr4alipay", "out_trade_no=" + crgid + "&total_amount=" + c.get("rmb").getAsString(),
                "orderparams4webchat", wx);
    }

    private JsonObject chargeStatus(Req r) {
        String id = r.need("crgid");
        JsonObject c = s.charges.get(id);
        if (c == null) {
            for (JsonObject order : s.orders) {
                if (id.equals(order.get("orderid").getAsString())) {
                    return o("status", order.get("crgstatus").getAsString(), "extdata", "");
                }
            }
            throw new Fail("4001", "订单不存在");
        }
        return o("status", c.get("status").getAsString(), "extdata", "");
    }

    private Object updateCharge(Req r) {
        JsonObject c = s.charges.get(r.need("crgid"));
        String status = r.need("status");
        if (c == null) throw new Fail("4001", "订单不存在");
        // A client cannot report a charge as paid: status "1" is refused, with rd saying the
        // platform's notice decides. Only markPaid, which no handler here calls, sets "1".
        if ("1".equals(status) || "1".equals(c.get("status").getAsString())) throw new Fail("4002", "1".equals(status) ? "支付结果以支付平台通知为准" : "订单已支付");
        c.addProperty("status", status);
        return true;
    }

    /** Marks a charge, or an order and its charge, paid; a VIP charge extends the user's VIP by its plan's days. */
    boolean markPaid(String id) {
        JsonObject c = s.charges.get(id);
        JsonObject order = null;
        for (JsonObject o : s.orders) {
            String oid = str(o, "orderid");
            if (id.equals(oid) || (c != null && oid.equals(str(c, "orderid")))) {
                order = o;
            }
        }
        if (c == null && order != null) {
            c = s.charges.get(str(order, "crgid"));
        }
        if (order != null) {
            order.addProperty("crgstatus", "1");
            linkPhoto(order, "1");
        }
        if (c == null) {
            return order != null;
        }
        c.addProperty("status", "1");
        JsonObject rich = s.userRich.get(str(c, "uid"));
        if ("vip".equals(str(c, "kind")) && rich != null) {
            Calendar cal = Calendar.getInstance();
            String till = rich.get("viptime").getAsString();
            try {
                if (till.compareTo(Store.now()) > 0) {
                    cal.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(till));
                }
            } catch (Exception ignored) {
                // an unreadable date counts from now
            }
            cal.add(Calendar.DATE, Integer.parseInt(str(c, "time")));
            rich.addProperty("viptime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime()));
            rich.addProperty("viptype", str(c, "viptype"));
            rich.addProperty("isvalidvip", "1");
        }
        return true;
    }

    private JsonObject createOrder(Req r) {
        JsonObject order = new JsonObject();
        for (Map.Entry<String, String> e : r.f.entrySet()) {
            order.addProperty(e.getKey(), e.getValue());
        }
        order.addProperty("orderid", s.nextId(String.valueOf(System.currentTimeMillis() / 1000)));
        order.addProperty("crgid", "");
        order.addProperty("crgstatus", "0");
        order.addProperty("ctime", System.currentTimeMillis());
        order.addProperty("buytype", r.opt("buytype").isEmpty() ? "0" : r.opt("buytype"));
        String sum = r.opt("totalsum").isEmpty() ? r.opt("price") : r.opt("totalsum");
        order.addProperty("totalsum", sum.isEmpty() ? price(order) : sum);
        // What the order lists and details show of the photo: the spec's name and sizes ("[w,h]" px
        // and mm, as the album keeps them), unless the caller gave them.
        JsonObject spec = s.spec(r.num("specid", -1));
        if (spec != null) {
            String[][] shown = {{"specname", spec.get("specname").getAsString()}, {"picname", spec.get("specname").getAsString()},
                    {"px", "[" + spec.get("widthpx") + "," + spec.get("heightpx") + "]"}, {"size", "[" + spec.get("widthmm") + "," + spec.get("heightmm") + "]"}};
            for (String[] k : shown) {
                if (r.opt(k[0]).isEmpty()) {
                    order.addProperty(k[0], k[1]);
                }
            }
        } else if (r.opt("picname").isEmpty()) {
            order.addProperty("picname", r.opt("desp"));
        }
        s.orders.add(order);
        linkPhoto(order, "0");
        return o("orderid", order.get("orderid").getAsString(), "totalsum", order.get("totalsum").getAsString(), "crgstatus", "0");
    }

    /** What an order sent without a total costs, priced as its pay screen prices it from the app
     *  config: an electronic order the price of its subtype's job (data file "orderprices"), plus
     *  the six-colour add-on when it asks for it (discount "1"); "0" for any other. */
    private String price(JsonObject order) {
        JsonObject cfg = s.obj("bootup").getAsJsonObject("appcfg");
        String key = str(s.obj("orderprices"), str(order, "subtype"));
        if (!"0".equals(str(order, "buytype")) || key.isEmpty()) {
            return "0";
        }
        BigDecimal sum = new BigDecimal(str(cfg, key));
        if ("1".equals(str(order, "discount"))) {
            sum = sum.add(new BigDecimal(str(cfg, "sixcolorprice")));
        }
        return sum.toPlainString();
    }

    /** The album photo of an order (its picid, else its result resurl) shows the order and its charge
     *  state: orderid and crgstatus for an electronic order, cyorderid and cycrgstatus for a print. */
    private void linkPhoto(JsonObject order, String crgstatus) {
        String prefix = "1".equals(str(order, "buytype")) ? "cy" : "";
        String by = str(order, "picid").isEmpty() ? "resurl" : "picid";
        for (JsonObject p : s.photos) {
            if (!str(order, by).isEmpty() && str(order, by).equals(str(p, by))) {
                p.addProperty(prefix + "orderid", str(order, "orderid"));
                p.addProperty(prefix + "crgstatus", crgstatus);
            }
        }
    }

    private JsonObject order(Req r, String orderid) {
        for (JsonObject order : mine(s.orders, r, null)) {
            if (orderid.equals(order.get("orderid").getAsString())) {
                return order;
            }
        }
        throw new Fail("4001", "订单不存在");
    }

    private Object orderAddress(Req r) {
        JsonObject order = order(r, r.need("orderid"));
        order.addProperty("people", r.opt("people").isEmpty() ? r.need("name") : r.opt("people"));
        order.addProperty("phonenum", phone(r.opt("phonenum").isEmpty() ? r.need("phone") : r.opt("phonenum")));
        order.addProperty("address", r.need("address"));
        return true;
    }

    // ---- album, addresses, lists ----

    private JsonObject savePhoto(Req r) {
        String resurl = r.opt("resurl").isEmpty() ? r.need("noclourl") : r.opt("resurl");
        BufferedImage made = Images.read(s.fileOf(resurl));
        if (made == null) throw new Fail("5002", "图片无法识别");
        JsonObject spec = s.spec(r.num("specid", -1));
        JsonObject p = owned(r);
        p.addProperty("id", s.photos.size() + 1);
        p.addProperty("picid", s.nextId("P"));
        p.addProperty("picname", r.opt("picname").isEmpty() && spec != null ? spec.get("specname").getAsString() : r.opt("picname"));
        for (String k : new String[]{"sourceurl", "noclourl", "clothes", "fairlevel", "bgcolor"}) {
            p.addProperty(k, r.opt(k));
        }
        p.addProperty("resurl", resurl);
        // the layout sheet (the spec's sheetnum copies on the print sheet, as the make does) and the
        // watermarked result with its clothes, not yet exported
        int sheet = spec == null ? 4 : spec.get("sheetnum").getAsInt();
        p.addProperty("listurl", s.fileUrl(s.putFile("list", "png", Images.png(Images.sheet(made, sheet)))));
        p.addProperty("imgwmlist", resurl);
        p.addProperty("wmurl", s.fileUrl(s.putFile("wm", "png", Images.png(Images.watermark(made)))));
        p.addProperty("wmident", "0");
        p.addProperty("crgstatus", "0");
        p.addProperty("specid", r.num("specid", -1));
        if (spec != null) {
            p.addProperty("specname", spec.get("specname").getAsString());
            p.addProperty("px", "[" + spec.get("widthpx") + "," + spec.get("heightpx") + "]");
            p.addProperty("size", "[" + spec.get("widthmm") + "," + spec.get("heightmm") + "]");
            p.addProperty("ppi", spec.get("ppi").getAsString());
            p.addProperty("sheetnum", spec.get("sheetnum").getAsInt());
        }
        s.photos.add(p);
        return o("picid", p.get("picid").getAsString());
    }

    private JsonObject addAddress(Req r) {
        JsonObject a = owned(r);
        a.addProperty("id", (long) s.addresses.size() + 1);
        a.addProperty("addressid", s.nextId("A"));
        a.addProperty("people", r.need("people"));
        a.addProperty("phonenum", phone(r.need("phonenum")));
        a.addProperty("location", r.need("location"));
        a.addProperty("address", r.need("address"));
        a.addProperty("isdefault", "1".equals(r.opt("isdefault")) ? "1" : "0");
        a.addProperty("remote", remote(a.get("location").getAsString()));
        if ("1".equals(r.opt("isdefault"))) {
            for (JsonObject other : mine(s.addresses, r, null)) {
                other.addProperty("isdefault", "0");
            }
        }
        s.addresses.add(a);
        return o("addressid", a.get("addressid").getAsString());
    }

    /** The remote-area flag of the province a location (province + city + area names) starts with; "0" elsewhere. */
    private String remote(String location) {
        for (JsonElement pe : s.list("regions")) {
            if (location.startsWith(str(pe.getAsJsonObject(), "provincename"))) {
                return str(pe.getAsJsonObject(), "remote");
            }
        }
        return "0";
    }

    /** A new record owned by the caller: uid when logged in, else the device id. */
    private JsonObject owned(Req r) {
        long now = System.currentTimeMillis();
        return o("uid", r.opt("uid"), "did", r.opt("did"), "status", "1", "qd", r.opt("qd"), "lang", "zh", "ctime", now, "utime", now);
    }

    /** The caller's records (newest first), optionally those whose buytype matches. */
    private List<JsonObject> mine(List<JsonObject> all, Req r, String buytype) {
        List<JsonObject> out = new ArrayList<>();
        String uid = r.opt("uid"), did = r.opt("did");
        for (JsonObject rec : all) {
            boolean own = uid.isEmpty() ? str(rec, "uid").isEmpty() && did.equals(str(rec, "did")) : uid.equals(str(rec, "uid"));
            if (own && (buytype == null || buytype.isEmpty() || buytype.equals(str(rec, "buytype")))) {
                out.add(0, rec);
            }
        }
        return out;
    }

    private JsonObject page(Req r, List<JsonObject> all) {
        int rows = Math.max(1, r.num("rows", 20)), page = Math.max(1, r.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * rows), to = Math.min(all.size(), from + rows);
        boolean last = to >= all.size();
        return o("list", array(all.subList(from, to)), "isLastPage", last, "lastPage", last, "total", all.size());
    }

    private Object delete(Req r, List<JsonObject> all, String field, String key, String rc, String rd) {
        List<JsonObject> own = mine(all, r, null);
        int n = 0;
        for (String id : r.need(field).split(",")) {
            for (JsonObject rec : own) {
                if (id.trim().equals(str(rec, key)) && all.remove(rec)) {
                    n++;
                }
            }
        }
        if (n == 0) throw new Fail(rc, rd);
        return true;
    }

    private JsonArray region(Req r) {
        String p = r.opt("provincecode"), c = r.opt("citycode");
        JsonArray out = new JsonArray();
        for (JsonElement pe : s.list("regions")) {
            JsonObject prov = pe.getAsJsonObject();
            if (p.isEmpty() && c.isEmpty()) {
                out.add(o("provincecode", str(prov, "provincecode"), "provincename", str(prov, "provincename")));
            }
            for (JsonElement ce : prov.getAsJsonArray("cities")) {
                JsonObject city = ce.getAsJsonObject();
                if (c.isEmpty() && p.equals(str(prov, "provincecode"))) {
                    out.add(o("citycode", str(city, "citycode"), "cityname", str(city, "cityname")));
                } else if (!c.isEmpty() && c.equals(str(city, "citycode"))) {
                    out.addAll(city.getAsJsonArray("areas"));
                }
            }
        }
        if (out.size() == 0) throw new Fail("7002", "地区不存在");
        return out;
    }

    // ---- specs, home, exams ----

    private JsonObject home() {
        JsonObject home = s.obj("home");
        JsonArray prop = s.summaries(home.getAsJsonArray("recommend"));
        return o("iconlist", categories(), "proplist", prop, "hotlist", s.summaries(home.getAsJsonArray("hot")));
    }

    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("speccategories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.add("list", s.summaries((JsonArray) c.remove("specids")));
            out.add(c);
        }
        return out;
    }

    private JsonObject specDetails(Req r) {
        JsonObject spec = s.spec(r.num("specid", -1));
        if (spec == null) throw new Fail("5001", "规格不存在");
        return spec;
    }

    /** Names of the specs whose name holds the keyword (all hot words for an empty keyword). */
    private JsonArray searchSpec(Req r) {
        String kw = r.opt("keyword");
        if (kw.isEmpty()) {
            return s.list("hotwords");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("specs")) {
            String name = str(e.getAsJsonObject(), "specname");
            if (name.contains(kw) || kw.contains(name)) {
                out.add(name);
            }
        }
        return out;
    }

    private List<JsonObject> exams() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : s.list("examcategories")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("list")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonArray searchExam(String kw) {
        JsonArray out = new JsonArray();
        for (JsonObject e : exams()) {
            if (str(e, "title").contains(kw)) {
                out.add(e);
            }
        }
        return out;
    }

    private JsonObject exam(int specid) {
        for (JsonObject e : exams()) {
            if (e.get("specid").getAsInt() == specid) {
                return e;
            }
        }
        throw new Fail("5001", "考试不存在");
    }

    private JsonArray articles(int specid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("articles")) {
            if (specid < 0 || e.getAsJsonObject().get("specid").getAsInt() == specid) {
                out.add(e);
            }
        }
        return out;
    }

    // ---- feedback, reports, customer service, uploads ----

    private Object feedback(Req r) {
        r.need("content");
        if (!r.opt("connect").isEmpty()) {
            phone(r.opt("connect"));
        }
        s.feedback.add(r.f);
        return "反馈成功";
    }

    private Object report(Req r) {
        r.need("btagid");
        s.reports.add(r.f);
        return "举报成功";
    }

    private JsonArray service(Req r) {
        JsonObject sv = s.obj("service");
        JsonArray out = new JsonArray();
        String msg = r.opt("message");
        JsonArray questions = new JsonArray();
        String answer = null;
        for (JsonElement e : sv.getAsJsonArray("faq")) {
            JsonObject q = e.getAsJsonObject();
            questions.add(q.get("q"));
            if (!msg.isEmpty() && (msg.equals(str(q, "q")) || msg.contains(str(q, "k")))) {
                answer = str(q, "a");
            }
        }
        if (msg.isEmpty() || "0".equals(r.opt("type"))) {
            out.add(o("msgType", "text", "msgText", str(sv, "welcome")));
        } else if (msg.contains("人工")) {
            out.add(o("msgType", "text", "msgText", sv.get("human").toString()));
            return out;
        } else if (answer != null) {
            out.add(o("msgType", "text", "msgText", answer));
            return out;
        } else {
            out.add(o("msgType", "text", "msgText", str(sv, "fallback")));
        }
        out.add(o("msgType", "problemList", "msgProblemList", questions));
        return out;
    }

    private Object upload(Req r) {
        if (r.file == null || r.file.length == 0) throw new Fail("4004", "未收到文件");
        return s.fileUrl(store(r.file, "up"));
    }

    private JsonObject ossSign(Req r) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // Unlike an OSS signature, this HMAC-SHA1 uses a fixed secret and a fixed key id, and
            // httpurl and endpoint point at this server rather than at OSS.
            mac.init(new SecretKeySpec("stand-in-secret".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = "OSS stand-in:" + Base64.getEncoder().encodeToString(mac.doFinal(r.need("constr").getBytes(StandardCharsets.UTF_8)));
            return o("httpurl", s.base + "/files/", "endpoint", s.base, "updir", "upload/", "sign", URLEncoder.encode(sign, "UTF-8"));
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- photo processing: recolours of the caller's own image ----

    /** Stores an image (checked to decode) and returns its file name. */
    private String store(byte[] bytes, String prefix) {
        if (Images.read(bytes) == null) throw new Fail("5002", "图片无法识别");
        return s.putFile(prefix, (bytes[0] & 0xFF) == 0xFF ? "jpg" : "png", bytes);
    }

    /** The image a field names: a stored file (URL or name), else Base64 image data. */
    private String source(String file) {
        if (s.fileOf(file) != null) {
            return file.substring(file.lastIndexOf('/') + 1);
        }
        try {
            return store(Base64.getMimeDecoder().decode(file.substring(file.indexOf(',') + 1)), "src");
        } catch (IllegalArgumentException e) {
            throw new Fail("5002", "图片无法识别");
        }
    }

    private Object passThrough(Req r) {
        String key = r.need("key");
        JsonObject d = r.opt("data").isEmpty() ? new JsonObject() : new Gson().fromJson(r.opt("data"), JsonObject.class);
        if (!d.has("file")) throw new Fail("3001", "缺少参数：file");
        String src = source(str(d, "file"));
        JsonObject spec = s.spec(d.has("spec_id") ? d.get("spec_id").getAsInt() : -1);
        int w = spec == null ? 0 : spec.get("widthpx").getAsInt(), h = spec == null ? 0 : spec.get("heightpx").getAsInt();
        int sheet = spec == null ? 4 : spec.get("sheetnum").getAsInt();
        JsonArray colours = d.has("background_color") && d.get("background_color").isJsonArray() ? d.getAsJsonArray("background_color") : new JsonArray();
        if (colours.size() == 0) {
            colours.add(o("color_name", "白色", "start_color", 0xFFFFFF, "enc_color", 0xFFFFFF));
        }
        BufferedImage img = Images.read(s.files.get(src));
        if ("3".equals(key)) {
            JsonObject c = colours.get(0).getAsJsonObject();
            BufferedImage made = Images.make(img, w, h, c.get("start_color").getAsInt(), c.get("enc_color").getAsInt(), -1, 20);
            String name = s.putFile("beauty", "png", Images.png(made));
            String wm = s.putFile("beauty", "png", Images.png(Images.watermark(made)));
            return o("code", 200, "result", o("beauty_intermediate_result", Base64.getEncoder().encodeToString(s.files.get(name)),
                    "file_name", name, "img_wm_url", s.fileUrl(wm), "source_file", src, "background_color", colours,
                    "size", sizes(made.getWidth(), made.getHeight())));
        }
        int clothes = -1;
        if ("2".equals(key)) {
            clothes = clothesColour(str(d, "clothes"));
        } else if (!"0".equals(key)) {
            throw new Fail("3002", "不支持的操作：" + key);
        }
        // the make check looks at the upload before anything is made of it
        JsonObject check = "0".equals(key) ? passedChecks(s.files.get(src), spec) : null;
        JsonArray names = new JsonArray(), wmNames = new JsonArray(), wmUrls = new JsonArray();
        JsonArray printNames = new JsonArray(), printWmNames = new JsonArray(), printWmUrls = new JsonArray();
        BufferedImage made = null, print = null;
        for (JsonElement ce : colours) {
            JsonObject c = ce.getAsJsonObject();
            made = Images.make(img, w, h, c.get("start_color").getAsInt(), c.get("enc_color").getAsInt(), clothes, 0);
            print = Images.sheet(made, sheet);
            names.add(s.putFile("mk", "png", Images.png(made)));
            wmNames.add(s.putFile("mkwm", "png", Images.png(Images.watermark(made))));
            wmUrls.add(s.fileUrl(wmNames.get(wmNames.size() - 1).getAsString()));
            printNames.add(s.putFile("pr", "png", Images.png(print)));
            printWmNames.add(s.putFile("prwm", "png", Images.png(Images.watermark(print))));
            printWmUrls.add(s.fileUrl(printWmNames.get(printWmNames.size() - 1).getAsString()));
        }
        if ("2".equals(key)) {
            return o("code", 200, "big_pic_wm_url", wmUrls.get(0).getAsString(), "final_pic_name", names, "one_sheet_num", sheet,
                    "origin_pic_name", src, "source_file", src, "print_pic_name", printNames, "print_wm_pic_url", printWmUrls, "wm_pic_url", wmUrls);
        }
        return makeCheck(check, spec, src, sheet, made, print, names, wmNames, wmUrls, printNames, printWmNames, printWmUrls);
    }

    /** The upload's checks when all pass; otherwise the failure the make screens show (rc 999). */
    private JsonObject passedChecks(byte[] file, JsonObject spec) {
        JsonObject check = new JsonObject();
        JsonArray notOk = checks(file, spec, check);
        if (notOk.size() > 0) {
            StringBuilder why = new StringBuilder("照片检测不合格：");
            for (int i = 0; i < notOk.size(); i++) {
                why.append(i == 0 ? "" : "；").append(str(notOk.get(i).getAsJsonObject(), "param_message"));
            }
            throw new Fail("999", why.toString());
        }
        return check;
    }

    private JsonObject makeCheck(JsonObject check, JsonObject spec, String src, int sheet, BufferedImage made, BufferedImage print,
                                 JsonArray... lists) {
        check.addProperty("name", spec == null ? "自定义尺寸" : str(spec, "specname"));
        check.addProperty("spec_id", spec == null ? -1 : spec.get("specid").getAsInt());
        JsonObject result = o("check", 1, "check_result", check, "source_file", src, "file_name", lists[0], "file_name_wm", lists[1],
                "img_wm_url_list", lists[2], "file_name_print", lists[3], "file_name_print_wm", lists[4], "print_wm_url_list", lists[5],
                "one_sheet_num", sheet, "is_print", spec == null ? 0 : spec.get("isprint").getAsInt(),
                "size", sizes(made.getWidth(), made.getHeight()), "size_print", sizes(print.getWidth(), print.getHeight()));
        return o("code", 200, "result", result, "not_check_result", new JsonArray());
    }

    /**
     * The quality checks of an upload, each 1 (passed) or 0, into check; returns the failed ones.
     * Measured from the image: background_color (a plain background joins most of the border),
     * px_and_mm (at least the spec's pixels each way), face_blur (strong edges), face_noise (the
     * subject neither too dark nor washed out), face_center (a subject, centred) and photo_format.
     * The pose, eye, ear, sight-line, shoulder and clothes checks need a face model: they pass.
     * file_size passes because the server writes the made file itself.
     */
    private JsonArray checks(byte[] file, JsonObject spec, JsonObject check) {
        BufferedImage img = Images.read(file);
        int w = img.getWidth(), h = img.getHeight();
        boolean[] bg = Images.background(img);
        int border = 0, onBorder = 0, fg = 0;
        long sx = 0, lum = 0;
        for (int i = 0; i < bg.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                border++;
                onBorder += bg[i] ? 1 : 0;
            }
            if (!bg[i]) {
                fg++;
                sx += x;
                lum += Images.luminance(img.getRGB(x, y));
            }
        }
        boolean subject = fg * 20 >= bg.length && fg * 20 <= bg.length * 19;
        int light = fg == 0 ? 0 : (int) (lum / fg);
        int needW = spec == null ? 0 : spec.get("widthpx").getAsInt(), needH = spec == null ? 0 : spec.get("heightpx").getAsInt();
        Object[][] rules = {
                {"background_color", onBorder * 5 >= border * 3 && subject, "未识别到纯色背景，请在纯色墙前拍摄"},
                {"px_and_mm", w >= needW && h >= needH, "照片像素不足，请上传不小于" + needW + "*" + needH + "像素的照片"},
                {"face_blur", Images.sharpness(img) >= 40, "照片清晰度不足，请对焦后重新拍摄"},
                {"face_noise", light >= 40 && light <= 225, "人像过暗或过亮，请在光线均匀处拍摄"},
                {"face_center", subject && Math.abs(sx / Math.max(1, fg) - w / 2) * 8 <= w, "未检测到居中的人像，请正对镜头拍摄"},
                {"photo_format", (file[0] & 0xFF) == 0xFF && (file[1] & 0xFF) == 0xD8 || file[0] == (byte) 0x89 && file[1] == 'P',
                        "照片格式不支持，请上传JPG或PNG照片"}};
        JsonArray notOk = new JsonArray();
        for (Object[] rule : rules) {
            boolean ok = (Boolean) rule[1];
            check.addProperty((String) rule[0], ok ? 1 : 0);
            if (!ok) {
                notOk.add(o("check_param", rule[0], "check_value", 0, "param_message", rule[2]));
            }
        }
        for (String k : new String[]{"clothes_similar", "ear_occlusion", "eyes_close", "facial_pose", "file_size", "headpose_pitch",
                "headpose_roll", "headpose_yaw", "shoulder_equal", "sight_line"}) {
            check.addProperty(k, 1);
        }
        return notOk;
    }

    private int clothesColour(String code) {
        for (JsonElement c : s.list("clothes")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("list")) {
                if (code.equals(str(e.getAsJsonObject(), "clothes"))) {
                    return Integer.parseInt(str(e.getAsJsonObject(), "rgb"), 16);
                }
            }
        }
        throw new Fail("5004", "服装不存在");
    }

    /** One-key photo: OneKeyPicParams in, OneKeyPicResponse out. */
    private JsonObject oneKey(Req r) {
        String src = source(r.need("imageurl"));
        int top = colour(r.opt("bgColor"), 0xFFFFFF);
        BufferedImage made = Images.make(Images.read(s.files.get(src)), r.num("pxWidth", 0), r.num("pxHeight", 0), top,
                colour(r.opt("bgColor2"), top), -1, r.num("brightFactor", 0));
        String name = s.putFile("onekey", "png", Images.png(made));
        JsonObject check = new JsonObject();
        JsonArray notOk = checks(s.files.get(src), null, check);
        String msg = notOk.size() == 0 ? "照片合格" : str(notOk.get(0).getAsJsonObject(), "param_message");
        JsonObject info = o("qualified", notOk.size() == 0, "msg_cn", msg, "has_face", check.get("face_center").getAsInt() == 1);
        return o("id", name, "resulturl", s.fileUrl(name), "diameter", Math.min(made.getWidth(), made.getHeight()), "advancedinfo", info);
    }

    /** Cut-out: the photo on white, its upper part as the head, the foreground's centre. */
    private JsonObject division(Req r) {
        String src = r.file != null ? store(r.file, "src") : source(r.opt("imageurl").isEmpty() ? r.need("url") : r.opt("imageurl"));
        BufferedImage img = Images.read(s.files.get(src));
        boolean[] bg = Images.background(img);
        long sx = 0, sy = 0, n = 0;
        for (int i = 0; i < bg.length; i++) {
            if (!bg[i]) {
                sx += i % img.getWidth();
                sy += i / img.getWidth();
                n++;
            }
        }
        BufferedImage cut = Images.make(img, 0, 0, 0xFFFFFF, 0xFFFFFF, -1, 0);
        // The cut-out itself: the person on a transparent background.
        BufferedImage person = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < bg.length; i++) {
            person.setRGB(i % img.getWidth(), i / img.getWidth(), bg[i] ? 0 : 0xFF000000 | img.getRGB(i % img.getWidth(), i / img.getWidth()));
        }
        String res = s.putFile("cut", "png", Images.png(person));
        String head = s.putFile("head", "png", Images.png(cut.getSubimage(0, 0, cut.getWidth(), Math.max(1, cut.getHeight() * 11 / 20))));
        int cx = n == 0 ? img.getWidth() / 2 : (int) (sx / n), cy = n == 0 ? img.getHeight() / 2 : (int) (sy / n);
        return o("errcode", "0", "resurl", s.fileUrl(res), "headurl", s.fileUrl(head), "rotateurl", s.fileUrl(res),
                "centerx", cx, "centery", cy, "wnum", img.getWidth(), "hnum", img.getHeight());
    }

    /** Photo tools: the uploaded photo with the tool's change, as a new stored file's address. */
    private String photoTool(Req r) {
        String src = source(r.need("imageurl"));
        BufferedImage img = Images.read(s.files.get(src)), out;
        String tool = r.need("tool");
        switch (tool) {
            case "repair": // twice the resolution
                out = Images.resize(img, img.getWidth() * 2, img.getHeight() * 2);
                break;
            case "color": // sepia tones over the grey values
            case "smile": // brightened foreground
            case "reenact":
                out = Images.copy(img);
                for (int y = 0; y < out.getHeight(); y++) {
                    for (int x = 0; x < out.getWidth(); x++) {
                        int c = out.getRGB(x, y), grey = (((c >> 16) & 255) * 3 + ((c >> 8) & 255) * 6 + (c & 255)) / 10;
                        out.setRGB(x, y, "color".equals(tool) ? Images.mix(grey * 0x010101, 0xC08040, 0.4f) : Images.mix(c, 0xFFFFFF, 0.2f));
                    }
                }
                break;
            case "matting": // the background cut away (white)
                out = Images.make(img, 0, 0, 0xFFFFFF, 0xFFFFFF, -1, 0);
                break;
            default:
                throw new Fail("5005", "不支持的工具");
        }
        return s.fileUrl(s.putFile(tool, "png", Images.png(out)));
    }

    // ---- helpers ----

    private static int colour(String v, int def) {
        try {
            return v.isEmpty() ? def : v.matches("#?[0-9A-Fa-f]{6}") ? Integer.parseInt(v.replace("#", ""), 16) : Integer.parseInt(v) & 0xFFFFFF;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonArray sizes(int w, int h) {
        JsonArray a = new JsonArray();
        a.add(w);
        a.add(h);
        return a;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    /** A JSON object from key, value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v == null ? "" : v.toString());
            }
        }
        return o;
    }
}
