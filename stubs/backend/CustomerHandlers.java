// Test/start stand-in for the app's PHP server (backend stand-in), not part of the app.
// Endpoints of ENDPOINTS.md "Farmers, dealers, distributors, prospects, plots" and "Shops, visits".
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CustomerHandlers {
    private CustomerHandlers() {}

    static void register(Map<String, Handler> h) {
        h.put("view_store.php", CustomerHandlers::viewStore);
        h.put("add_store.php", CustomerHandlers::addStore);
        h.put("edit_store.php", CustomerHandlers::editStore);
        h.put("firm_types.php", r -> list("result", pick("firm_types", "id", "id", "firm", "name"), "No firm types"));
        h.put("crop.php", CustomerHandlers::crops);
        h.put("distributor/view_distributor.php", CustomerHandlers::viewDistributors);
        h.put("distributor/add_distributor.php", CustomerHandlers::addDistributor);
        h.put("distributor/update_distributor.php", CustomerHandlers::updateDistributor);
        h.put("probs/get_prob.php", CustomerHandlers::getProbs);
        h.put("probs/prob_type.php", r -> list("probs", pick("prospect_types", "prob_id", "id", "prob_name", "name"), "No prospect types"));
        h.put("probs/add_prob.php", CustomerHandlers::addProb);
        h.put("probs/change_prob.php", CustomerHandlers::changeProb);
        h.put("plot/view_plot.php", CustomerHandlers::viewPlots);
        h.put("plot/view_crop.php", CustomerHandlers::viewPlotCrops);
        h.put("plot/add_plot.php", CustomerHandlers::addPlot);
        h.put("visit/farmer_plot.php", CustomerHandlers::farmerPlots);
        h.put("new_route_shops.php", CustomerHandlers::routeShops);
        h.put("shop_data.php", CustomerHandlers::shopData);
        h.put("update_store.php", CustomerHandlers::updateStore);
        h.put("bits.php", CustomerHandlers::bits);
        h.put("shops.php", CustomerHandlers::shops);
        h.put("shop_visits.php", r -> visitList(where("visits", x -> r.s("shop_id").equals(v(x, "cust_id")))));
        h.put("visits.php", r -> {
            if (user(r.s("user_id")) == null) return fail("Unknown user");
            Set<String> scope = scope(r.s("user_id"));
            return visitList(where("visits", x -> scope.contains(v(x, "user_id"))));
        });
        h.put("visit/simple_visit.php", r -> addVisit(r, null));
        h.put("visit/new_add_visit.php", r -> addVisit(r, r.file("image")));
    }

    /** Rows of a table as maps of (output key, column) pairs. */
    static List<Object> pick(String table, String... keyColumn) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            Map<String, Object> x = m();
            for (int i = 0; i + 1 < keyColumn.length; i += 2) x.put(keyColumn[i], v(row, keyColumn[i + 1]));
            out.add(x);
        }
        return out;
    }

    // ---------------------------------------------------------------- customers / distributors

    /** A customer (dealer, farmer, shop) or, with isDist "3" or no such customer, a distributor. */
    static Map<String, Object> party(String id, String isDist) {
        Map<String, Object> c = byId("customers", id), d = byId("distributors", id);
        if ("3".equals(isDist)) return d != null ? d : c;
        return c != null ? c : d;
    }

    static boolean isDistributor(Map<String, Object> p) { return p != null && p.containsKey("owner"); }

    static String partyShop(Map<String, Object> p) {
        if (p == null) return "";
        if (isDistributor(p)) return v(p, "shop");
        return v(p, "shop_name").isEmpty() ? v(p, "name") : v(p, "shop_name");
    }

    static String partyOwner(Map<String, Object> p) { return isDistributor(p) ? v(p, "owner") : v(p, "name"); }

    static String partyLat(Map<String, Object> p) { return isDistributor(p) ? v(p, "latitude") : v(p, "lat"); }

    static String partyLng(Map<String, Object> p) { return isDistributor(p) ? v(p, "longitude") : v(p, "lng"); }

    static String isDealerCode(Map<String, Object> p) {
        if (isDistributor(p)) return "3";
        switch (v(p, "type")) {
            case "dealer": return "1";
            case "farmer": return "0";
            default: return "2";
        }
    }

    static boolean visitedToday(String custId) {
        String today = today();
        return count("visits", x -> custId.equals(v(x, "cust_id")) && today.equals(v(x, "date"))) > 0
            || count("orders", x -> custId.equals(v(x, "cust_id")) && today.equals(v(x, "date"))) > 0;
    }

    /** CustomerResult keys (daily_update.php, new_route_shops.php). */
    static Map<String, Object> customerResult(Map<String, Object> c) {
        return m("customer_id", v(c, "id"), "customer_name", v(c, "name"), "customer_shop_name", partyShop(c),
            "customer_contact", v(c, "mobile"), "customer_address", v(c, "address"), "customer_city", v(c, "city"),
            "lat", v(c, "lat"), "lng", v(c, "lng"), "area_id", v(c, "area"), "route_id", v(c, "route"),
            "isVisited", visitedToday(v(c, "id")), "customer_image", v(c, "image"), "isDealer", isDealerCode(c));
    }

    /** FarmerItem keys (view_store.php, edit_store.php). */
    static Map<String, Object> farmerItem(Map<String, Object> c) {
        String id = v(c, "id");
        return m("custId", id, "custName", v(c, "name"), "custShopName", v(c, "shop_name"),
            "custMobNo", v(c, "mobile"), "custMobNoSecond", v(c, "mobile_second"), "custEmail", v(c, "email"),
            "custAddress", v(c, "address"), "custCity", v(c, "city"), "custDistrict", v(c, "district"),
            "custVillage", v(c, "village"), "custPin", v(c, "zip"), "custState", v(c, "state"),
            "custAreaCode", v(c, "area"), "custRouteCode", v(c, "route"), "custGstno", v(c, "gst"),
            "custPanno", v(c, "pan"), "custDealer_key_person", v(c, "key_person"),
            "custDealer_bank_details", v(c, "bank_details"),
            "custDealer_is_security_check", v(c, "is_security_check"),
            "custDealer_is_form_fillup", v(c, "is_form_fill_up"),
            "custFarmer_total_Farm", v(c, "total_farm"), "custFarmer_main_crop", v(c, "main_crop"),
            "custFarmer_other_crop", v(c, "other_crop"), "custFarmer_water_supply", v(c, "water_supply"),
            "custFarmer_organic_fertilizer", v(c, "organic_fertilizer"),
            "custFarmer_other_info", v(c, "other_info"), "custFarmer_notes", v(c, "notes"),
            "isDealer", isDealerCode(c), "lat", v(c, "lat"), "longi", v(c, "lng"), "target", v(c, "target"),
            "visit_count", String.valueOf(count("visits", x -> id.equals(v(x, "cust_id")))),
            "order_count", String.valueOf(count("orders", x -> id.equals(v(x, "cust_id")))),
            "isVisited", visitedToday(id));
    }

    /** The dealers and farmers of a route, with today's visited counts. */
    private static Object viewStore(Req r) {
        String route = r.s("route");
        if (route.isEmpty() || byId("routes", route) == null) return fail("Please select a route");
        List<Object> items = new ArrayList<>();
        int visited = 0;
        for (Map<String, Object> c : where("customers", c -> route.equals(v(c, "route"))
                && ("dealer".equals(v(c, "type")) || "farmer".equals(v(c, "type"))))) {
            Map<String, Object> item = farmerItem(c);
            if (Boolean.TRUE.equals(item.get("isVisited"))) visited++;
            items.add(item);
        }
        Map<String, Object> out = list("result", items, "No dealer or farmer on this route");
        out.put("visited", String.valueOf(visited));
        out.put("unvisited", String.valueOf(items.size() - visited));
        return out;
    }

    private static final String[] DEALER_FIELDS = {
        "shop_name", "shop_name", "key_person", "key_person", "email", "email", "gst", "gst", "pan", "pan",
        "bank_details", "bank_details", "is_security_check", "is_security_check",
        "is_form_fill_up", "is_form_fill_up", "name", "name", "mobile", "mobile", "mobile_second", "mobile_second",
        "zip", "zip", "lat", "lat", "lng", "lng", "added_by", "added_by", "area", "area", "route", "route",
        "address", "address", "state", "state", "distCode", "dist_code", "country", "country", "tehsil", "tehsil",
        "division", "division", "district", "district", "firmId", "firm_id", "allottedArea", "allotted_area"};

    private static final String[] FARMER_FIELDS = {
        "name", "name", "mobile", "mobile", "district", "district", "city", "city", "village", "village",
        "total_farm", "total_farm", "main_crop_area", "main_crop", "other_crop_area", "other_crop",
        "main_crop", "main_crop", "other_crop", "other_crop", "water_supply", "water_supply",
        "main_crop_id", "main_crop_id", "other_crop_id", "other_crop_id",
        "organic_fertilizer", "organic_fertilizer", "other_info", "other_info", "notes", "notes",
        "area", "area", "route", "route", "state", "state", "added_by", "added_by", "lat", "lat", "lng", "lng",
        "zip", "zip", "address", "address"};

    private static final String[] SHOP_FIELDS = {
        "shop_name", "shop_name", "name", "name", "city", "city", "zip", "zip", "state", "state",
        "mobile", "mobile", "email", "email", "address", "address", "gst", "gst", "pan", "pan", "food", "food",
        "added_by", "added_by", "lat", "lat", "lng", "lng", "area", "area", "route", "route", "bit", "bit",
        "sel_distri", "dist_id"};

    private static Map<String, Object> sameMobile(String type, String mobile, String exceptId) {
        if (mobile.isEmpty()) return null;
        return first("customers", c -> type.equals(v(c, "type")) && mobile.equals(v(c, "mobile"))
            && !v(c, "id").equals(exceptId));
    }

    /** Dealer (isDealer=1), farmer (isDealer=0) or, without isDealer, a shop with its image. */
    private static Object addStore(Req r) {
        String isDealer = r.s("isDealer");
        String type = "1".equals(isDealer) ? "dealer" : "0".equals(isDealer) ? "farmer" : "shop";
        if (r.s("name").isEmpty()) return fail("Please enter the name");
        if ("dealer".equals(type) && r.s("shop_name").isEmpty()) return fail("Please enter the shop name");
        if ("shop".equals(type) && r.s("shop_name").isEmpty()) return fail("Please enter the shop name");
        if (r.s("mobile").isEmpty()) return fail("Please enter the mobile number");
        if (!r.s("route").isEmpty() && byId("routes", r.s("route")) == null) return fail("Unknown route");
        Map<String, Object> dup = sameMobile(type, r.s("mobile"), "");
        if (dup != null) {
            Map<String, Object> f = fail(("shop".equals(type) ? "Shop" : "dealer".equals(type) ? "Dealer" : "Farmer")
                + " already present with this mobile number");
            f.put("shop", partyShop(dup));
            f.put("area", areaName(v(dup, "area")));
            f.put("route", routeName(v(dup, "route")));
            return f;
        }
        Map<String, Object> row = m("type", type);
        copy(r, row, "dealer".equals(type) ? DEALER_FIELDS : "farmer".equals(type) ? FARMER_FIELDS : SHOP_FIELDS);
        String img = saveUpload(r.file("image"), "shop");
        row.put("image", img == null ? "" : img);
        row.putIfAbsent("target", "0");
        row.put("date", today());
        Map<String, Object> saved = insert("customers", row);
        Map<String, Object> out = ok(("shop".equals(type) ? "Shop" : "dealer".equals(type) ? "Dealer" : "Farmer") + " added successfully");
        out.put("id", v(saved, "id"));
        return out;
    }

    /** type 0 fetches the dealer/farmer, type 1 saves the edited fields. */
    private static Object editStore(Req r) {
        Map<String, Object> c = byId("customers", r.s("custid"));
        if (c == null) { Map<String, Object> f = fail("Customer not found"); f.put("result", List.of()); return f; }
        if (!"1".equals(r.s("type"))) {
            Map<String, Object> out = ok("Data found");
            out.put("result", List.of(farmerItem(c)));
            out.put("visited", visitedToday(v(c, "id")) ? "1" : "0");
            out.put("unvisited", visitedToday(v(c, "id")) ? "0" : "1");
            return out;
        }
        String type = "1".equals(r.s("isDealer")) ? "dealer" : "0".equals(r.s("isDealer")) ? "farmer" : v(c, "type");
        if (r.has("mobile") && sameMobile(type, r.s("mobile"), v(c, "id")) != null) {
            return fail("Another customer has this mobile number");
        }
        c.put("type", type);
        String addedBy = v(c, "added_by");
        copy(r, c, "dealer".equals(type) ? DEALER_FIELDS : FARMER_FIELDS);
        c.put("added_by", addedBy);
        return ok("Details updated successfully");
    }

    private static Object crops(Req r) {
        Map<String, Object> out = ok("Data found");
        out.put("list", pick("crops", "cropId", "id", "cropName", "name"));
        out.put("waterList", pick("water_sources", "w_id", "id", "w_name", "name", "is_active", "is_active"));
        return out;
    }

    // ---------------------------------------------------------------- distributors

    static Map<String, Object> disData(Map<String, Object> d) {
        String id = v(d, "id");
        return m("dis_id", id, "shop", v(d, "shop"), "owner", v(d, "owner"), "email", v(d, "email"),
            "mobile", v(d, "mobile"), "pan", v(d, "pan"), "gst", v(d, "gst"), "aadhar", v(d, "aadhar"),
            "lic1", v(d, "lic1"), "lic2", v(d, "lic2"), "lic3", v(d, "lic3"), "address", v(d, "address"),
            "city", v(d, "city"), "pin", v(d, "pin"), "latitude", v(d, "latitude"), "longitude", v(d, "longitude"),
            "state", v(d, "state"), "area", v(d, "area"), "route", v(d, "route"), "agreement", v(d, "agreement"),
            "picture", v(d, "picture"), "add_user", userName(v(d, "add_user")), "add_date", v(d, "add_date"),
            "isVisited", visitedToday(id),
            "visit_count", String.valueOf(count("visits", x -> id.equals(v(x, "cust_id")))),
            "order_count", String.valueOf(count("orders", x -> id.equals(v(x, "cust_id")))));
    }

    private static Object viewDistributors(Req r) {
        String route = r.s("route");
        Map<String, Object> rt = byId("routes", route);
        if (rt == null) return fail("Please select a route");
        List<Object> items = new ArrayList<>();
        int visited = 0;
        for (Map<String, Object> d : where("distributors", d -> route.equals(v(d, "route")))) {
            Map<String, Object> x = disData(d);
            if (Boolean.TRUE.equals(x.get("isVisited"))) visited++;
            items.add(x);
        }
        Map<String, Object> out = list("disData", items, "No distributor on this route");
        out.put("total", items.size());
        out.put("visited", visited);
        out.put("unvisited", items.size() - visited);
        out.put("route_type", v(rt, "type"));
        return out;
    }

    private static final String[] DIST_FIELDS = {
        "user", "add_user", "state", "state", "route", "route", "area", "area", "lat", "latitude",
        "lng", "longitude", "address", "address", "disName", "shop", "distributorName", "shop",
        "ownerName", "owner", "email", "email", "mobile", "mobile", "pan", "pan", "gst", "gst",
        "aadhar", "aadhar", "lic1", "lic1", "city", "city", "pin", "pin"};

    /** A new distributor; or (parts distCode … allottedArea only) the extra details form. */
    private static Object addDistributor(Req r) {
        if (!r.has("disName")) {
            Map<String, Object> row = m("date", today());
            copy(r, row, "distCode", "dist_code", "country", "country", "tehsil", "tehsil", "district", "district",
                "division", "division", "firmId", "firm_id", "allottedArea", "allotted_area");
            if (row.size() == 1) return fail("Nothing to save");
            insert("distributor_details", row);
            return ok("Details saved successfully");
        }
        if (r.s("disName").isEmpty()) return fail("Please enter the distributor name");
        if (r.s("mobile").isEmpty()) return fail("Please enter the mobile number");
        if (first("distributors", d -> r.s("mobile").equals(v(d, "mobile"))) != null) {
            return fail("Distributor already present with this mobile number");
        }
        Map<String, Object> row = m();
        copy(r, row, DIST_FIELDS);
        row.put("add_date", today());
        insert("distributors", row);
        return ok("Distributor added successfully");
    }

    private static Object updateDistributor(Req r) {
        Map<String, Object> d = byId("distributors", r.s("distId"));
        if (d == null) return fail("Distributor not found");
        copy(r, d, DIST_FIELDS);
        return ok("Distributor updated successfully");
    }

    // ---------------------------------------------------------------- prospects

    private static Object getProbs(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : where("prospects", p -> "open".equals(v(p, "status")))) {
            out.add(m("prob_id", v(p, "id"), "shop", v(p, "shop"), "owner", v(p, "owner"), "mobile", v(p, "mobile"),
                "email", v(p, "email"), "address", v(p, "address"), "lat", v(p, "lat"), "lng", v(p, "lng"),
                "user", userName(v(p, "user")), "date", v(p, "date"),
                "type", v(byId("prospect_types", v(p, "type")), "name")));
        }
        Collections.reverse(out);
        return list("prob_data", out, "No prospect found");
    }

    private static Object addProb(Req r) {
        if (r.s("shop").isEmpty() || r.s("owner").isEmpty()) return fail("Please enter shop and owner");
        if (byId("prospect_types", r.s("type")) == null) return fail("Please select a prospect type");
        if (user(r.s("user")) == null) return fail("Unknown user");
        Map<String, Object> row = m("status", "open", "date", today());
        copy(r, row, "shop", "shop", "owner", "owner", "mobile", "mobile", "email", "email", "lat", "lat",
            "lng", "lng", "type", "type", "user", "user", "address", "address");
        insert("prospects", row);
        return ok("Prospect added successfully");
    }

    private static Object changeProb(Req r) {
        Map<String, Object> p = byId("prospects", r.s("prob_id"));
        if (p == null) return fail("Prospect not found");
        if (!"open".equals(v(p, "status"))) return fail("Prospect already converted");
        p.put("status", "converted");
        p.put("converted_on", today());
        return ok("Prospect converted");
    }

    // ---------------------------------------------------------------- plots

    private static Object viewPlots(Req r) {
        String farmer = r.s("farmer_id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : where("plots", p -> farmer.equals(v(p, "farmer_id")))) {
            out.add(m("pm_id", v(p, "id"), "pm_name", v(p, "name"), "pm_total_acer", v(p, "total_acer"),
                "title", v(byId("water_sources", v(p, "water_id")), "name"), "userName", userName(v(p, "user_id")),
                "lat", v(p, "lat"), "lng", v(p, "lng"), "address", v(p, "address")));
        }
        return list("result", out, "No plot found");
    }

    private static Object viewPlotCrops(Req r) {
        String plot = r.s("plot_id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : where("plot_crops", c -> plot.equals(v(c, "plot_id")))) {
            out.add(m("crop_type", v(c, "crop_type"), "crop_Name", v(c, "crop_name"), "crop_acers", v(c, "acers"),
                "crop_id", v(c, "crop_id")));
        }
        return list("result", out, "No crop found");
    }

    private static Object addPlot(Req r) {
        Map<String, Object> farmer = byId("customers", r.s("farmer_id"));
        if (farmer == null) return fail("Farmer not found");
        if (r.s("plot_name").isEmpty()) return fail("Please enter the plot name");
        List<Map<String, String>> crops = new ArrayList<>();
        if (!r.s("crops").isEmpty()) {
            JsonElement el;
            try { el = parseJson(r.s("crops")); } catch (RuntimeException e) { return fail("Bad crop list"); }
            if (el == null || !el.isJsonArray()) return fail("Bad crop list");
            for (JsonElement x : (JsonArray) el) {
                if (!x.isJsonObject()) continue;
                JsonObject o = x.getAsJsonObject();
                crops.add(Map.of("crop_type_id", str(o, "cropTypeId"), "crop_type", str(o, "cropTypeName"),
                    "crop_id", str(o, "cropId"), "crop_name", str(o, "cropName"), "acers", str(o, "cropAcers")));
            }
        }
        Map<String, Object> plot = insert("plots", m("farmer_id", r.s("farmer_id"), "user_id", r.s("user_id"),
            "name", r.s("plot_name"), "total_acer", r.s("total_acer"), "water_id", r.s("water_id"),
            "lat", r.s("lat"), "lng", r.s("lng"), "address", r.s("address"), "date", today()));
        for (Map<String, String> c : crops) {
            Map<String, Object> row = m("plot_id", v(plot, "id"));
            row.putAll(c);
            insert("plot_crops", row);
        }
        return ok("Plot added successfully");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Object farmerPlots(Req r) {
        String farmer = r.s("farmer_id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : where("plots", p -> farmer.equals(v(p, "farmer_id")))) {
            out.add(m("plot_id", v(p, "id"), "plot_name", v(p, "name")));
        }
        return list("result", out, "No plot found");
    }

    // ---------------------------------------------------------------- shops

    private static boolean given(String s) { return !s.isEmpty() && !"null".equals(s) && !"0".equals(s); }

    /** The shops of a route (or area), narrowed to a bit when one is given, with visited counts. */
    private static Object routeShops(Req r) {
        String area = r.s("area"), route = r.s("route"), bit = r.s("bit");
        if (!given(route) && !given(area)) return fail("Please select area and route");
        List<Object> items = new ArrayList<>();
        int visited = 0;
        for (Map<String, Object> c : where("customers", c -> "shop".equals(v(c, "type"))
                && (given(route) ? route.equals(v(c, "route")) : area.equals(v(c, "area")))
                && (!given(bit) || bit.equals(v(c, "bit"))))) {
            Map<String, Object> x = customerResult(c);
            if (Boolean.TRUE.equals(x.get("isVisited"))) visited++;
            items.add(x);
        }
        Map<String, Object> out = list("result", items, "No shop found");
        out.put("total", String.valueOf(items.size()));
        out.put("visited", String.valueOf(visited));
        out.put("unvisited", String.valueOf(items.size() - visited));
        String type = v(byId("routes", route), "type");
        out.put("route_type", type.isEmpty() ? "Rural" : type);
        return out;
    }

    private static Object shopData(Req r) {
        Map<String, Object> c = byId("customers", r.s("shop_id"));
        if (c == null) { Map<String, Object> f = fail("Shop not found"); f.put("result", List.of()); return f; }
        Map<String, Object> out = ok("Data found");
        out.put("result", List.of(m("shop_id", v(c, "id"), "shop_name", v(c, "name"), "shop_shop_name", partyShop(c),
            "shop_mobile", v(c, "mobile"), "shop_city", v(c, "city"), "shop_zip", v(c, "zip"),
            "shop_state", v(c, "state"), "shop_email", v(c, "email"), "shop_address", v(c, "address"),
            "shop_pan_no", v(c, "pan"), "shop_gst_no", v(c, "gst"), "shop_lat", v(c, "lat"), "shop_lng", v(c, "lng"),
            "shop_img_src", v(c, "image"), "shop_food_lic", v(c, "food"), "shop_dist_id", v(c, "dist_id"),
            "shop_area_code", v(c, "area"), "shop_route_code", v(c, "route"),
            "shop_area", areaName(v(c, "area")), "shop_route", routeName(v(c, "route")))));
        return out;
    }

    private static Object updateStore(Req r) {
        Map<String, Object> c = byId("customers", r.s("shop_id"));
        if (c == null) return fail("Shop not found");
        if (r.has("mobile") && sameMobile(v(c, "type"), r.s("mobile"), v(c, "id")) != null) {
            return fail("Another shop has this mobile number");
        }
        String addedBy = v(c, "added_by");
        copy(r, c, SHOP_FIELDS);
        c.put("added_by", addedBy);
        String img = saveUpload(r.file("image"), "shop");
        if (img != null) c.put("image", img);
        return ok("Shop updated successfully");
    }

    private static Object bits(Req r) {
        String route = r.s("route_id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : where("bits", b -> route.equals(v(b, "route_id")))) {
            out.add(m("bit_id", v(b, "id"), "bit_name", v(b, "name"), "route_id", v(b, "route_id")));
        }
        return list("result", out, "No bit on this route");
    }

    /** Every customer, as the merchandise form picks them: [customerId, customerName]. */
    private static Object shops(Req r) {
        String userId = r.s("user");
        if (user(userId) == null) return fail("Unknown user");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : table("customers")) {
            String shop = partyShop(c), name = v(c, "name");
            out.add(m("customerId", v(c, "id"),
                "customerName", shop.equals(name) || name.isEmpty() ? shop : shop + " (" + name + ")"));
        }
        return list("result", out, "No shop found");
    }

    // ---------------------------------------------------------------- visits

    /** VisitResult rows, newest first; a photo as its URL, which the app loads as given. */
    static Map<String, Object> visitList(List<Map<String, Object>> visits) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : visits) {
            Map<String, Object> p = party(v(x, "cust_id"), v(x, "cust_kind").equals("distributor") ? "3" : "");
            out.add(m("visit_id", v(x, "id"), "user_name", userName(v(x, "user_id")), "comment", v(x, "comment"),
                "shop_name", partyShop(p), "custName", partyOwner(p), "cust_name", partyOwner(p),
                "phone_number", v(p, "mobile"), "visit_date", v(x, "date") + " " + v(x, "time"),
                "next_date", v(x, "next_date"), "lat", v(x, "lat"), "lng", v(x, "lng"), "address", v(x, "address"),
                "isOrder", "1".equals(v(x, "is_order")), "cust_lat", partyLat(p), "cust_lng", partyLng(p),
                "image", v(x, "image").isEmpty() ? "" : uploadsUrl() + v(x, "image"), "isDealer", isDealerCode(p), "order_id", v(x, "order_id")));
        }
        Collections.reverse(out);
        return list("result", out, "No visit found");
    }

    static Map<String, Object> recordVisit(String userId, String custId, String kind, Map<String, Object> extra) {
        Map<String, Object> row = m("user_id", userId, "cust_id", custId, "cust_kind", kind, "lat", "", "lng", "",
            "address", "", "next_date", "", "comment", "", "image", "", "plot_id", "", "is_order", "0",
            "order_id", "", "offline", "0", "date", today(), "time", now());
        row.putAll(extra);
        return insert("visits", row);
    }

    private static Object addVisit(Req r, Upload image) {
        if (user(r.s("user_id")) == null) return fail("Unknown user");
        Map<String, Object> p = party(r.s("cust_id"), "");
        if (p == null) return fail("Customer not found");
        if (r.s("comment").isEmpty()) return fail("Please enter a comment");
        String img = saveUpload(image, "visit");
        recordVisit(r.s("user_id"), r.s("cust_id"), isDistributor(p) ? "distributor" : "customer",
            m("lat", r.s("lat"), "lng", r.s("lng"), "address", r.s("address"), "next_date", r.s("next_visit"),
                "comment", r.s("comment"), "image", img == null ? "" : img, "plot_id", r.s("plot_id")));
        return ok("Visit added successfully");
    }
}
