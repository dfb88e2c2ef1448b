// Test/start stand-in for the app's PHP server (backend stand-in), not part of the app.
// Endpoints of ENDPOINTS.md "Orders, cart, stock" and "Offline sync".
package backend;

import static backend.Backend.*;
import static backend.CustomerHandlers.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OrderHandlers {
    private OrderHandlers() {}

    static void register(Map<String, Handler> h) {
        h.put("products.php", r -> list("result", pick("products", "product_id", "id", "product_name", "name",
            "product_rate", "rate", "product_weight", "weight"), "No product found"));
        h.put("cart_page/cart.php", OrderHandlers::addToCart);
        h.put("cart_page/cart_items.php", r -> cartResponse(r.s("user_id"), r.s("cust_id"), r.s("is_dist"), "Cart items"));
        h.put("cart_page/delete_cart.php", OrderHandlers::deleteCartItem);
        h.put("cart_page/clear_cart.php", OrderHandlers::clearCart);
        h.put("cart_page/place_order.php", OrderHandlers::placeOrder);
        h.put("orders.php", r -> {
            if (user(r.s("user_id")) == null) return fail("Unknown user");
            Set<String> scope = scope(r.s("user_id"));
            return orderList(where("orders", o -> scope.contains(v(o, "user_id"))));
        });
        h.put("shop_orders.php", r -> orderList(where("orders", o -> r.s("shop_id").equals(v(o, "cust_id")))));
        h.put("order_details.php", OrderHandlers::orderDetails);
        h.put("dispatch_order.php", OrderHandlers::dispatchOrders);
        h.put("distributors.php", OrderHandlers::teamDistributors);
        h.put("stock.php", OrderHandlers::stock);
        h.put("offline_store.php", OrderHandlers::offlineStore);
        h.put("visit/offline_visit.php", OrderHandlers::offlineVisits);
        h.put("cart_page/offline_order.php", OrderHandlers::offlineOrders);
    }

    /** "R" retail or "W" wholesale ("" when neither). */
    static String category(String s) {
        String t = s.trim().toUpperCase();
        if (t.equals("R") || t.startsWith("RETAIL")) return "R";
        if (t.equals("W") || t.startsWith("WHOLE")) return "W";
        return "";
    }

    static String kindOf(String isDist) { return "3".equals(isDist) ? "distributor" : "customer"; }

    private static List<Map<String, Object>> cart(String userId, String custId, String isDist) {
        return where("cart", c -> userId.equals(v(c, "user_id")) && custId.equals(v(c, "cust_id"))
            && (isDist.isEmpty() || kindOf(isDist).equals(v(c, "kind"))));
    }

    /** CartResponse with the user's cart for that customer. */
    private static Map<String, Object> cartResponse(String userId, String custId, String isDist, String message) {
        List<Object> items = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> c : cart(userId, custId, isDist)) {
            Map<String, Object> p = byId("products", v(c, "product_id"));
            double qty = num(v(c, "qty")), rate = num(v(p, "rate"));
            total += qty * rate;
            items.add(m("orderDet", v(c, "id"), "productId", v(c, "product_id"), "productName", v(p, "name"),
                "orderQty", v(c, "qty"), "orderWeight", numText(qty * num(v(p, "weight"))),
                "prodRate", v(p, "rate"), "amount", numText(qty * rate), "category", v(c, "category")));
        }
        Map<String, Object> out = items.isEmpty() ? fail("Cart is empty") : ok(message);
        out.put("result", items);
        out.put("total", numText(total));
        return out;
    }

    private static Object addToCart(Req r) {
        String userId = r.s("added_by"), custId = r.s("cust_id"), isDist = r.s("isDist");
        if (user(userId) == null) return fail("Unknown user");
        Map<String, Object> party = party(custId, isDist);
        if (party == null) return fail("Customer not found");
        if (byId("products", r.s("prod_id")) == null) return fail("Please select a product");
        int qty;
        try { qty = Integer.parseInt(r.s("quantity")); } catch (NumberFormatException e) { qty = 0; }
        if (qty <= 0) return fail("Please enter a quantity");
        String cat = category(r.s("category"));
        if (cat.isEmpty()) return fail("Please select the order type");
        String kind = isDistributor(party) ? "distributor" : "customer";
        Map<String, Object> same = first("cart", c -> userId.equals(v(c, "user_id")) && custId.equals(v(c, "cust_id"))
            && kind.equals(v(c, "kind")) && r.s("prod_id").equals(v(c, "product_id")) && cat.equals(v(c, "category")));
        if (same != null) {
            same.put("qty", String.valueOf(Integer.parseInt(v(same, "qty")) + qty));
        } else {
            insert("cart", m("user_id", userId, "cust_id", custId, "kind", kind, "product_id", r.s("prod_id"),
                "qty", String.valueOf(qty), "category", cat, "dist_id", r.s("dist_id"), "date", today()));
        }
        return cartResponse(userId, custId, kind.equals("distributor") ? "3" : "", "Added to cart");
    }

    private static Object deleteCartItem(Req r) {
        Map<String, Object> c = byId("cart", r.s("order_id"));
        if (c == null || !r.s("user_id").equals(v(c, "user_id"))) return fail("Cart item not found");
        table("cart").remove(c);
        Map<String, Object> out = cartResponse(r.s("user_id"), v(c, "cust_id"), "", "Item removed");
        out.put("success", true);
        out.put("message", "Item removed");
        return out;
    }

    private static Object clearCart(Req r) {
        List<Map<String, Object>> items = cart(r.s("user_id"), r.s("cust_id"), "");
        if (items.isEmpty()) { Map<String, Object> f = fail("Cart is already empty"); f.put("result", List.of()); return f; }
        table("cart").removeAll(items);
        Map<String, Object> out = ok("Cart cleared");
        out.put("result", List.of());
        return out;
    }

    /** Makes an order (with lines) of the given items and records the order visit. */
    static Map<String, Object> makeOrder(String userId, String custId, String kind, List<Map<String, Object>> lines,
                                         String distId, String address, String lat, String lng, boolean offline) {
        Map<String, Object> order = insert("orders", m("user_id", userId, "cust_id", custId, "cust_kind", kind,
            "dist_id", distId, "address", address, "lat", lat, "lng", lng, "date", today(), "time", now(),
            "status", "pending", "dispatch_date", "", "offline", offline ? "1" : "0"));
        for (Map<String, Object> l : lines) {
            Map<String, Object> p = byId("products", v(l, "product_id"));
            insert("order_lines", m("order_id", v(order, "id"), "product_id", v(l, "product_id"), "qty", v(l, "qty"),
                "category", v(l, "category"), "rate", v(p, "rate"), "weight", v(p, "weight")));
        }
        recordVisit(userId, custId, kind, m("lat", lat, "lng", lng, "address", address, "is_order", "1",
            "order_id", v(order, "id"), "comment", "Order placed", "offline", offline ? "1" : "0"));
        return order;
    }

    /** The cart of user+customer becomes an order; dist_id carries the app's is_dist value. */
    private static Object placeOrder(Req r) {
        String userId = r.s("user_id"), custId = r.s("cust_id"), isDist = r.s("dist_id");
        if (user(userId) == null) return fail("Unknown user");
        List<Map<String, Object>> items = cart(userId, custId, isDist);
        if (items.isEmpty()) items = cart(userId, custId, "");
        if (items.isEmpty()) { Map<String, Object> f = fail("Cart is empty"); f.put("result", List.of()); return f; }
        String kind = v(items.get(0), "kind");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> c : items) if (kind.equals(v(c, "kind"))) mine.add(c);
        Map<String, Object> order = makeOrder(userId, custId, kind, mine, v(mine.get(0), "dist_id"),
            r.s("address"), r.s("lat"), r.s("lng"), false);
        table("cart").removeAll(mine);
        Map<String, Object> out = ok("Order placed successfully");
        out.put("order_id", v(order, "id"));
        out.put("result", List.of());
        return out;
    }

    /** OrderResult rows, newest first. */
    private static Map<String, Object> orderList(List<Map<String, Object>> orders) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            Map<String, Object> p = party(v(o, "cust_id"), "distributor".equals(v(o, "cust_kind")) ? "3" : "");
            double amount = 0;
            for (Map<String, Object> l : where("order_lines", l -> v(o, "id").equals(v(l, "order_id")))) {
                amount += num(v(l, "qty")) * num(v(l, "rate"));
            }
            out.add(m("id", v(o, "id"), "order_id", v(o, "id"), "shop_name", partyShop(p), "cust_name", partyOwner(p),
                "phone_number", v(p, "mobile"), "order_date", v(o, "date") + " " + v(o, "time"),
                "user_name", userName(v(o, "user_id")), "lat", v(o, "lat"), "long", v(o, "lng"),
                "status", v(o, "status"), "amount", numText(amount)));
        }
        Collections.reverse(out);
        return list("result", out, "No order found");
    }

    private static Object orderDetails(Req r) {
        String id = r.s("order_id");
        if (byId("orders", id) == null) { Map<String, Object> f = fail("Order not found"); f.put("result", List.of()); return f; }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : where("order_lines", l -> id.equals(v(l, "order_id")))) {
            Map<String, Object> p = byId("products", v(l, "product_id"));
            out.add(m("prodname", v(p, "name"), "prodid", v(l, "product_id"), "orddet", v(l, "id"), "qty", v(l, "qty"),
                "weight", numText(num(v(l, "qty")) * num(v(l, "weight"))), "rate", v(l, "rate"),
                "category", v(l, "category")));
        }
        return list("result", out, "No product in this order");
    }

    /** Lines of the team's dispatched orders. */
    private static Object dispatchOrders(Req r) {
        if (user(r.s("user_id")) == null) return fail("Unknown user");
        Set<String> scope = scope(r.s("user_id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : where("orders", o -> scope.contains(v(o, "user_id")) && "dispatched".equals(v(o, "status")))) {
            Map<String, Object> p = party(v(o, "cust_id"), "distributor".equals(v(o, "cust_kind")) ? "3" : "");
            for (Map<String, Object> l : where("order_lines", l -> v(o, "id").equals(v(l, "order_id")))) {
                out.add(m("order_id", v(o, "id"), "order_date", v(o, "date"), "dispatch_date", v(o, "dispatch_date"),
                    "dist_shop_name", v(byId("distributors", v(o, "dist_id")), "shop"), "shop_name", partyShop(p),
                    "product_name", v(byId("products", v(l, "product_id")), "name"), "order_quantity", v(l, "qty")));
            }
        }
        return list("result", out, "No dispatched order found");
    }

    /** Distributors added by the user's team. */
    private static Object teamDistributors(Req r) {
        if (user(r.s("user_id")) == null) return fail("Unknown user");
        Set<String> scope = scope(r.s("user_id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : where("distributors", d -> scope.contains(v(d, "add_user")))) {
            out.add(m("dist_id", v(d, "id"), "dist_name", v(d, "owner"), "shop_name", v(d, "shop"),
                "mobile", v(d, "mobile"), "address", v(d, "address"), "img_src", v(d, "picture"),
                "so_name", userName(v(d, "add_user"))));
        }
        return list("result", out, "No distributor found");
    }

    private static Object stock(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : table("stock")) {
            out.add(m("id", v(s, "id"), "distributor_name", v(byId("distributors", v(s, "distributor_id")), "shop"),
                "product_name", v(byId("products", v(s, "product_id")), "name"), "quantity", v(s, "quantity"),
                "added_by", userName(v(s, "added_by")), "date", v(s, "date")));
        }
        return list("result", out, "No stock found");
    }

    // ---------------------------------------------------------------- offline sync

    /** A shop made offline (found again by its mobile) with its visit or order. */
    private static Object offlineStore(Req r) {
        String userId = r.s("added_by");
        if (user(userId) == null) return fail("Unknown user");
        String event = r.s("event");
        if (!"visit".equals(event) && !"order".equals(event)) return fail("Unknown event: " + event);
        if (r.s("shop_name").isEmpty() || r.s("mobile").isEmpty()) return fail("Shop name and mobile are needed");
        String cat = category(r.s("type"));
        int qty;
        try { qty = Integer.parseInt(r.s("order_qty")); } catch (NumberFormatException e) { qty = 0; }
        if ("order".equals(event) && (byId("products", r.s("product_id")) == null || qty <= 0 || cat.isEmpty())) {
            return fail("Product, quantity and order type are needed for an order");
        }
        Map<String, Object> shop = first("customers", c -> "shop".equals(v(c, "type")) && r.s("mobile").equals(v(c, "mobile")));
        if (shop == null) {
            shop = insert("customers", m("type", "shop", "shop_name", r.s("shop_name"), "name", r.s("name"),
                "mobile", r.s("mobile"), "area", r.s("area"), "route", r.s("route"), "added_by", userId,
                "image", "", "target", "0", "offline", "1", "date", today()));
        }
        String custId = v(shop, "id");
        if ("visit".equals(event)) {
            recordVisit(userId, custId, "customer", m("comment", r.s("feedback"), "next_date", r.s("date"), "offline", "1"));
        } else {
            makeOrder(userId, custId, "customer", List.of(m("product_id", r.s("product_id"), "qty", String.valueOf(qty),
                "category", cat)), r.s("dist_id"), "", "", "", true);
        }
        return ok("Offline " + event + " saved");
    }

    private static JsonArray jsonList(String text) {
        try {
            JsonElement el = parseJson(text);
            return el.isJsonArray() ? el.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** First non-empty value among the given keys. */
    private static String any(JsonObject o, String... keys) {
        for (String k : keys) { String s = str(o, k); if (!s.isEmpty()) return s; }
        return "";
    }

    private static Object offlineVisits(Req r) {
        JsonArray arr = jsonList(r.s("visitlist"));
        if (arr == null || arr.size() == 0) return fail("No visit to save");
        int saved = 0, skipped = 0;
        for (JsonElement el : arr) {
            if (!el.isJsonObject()) { skipped++; continue; }
            JsonObject o = el.getAsJsonObject();
            String custId = any(o, "custId", "cust_id"), userId = any(o, "userId", "user_id");
            Map<String, Object> p = party(custId, "");
            if (p == null || user(userId) == null) { skipped++; continue; }
            recordVisit(userId, custId, isDistributor(p) ? "distributor" : "customer",
                m("comment", any(o, "comment"), "next_date", any(o, "nextDate", "next_date"), "offline", "1"));
            saved++;
        }
        if (saved == 0) return fail("No visit saved");
        return ok(saved + " visit(s) saved" + (skipped > 0 ? ", " + skipped + " skipped" : ""));
    }

    /** OrderDbHelper.Order rows; one order per shop, user and supplying distributor. */
    private static Object offlineOrders(Req r) {
        JsonArray arr = jsonList(r.s("orderlist"));
        if (arr == null || arr.size() == 0) return fail("No order to save");
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        int skipped = 0;
        for (JsonElement el : arr) {
            if (!el.isJsonObject()) { skipped++; continue; }
            JsonObject o = el.getAsJsonObject();
            String shop = any(o, "shopId", "shop_id", "custId", "cust_id");
            String userId = any(o, "addedBy", "added_by", "userId", "user_id");
            String product = any(o, "productId", "product_id", "prodId");
            String cat = category(any(o, "orderType", "order_type", "type", "category"));
            int qty = (int) num(any(o, "quantity", "qty", "orderQty"));
            if (party(shop, "") == null || user(userId) == null || byId("products", product) == null || qty <= 0) {
                skipped++;
                continue;
            }
            String dist = any(o, "distId", "dist_id");
            groups.computeIfAbsent(shop + "|" + userId + "|" + dist, k -> new ArrayList<>())
                .add(m("product_id", product, "qty", String.valueOf(qty), "category", cat.isEmpty() ? "R" : cat));
        }
        for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
            String[] k = g.getKey().split("\\|", -1);
            Map<String, Object> p = party(k[0], "");
            makeOrder(k[1], k[0], isDistributor(p) ? "distributor" : "customer", g.getValue(), k[2], "", "", "", true);
        }
        if (groups.isEmpty()) return fail("No order saved");
        return ok(groups.size() + " order(s) saved" + (skipped > 0 ? ", " + skipped + " line(s) skipped" : ""));
    }
}
