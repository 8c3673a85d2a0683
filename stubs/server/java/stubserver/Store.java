// Stand-in for the app's customer API server: the in-memory data behind StubServer, seeded from
// seed.json, and the rules every endpoint answers by.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Store {

    /** A request the server can't honour: status goes into the envelope, the message into info. */
    @SuppressWarnings("serial")
    static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final int FAILED = -1;      // known request, refused by the data (unknown id, wrong code or status)
    static final int BAD_PARAM = 400;  // missing or malformed parameter

    static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";   // the id OrderDetailActivity registers
    static final String WX_MCH_ID = "1900000000";
    static final String WX_KEY = "stubserver-wx-key";
    static final String ALIPAY_APP_ID = "ALIPAY_APP_ID_PLACEHOLDER";

    private final JsonArray customers, addresses, coupons, orders, news, services;
    private final JsonObject insurance;   // address_id -> [{type, array:[{name}]}]
    private final int indoorPrice;
    private final JsonArray ideas = new JsonArray();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(JsonObject seed) {
        customers = seed.getAsJsonArray("customers");
        addresses = seed.getAsJsonArray("addresses");
        coupons = seed.getAsJsonArray("coupons");
        orders = seed.getAsJsonArray("orders");
        news = seed.getAsJsonArray("news");
        services = seed.getAsJsonArray("services");
        insurance = seed.getAsJsonObject("insurance");
        indoorPrice = seed.get("indoor_price").getAsInt();
    }

    synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Answers the endpoint's data, throws Refused, or returns null for an unknown endpoint. */
    synchronized JsonElement call(String name, Map<String, String> p, String base) {
        switch (name) {
            case "sendSms":
            case "sendCode": return sendCode(p);
            case "customerLoginOrInsert": return login(p);
            case "selectCustomerInfo": return copy(customer(num(p, "customer_id")));
            case "updateCustomerInfo": return updateCustomer(p);
            case "insertCustomerIdea": return insertIdea(p);
            case "selectNews": return list(newsList(base));
            case "selectNewsById": return newsItem(find(news, "news_id", num(p, "news_id"), "消息不存在"), base);
            case "selectClassServiceById": return copy(find(services, "class_id", num(p, "class_id"), "服务不存在"));
            case "getIndoorPrice": return obj("indoor_price", indoorPrice);
            case "selectCouponList": return list(couponsOf(num(p, "customer_id")));
            case "selectCustomerAddress": return list(addressesOf(num(p, "customer_id")));
            case "insertCustomerAddress": return insertAddress(p);
            case "updateCustomerAddress": return updateAddress(p);
            case "deleteCustomerAddress": return deleteAddress(p);
            case "insertCustomerOrder": return insertOrder(p);
            case "selectCustomerOrderList": return orderList(p);
            case "selectOrderInfoById": return copy(order(num(p, "order_id")));
            case "customerVisitTrue": return move(num(p, "order_id"), 2, 3, "订单不在待上门状态");
            case "customerAffirmService": return move(num(p, "order_id"), 4, 5, "订单不在待确认状态");
            case "customerPay": return pay(p);
            case "signedOrderInfo": return signedOrder(p);
            case "customerAddEvaluate": return evaluate(p);
            case "updateOrderStatus": return updateOrderStatus(p);
            case "getInsuranceByAddress_id": return list(insuranceOf(address(num(p, "address_id"))));
            case "getInsuranceByCustomer_id": return list(insuranceOfCustomer(num(p, "customer_id")));
            default: return null;
        }
    }

    // ---- customers ----

    private JsonElement sendCode(Map<String, String> p) {
        String phone = phone(str(p, "customer_phone"));
        // No SMS is sent: the six-digit code is only printed to standard output and kept for
        // lastCode.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码 " + code);
        JsonObject status = obj("status", 200);
        status.addProperty("info", "验证码已发送");
        return status;
    }

    private void checkCode(String phone, Map<String, String> p) {
        String code = p.get("math_code");
        if (code == null || !code.trim().equals(codes.get(phone))) {
            throw new Refused(FAILED, "验证码错误");
        }
    }

    private JsonElement login(Map<String, String> p) {
        String phone = phone(str(p, "customer_phone"));
        checkCode(phone, p);
        JsonObject c = find(customers, "customer_phone", phone);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("customer_id", nextId(customers, "customer_id"));
            c.addProperty("customer_name", "用户" + phone.substring(phone.length() - 4));
            c.addProperty("customer_phone", phone);
            c.addProperty("is_vip", 1);
            c.addProperty("is_freeze", 1);
            customers.add(c);
        }
        return copy(c);
    }

    private JsonElement updateCustomer(Map<String, String> p) {
        JsonObject c = customer(num(p, "customer_id"));
        String bean = str(p, "customerBean").trim();
        int type = num(p, "type");
        if (type == 1) {
            if (bean.isEmpty()) throw new Refused(BAD_PARAM, "用户名不能为空");
            c.addProperty("customer_name", bean);
        } else if (type == 2) {
            phone(bean);
            checkCode(bean, p);
            JsonObject other = find(customers, "customer_phone", bean);
            if (other != null && other != c) throw new Refused(FAILED, "该手机号已被其他用户使用");
            c.addProperty("customer_phone", bean);
        } else {
            throw new Refused(BAD_PARAM, "修改类型错误");
        }
        return copy(c);
    }

    private JsonElement insertIdea(Map<String, String> p) {
        JsonObject c = customer(num(p, "customer_id"));
        JsonObject idea = obj("customer_id", c.get("customer_id").getAsInt());
        idea.addProperty("idea_content", str(p, "idea_content"));
        idea.addProperty("createtime", now());
        ideas.add(idea);
        return copy(idea);
    }

    // ---- news, services ----

    private JsonArray newsList(String base) {
        JsonArray out = new JsonArray();
        for (JsonElement e : news) out.add(newsItem(e.getAsJsonObject(), base));
        return out;
    }

    private JsonObject newsItem(JsonObject n, String base) {
        JsonObject out = copy(n);
        out.addProperty("content", base + n.get("content").getAsString());
        return out;
    }

    // ---- coupons (a spent coupon leaves the store) ----

    private JsonArray couponsOf(int customerId) {
        customer(customerId);
        JsonArray out = new JsonArray();
        for (JsonElement e : coupons) {
            JsonObject c = copy(e.getAsJsonObject());
            if (c.remove("customer_id").getAsInt() == customerId) out.add(c);
        }
        return out;
    }

    // ---- addresses ----

    private JsonArray addressesOf(int customerId) {
        customer(customerId);
        JsonArray out = new JsonArray();
        for (JsonElement e : addresses) {
            if (e.getAsJsonObject().get("customer_id").getAsInt() == customerId) out.add(e.deepCopy());
        }
        return out;
    }

    private JsonElement insertAddress(Map<String, String> p) {
        JsonObject c = customer(num(p, "customer_id"));
        JsonObject a = obj("address_id", nextId(addresses, "address_id"));
        a.addProperty("customer_id", c.get("customer_id").getAsInt());
        a.addProperty("address", str(p, "address"));
        a.addProperty("house_number", opt(p, "house_number"));
        a.addProperty("poi_lat", opt(p, "poi_lat"));
        a.addProperty("poi_lng", opt(p, "poi_lng"));
        a.addProperty("isInsurance", 0);
        a.addProperty("createtime", now());
        a.addProperty("modifytime", now());
        addresses.add(a);
        return copy(a);
    }

    private JsonElement updateAddress(Map<String, String> p) {
        JsonObject a = address(num(p, "address_id"));
        for (String key : new String[]{"address", "house_number", "poi_lat", "poi_lng"}) {
            if (p.containsKey(key)) a.addProperty(key, p.get(key));
        }
        a.addProperty("modifytime", now());
        return copy(a);
    }

    private JsonElement deleteAddress(Map<String, String> p) {
        JsonObject a = address(num(p, "address_id"));
        if (a.get("isInsurance").getAsInt() == 1) throw new Refused(FAILED, "该地址有维保服务，不能删除");
        remove(addresses, a);
        return obj("address_id", a.get("address_id").getAsInt());
    }

    private JsonArray insuranceOf(JsonObject address) {
        JsonElement types = insurance.get(address.get("address_id").getAsString());
        return types != null ? types.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** All the customer's insured items, grouped by type (names once each). */
    private JsonArray insuranceOfCustomer(int customerId) {
        Map<String, List<String>> byType = new LinkedHashMap<>();
        for (JsonElement a : addressesOf(customerId)) {
            for (JsonElement t : insuranceOf(a.getAsJsonObject())) {
                String type = t.getAsJsonObject().get("type").getAsString();
                List<String> names = byType.computeIfAbsent(type, k -> new ArrayList<>());
                for (JsonElement i : t.getAsJsonObject().getAsJsonArray("array")) {
                    String name = i.getAsJsonObject().get("name").getAsString();
                    if (!names.contains(name)) names.add(name);
                }
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            JsonArray array = new JsonArray();
            for (String name : e.getValue()) array.add(obj("name", name));
            JsonObject t = obj("type", e.getKey());
            t.add("array", array);
            out.add(t);
        }
        return out;
    }

    // ---- orders ----
    // 1 派单中 -> 2 待上门 -> 3 检修中 -> 4 待确认 -> 5 待支付 -> 6 待收款 -> 7 已完成; 8 已取消, 9 调解中.
    // 1->2, 3->4 and 6->7 are the back office's steps.

    private JsonElement insertOrder(Map<String, String> p) {
        JsonObject c = customer(num(p, "customer_id"));
        int customerId = c.get("customer_id").getAsInt();
        JsonObject a = address(num(p, "house_id"));
        if (a.get("customer_id").getAsInt() != customerId) throw new Refused(FAILED, "地址不属于该用户");
        int isInsurance = num(p, "isInsurance");
        int indoor = isInsurance == 0 ? indoorPrice : 0;
        JsonObject o = obj("order_id", nextId(orders, "order_id"));
        o.addProperty("customer_id", customerId);
        o.addProperty("order_type", num(p, "order_type"));
        o.addProperty("house_id", a.get("address_id").getAsInt());
        o.addProperty("address_id", a.get("address_id").getAsInt());
        o.addProperty("address", a.get("address").getAsString());
        o.addProperty("house_number", a.get("house_number").getAsString());
        o.addProperty("relation_name", p.containsKey("relation_name") ? p.get("relation_name") : c.get("customer_name").getAsString());
        o.addProperty("relation_phone", p.containsKey("relation_phone") ? p.get("relation_phone") : c.get("customer_phone").getAsString());
        o.addProperty("reserve_date", opt(p, "reserve_date"));
        o.addProperty("reserve_time", opt(p, "reserve_time"));
        o.addProperty("order_back", opt(p, "order_back"));
        o.addProperty("brand_content", opt(p, "brand_content"));
        o.addProperty("isInsurance", isInsurance);
        o.addProperty("order_status", 1);
        o.addProperty("order_price", indoor);
        o.addProperty("indoor_price", indoor);
        o.addProperty("coupon_price", 0);
        o.addProperty("customer_coupon_id", 0);
        o.addProperty("employee_id", 0);
        o.addProperty("employee_phone", "");
        o.addProperty("order_grade", 0);
        o.addProperty("order_remark", "");
        o.addProperty("createtime", now());
        o.addProperty("modifytime", now());
        o.addProperty("over_time", "");
        o.add("orderServiceProjects", new JsonArray());
        orders.add(o);
        return copy(o);
    }

    private JsonElement orderList(Map<String, String> p) {
        int customerId = customer(num(p, "customer_id")).get("customer_id").getAsInt();
        int type = num(p, "type");
        if (type != 1 && type != 2) throw new Refused(BAD_PARAM, "订单类型错误");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("order_status").getAsInt();
            if (o.get("customer_id").getAsInt() == customerId && (type == 1 ? status <= 6 : status >= 7)) found.add(o);
        }
        found.sort((x, y) -> y.get("order_id").getAsInt() - x.get("order_id").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject o : found) out.add(copy(o));
        return list(out);
    }

    private JsonElement move(int orderId, int from, int to, String message) {
        JsonObject o = order(orderId);
        status(o, message, from);
        setStatus(o, to);
        return copy(o);
    }

    /** The customer's unused coupon, or null for coupon_id 0. */
    private JsonObject coupon(Map<String, String> p, JsonObject order) {
        int couponId = num(p, "coupon_id");
        if (couponId <= 0) return null;
        JsonObject c = find(coupons, "id", couponId);
        if (c == null || c.get("customer_id").getAsInt() != order.get("customer_id").getAsInt()) {
            throw new Refused(FAILED, "优惠券不可用");
        }
        return c;
    }

    private double price(Map<String, String> p) {
        double price = dbl(p, "price");
        if (price < 0) throw new Refused(BAD_PARAM, "金额不能为负");
        return price;
    }

    private JsonElement pay(Map<String, String> p) {
        JsonObject o = order(num(p, "order_id"));
        status(o, "订单不在待支付状态", 5);
        JsonObject c = coupon(p, o);
        double price = price(p);
        if (c != null) {
            remove(coupons, c);
            o.addProperty("customer_coupon_id", c.get("id").getAsInt());
            o.addProperty("coupon_price", c.get("price").getAsInt());
        }
        o.addProperty("order_price", price);
        setStatus(o, 6);
        return copy(o);
    }

    /** PayResult for type 2 (WeChat) or 1 (Alipay, its order string in info); the order stays unpaid. */
    private JsonElement signedOrder(Map<String, String> p) {
        JsonObject o = order(num(p, "order_id"));
        status(o, "订单不在待支付状态", 5);
        coupon(p, o);
        String amount = String.format("%.2f", price(p));
        int type = num(p, "type");
        long seconds = System.currentTimeMillis() / 1000;
        JsonObject r = new JsonObject();
        if (type == 2) {
            Map<String, String> req = new TreeMap<>();
            req.put("appid", WX_APP_ID);
            req.put("partnerid", WX_MCH_ID);
            // The prepay id is built locally from the time and random hex instead of coming from
            // WeChat Pay's unified order API, so it refers to no real WeChat order.
            req.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(8));
            req.put("noncestr", hex(16));
            req.put("timestamp", String.valueOf(seconds));
            req.put("package", "Sign=WXPay");
            r.addProperty("appid", req.get("appid"));
            r.addProperty("mch_id", req.get("partnerid"));
            r.addProperty("prepay_id", req.get("prepayid"));
            r.addProperty("nonce_str", req.get("noncestr"));
            r.addProperty("timestamp", req.get("timestamp"));
            r.addProperty("package_value", req.get("package"));
            r.addProperty("sign", hash("MD5", join(req, false) + "&key=" + WX_KEY, true));
            r.addProperty("return_code", "SUCCESS");
            r.addProperty("result_code", "SUCCESS");
        } else if (type == 1) {
            JsonObject biz = obj("out_trade_no", o.get("order_id").getAsInt() + "_" + seconds);
            biz.addProperty("total_amount", amount);
            biz.addProperty("subject", "订单" + o.get("order_id").getAsInt());
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> req = new TreeMap<>();
            req.put("app_id", ALIPAY_APP_ID);
            req.put("biz_content", biz.toString());
            req.put("charset", "utf-8");
            req.put("method", "alipay.trade.app.pay");
            req.put("sign_type", "RSA2");
            req.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            req.put("version", "1.0");
            // sign_type says RSA2, but the sign is an unkeyed SHA-256 digest in Base64. Alipay's
            // RSA2 is an RSA signature made with the merchant's private key, so Alipay would not
            // accept this order string.
            String sign = hash("SHA-256", join(req, false), false);
            r.addProperty("info", join(req, true) + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8));
        } else {
            throw new Refused(BAD_PARAM, "支付方式错误");
        }
        return r;
    }

    private JsonElement evaluate(Map<String, String> p) {
        JsonObject o = order(num(p, "order_id"));
        status(o, "订单未完成，不能评价", 7);
        if (o.get("order_grade").getAsInt() > 0) throw new Refused(FAILED, "订单已评价");
        int grade = num(p, "order_grade");
        if (grade < 1 || grade > 5) throw new Refused(BAD_PARAM, "评分应为1到5");
        o.addProperty("order_grade", grade);
        o.addProperty("order_remark", str(p, "order_remark"));
        o.addProperty("modifytime", now());
        return copy(o);   // stays 7 (已完成): 8 is 已取消 on both order screens
    }

    /** order_status 1: back to the pool (待上门 -> 派单中); 2: cancel (派单中 or 待上门 -> 已取消). */
    private JsonElement updateOrderStatus(Map<String, String> p) {
        JsonObject o = order(num(p, "order_id"));
        int wanted = num(p, "order_status");
        if (wanted == 1) {
            status(o, "订单不在待上门状态", 2);
            o.addProperty("employee_id", 0);
            o.addProperty("employee_phone", "");
            setStatus(o, 1);
        } else if (wanted == 2) {
            status(o, "订单已开始服务，不能取消", 1, 2);
            setStatus(o, 8);
        } else {
            throw new Refused(BAD_PARAM, "订单状态参数错误");
        }
        return copy(o);
    }

    private void status(JsonObject o, String message, int... allowed) {
        int status = o.get("order_status").getAsInt();
        for (int a : allowed) if (a == status) return;
        throw new Refused(FAILED, message);
    }

    private void setStatus(JsonObject o, int status) {
        o.addProperty("order_status", status);
        o.addProperty("modifytime", now());
    }

    // ---- lookups ----

    private JsonObject customer(int id) {
        return find(customers, "customer_id", id, "用户不存在");
    }

    private JsonObject address(int id) {
        return find(addresses, "address_id", id, "地址不存在");
    }

    private JsonObject order(int id) {
        return find(orders, "order_id", id, "订单不存在");
    }

    private static JsonObject find(JsonArray rows, String key, int id, String missing) {
        JsonObject row = find(rows, key, id);
        if (row == null) throw new Refused(FAILED, missing);
        return row;
    }

    private static JsonObject find(JsonArray rows, String key, Object value) {
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    private static int nextId(JsonArray rows, String key) {
        int max = 0;
        for (JsonElement e : rows) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }

    private static void remove(JsonArray rows, JsonObject row) {
        for (Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) {
            if (it.next() == row) it.remove();
        }
    }

    // ---- parameters and helpers ----

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null) throw new Refused(BAD_PARAM, "缺少参数 " + key);
        return v;
    }

    private static String opt(Map<String, String> p, String key) {
        String v = p.get(key);
        return v != null ? v : "";
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(str(p, key).trim());
        } catch (NumberFormatException e) {
            throw new Refused(BAD_PARAM, "参数格式错误 " + key);
        }
    }

    private static double dbl(Map<String, String> p, String key) {
        try {
            double v = Double.parseDouble(str(p, key).trim());
            if (Double.isNaN(v) || Double.isInfinite(v)) throw new NumberFormatException();
            return v;
        } catch (NumberFormatException e) {
            throw new Refused(BAD_PARAM, "参数格式错误 " + key);
        }
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Refused(BAD_PARAM, "手机号格式不正确");
        return phone;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("list", items);
        return o;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    private static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String join(Map<String, String> params, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue());
        }
        return sb.toString();
    }

    private static String hash(String algorithm, String text, boolean hexUpper) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            if (!hexUpper) return Base64.getEncoder().encodeToString(d);
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
