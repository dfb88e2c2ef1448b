// Test/start stand-in for the app's PHP server (backend stand-in), not part of the app.
// Endpoints of ENDPOINTS.md "Expenses, payments, merchandise, brochures".
package backend;

import static backend.Backend.*;
import static backend.CustomerHandlers.*;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ExpenseHandlers {
    private ExpenseHandlers() {}

    static void register(Map<String, Handler> h) {
        h.put("expenses.php", ExpenseHandlers::dailyExpenses);
        h.put("write_expense.php", ExpenseHandlers::writeExpense);
        h.put("delete_expense.php", ExpenseHandlers::deleteExpenseByDate);
        h.put("expense/expenses_type.php", r -> list("result", pick("expense_types", "stateId", "id", "stateName", "name"), "No expense type"));
        h.put("expense/mode_trans_list.php", r -> list("result", pick("transport_modes", "id", "id", "name", "name"), "No mode of transport"));
        h.put("expense/expenses.php", ExpenseHandlers::otherExpenses);
        h.put("expense/save_expenses.php", ExpenseHandlers::saveExpense);
        h.put("expense/update_expenses.php", ExpenseHandlers::updateExpense);
        h.put("expense/delete_expense.php", ExpenseHandlers::deleteExpense);
        h.put("payment/payment_type.php", r -> list("result", pick("payment_types", "id", "id", "name", "name"), "No payment type"));
        h.put("payment/add_payment.php", ExpenseHandlers::addPayment);
        h.put("payment/payments.php", ExpenseHandlers::payments);
        h.put("merchandise/merchandising.php", r -> list("result", pick("merchandise", "mer_id", "id", "mer_name", "name", "mer_price", "price"), "No merchandise item"));
        h.put("merchandise/add_merchandise.php", ExpenseHandlers::addMerchandise);
        h.put("merchandise/merch_expense.php", ExpenseHandlers::merchandiseGiven);
        h.put("brochures.php", ExpenseHandlers::brochures);
    }

    private static boolean sameDay(String a, String b) {
        LocalDate x = parseDate(a), y = parseDate(b);
        return x != null ? x.equals(y) : a.equals(b);
    }

    // ---------------------------------------------------------------- daily allowance (fa, da, oa)

    private static Object dailyExpenses(Req r) {
        String userId = r.s("user_id");
        if (user(userId) == null) return fail("Unknown user");
        List<Map<String, Object>> rows = where("daily_expenses", e -> userId.equals(v(e, "user_id")));
        rows.sort((a, b) -> {
            LocalDate x = parseDate(v(a, "date")), y = parseDate(v(b, "date"));
            return x == null || y == null ? 0 : y.compareTo(x);
        });
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : rows) {
            out.add(m("id", v(e, "id"), "date", v(e, "date"), "fa", v(e, "fa"), "da", v(e, "da"), "oa", v(e, "oa"),
                "total", numText(num(v(e, "fa")) + num(v(e, "da")) + num(v(e, "oa")))));
        }
        return list("result", out, "No expense found");
    }

    /** One row per user and day: writing a day again replaces its amounts. */
    private static Object writeExpense(Req r) {
        String userId = r.s("user_id"), date = r.s("date");
        if (user(userId) == null) return fail("Unknown user");
        if (parseDate(date) == null) return fail("Please select a date");
        for (String k : new String[] {"fa", "da", "oa"}) {
            if (!r.s(k).isEmpty() && !r.s(k).matches("\\d+(\\.\\d+)?")) return fail("Amounts must be numbers");
        }
        Map<String, Object> e = first("daily_expenses", x -> userId.equals(v(x, "user_id")) && sameDay(v(x, "date"), date));
        String msg = e == null ? "Expense added successfully" : "Expense updated successfully";
        if (e == null) e = insert("daily_expenses", m("user_id", userId, "date", date));
        e.put("fa", r.s("fa").isEmpty() ? "0" : r.s("fa"));
        e.put("da", r.s("da").isEmpty() ? "0" : r.s("da"));
        e.put("oa", r.s("oa").isEmpty() ? "0" : r.s("oa"));
        return ok(msg);
    }

    private static Object deleteExpenseByDate(Req r) {
        String userId = r.s("user_id"), date = r.s("date");
        List<Map<String, Object>> rows = where("daily_expenses", x -> userId.equals(v(x, "user_id")) && sameDay(v(x, "date"), date));
        if (rows.isEmpty()) return fail("No expense found for " + date);
        table("daily_expenses").removeAll(rows);
        return ok("Expense deleted successfully");
    }

    // ---------------------------------------------------------------- other expenses (typed, with bill)

    private static Object otherExpenses(Req r) {
        String userId = r.s("user_id");
        if (user(userId) == null) return fail("Unknown user");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : where("expenses", e -> userId.equals(v(e, "user_id")))) {
            out.add(m("spe_id", v(e, "id"), "user_id", userId, "user_name", userName(userId),
                "allow_name", v(byId("expense_types", v(e, "type")), "name"), "allow_type", v(e, "type"),
                "allow_amt", v(e, "amount"), "allow_date", v(e, "date"), "image", v(e, "image"),
                "distance", v(e, "distance"), "mode", v(byId("transport_modes", v(e, "mode")), "name")));
        }
        Collections.reverse(out);
        return list("result", out, "No expense found");
    }

    private static String checkExpense(String userId, String date, String amount, String type) {
        if (user(userId) == null) return "Unknown user";
        if (parseDate(date) == null) return "Please select a date";
        if (!amount.matches("\\d+(\\.\\d+)?")) return "Please enter the amount";
        if (byId("expense_types", type) == null) return "Please select the expense type";
        return null;
    }

    private static Object saveExpense(Req r) {
        String err = checkExpense(r.s("user_id"), r.s("date"), r.s("expense"), r.s("type"));
        if (err != null) return fail(err);
        String img = saveUpload(r.file("image"), "expense");
        insert("expenses", m("user_id", r.s("user_id"), "date", r.s("date"), "amount", r.s("expense"), "type", r.s("type"),
            "distance", r.s("distance"), "mode", r.s("mode_trans"), "image", img == null ? "" : img));
        return ok("Expense saved successfully");
    }

    private static Object updateExpense(Req r) {
        Map<String, Object> e = byId("expenses", r.s("spe_id"));
        if (e == null || !r.s("user_id").equals(v(e, "user_id"))) return fail("Expense not found");
        String err = checkExpense(r.s("user_id"), r.s("date"), r.s("expense"), r.s("type"));
        if (err != null) return fail(err);
        e.put("date", r.s("date"));
        e.put("amount", r.s("expense"));
        e.put("type", r.s("type"));
        return ok("Expense updated successfully");
    }

    private static Object deleteExpense(Req r) {
        Map<String, Object> e = byId("expenses", r.s("expense_id"));
        if (e == null || !r.s("user_id").equals(v(e, "user_id"))) return fail("Expense not found");
        table("expenses").remove(e);
        Map<String, Object> out = ok("Expense deleted successfully");
        out.put("result", List.of());
        return out;
    }

    // ---------------------------------------------------------------- payments

    private static Object addPayment(Req r) {
        if (user(r.s("user_id")) == null) return fail("Unknown user");
        Map<String, Object> p = party(r.s("cust_id"), r.s("is_dist"));
        if (p == null) return fail("Customer not found");
        if (!r.s("amount").matches("\\d+(\\.\\d+)?") || num(r.s("amount")) <= 0) return fail("Please enter the amount");
        if (byId("payment_types", r.s("type")) == null) return fail("Please select the payment type");
        if (parseDate(r.s("date")) == null) return fail("Please select a date");
        String img = saveUpload(r.file("image"), "payment");
        insert("payments", m("user_id", r.s("user_id"), "cust_id", r.s("cust_id"),
            "cust_kind", isDistributor(p) ? "distributor" : "customer", "amount", r.s("amount"), "type", r.s("type"),
            "date", r.s("date"), "note", r.s("note"), "lat", r.s("lat"), "lng", r.s("lng"),
            "image", img == null ? "" : img, "status", "0", "added_on", today()));
        return ok("Payment added successfully");
    }

    /** ASM and SH see their team's payments, SO and FA their own. */
    private static Object payments(Req r) {
        if (user(r.s("user_id")) == null) return fail("Unknown user");
        Set<String> scope = "ASM".equals(r.s("event")) || "SH".equals(r.s("event")) ? scope(r.s("user_id")) : Set.of(r.s("user_id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : where("payments", x -> scope.contains(v(x, "user_id")))) {
            Map<String, Object> p = party(v(x, "cust_id"), "distributor".equals(v(x, "cust_kind")) ? "3" : "");
            out.add(m("pay_id", v(x, "id"), "pay_owner", partyOwner(p), "pay_shop", partyShop(p),
                "pay_type", v(byId("payment_types", v(x, "type")), "name"), "pay_amount", v(x, "amount"),
                "pay_note", v(x, "note"), "pay_date", v(x, "date"), "pay_status", v(x, "status"),
                "pay_image", v(x, "image").isEmpty() ? "" : uploadsUrl() + v(x, "image"), "user_name", userName(v(x, "user_id"))));
        }
        Collections.reverse(out);
        return list("result", out, "No payment found");
    }

    // ---------------------------------------------------------------- merchandise, brochures

    private static Object addMerchandise(Req r) {
        if (user(r.s("user_id")) == null) return fail("Unknown user");
        if (party(r.s("cust_id"), "") == null) return fail("Please select a shop");
        if (byId("merchandise", r.s("mer_id")) == null) return fail("Please select a merchandise item");
        if (!r.s("quantity").matches("\\d+") || num(r.s("quantity")) <= 0) return fail("Please enter the quantity");
        String img = saveUpload(r.file("image"), "merchandise");
        insert("merchandise_given", m("user_id", r.s("user_id"), "cust_id", r.s("cust_id"), "mer_id", r.s("mer_id"),
            "quantity", r.s("quantity"), "date", r.s("date").isEmpty() ? today() : r.s("date"),
            "image", img == null ? "" : img, "added_on", today()));
        return ok("Merchandise added successfully");
    }

    private static Object merchandiseGiven(Req r) {
        if (user(r.s("user_id")) == null) return fail("Unknown user");
        Set<String> scope = scope(r.s("user_id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : where("merchandise_given", x -> scope.contains(v(x, "user_id")))) {
            Map<String, Object> item = byId("merchandise", v(x, "mer_id"));
            out.add(m("id", v(x, "id"), "march_name", v(item, "name"), "shop_name", partyShop(party(v(x, "cust_id"), "")),
                "quantity", v(x, "quantity"), "price", numText(num(v(x, "quantity")) * num(v(item, "price"))),
                "added_by", userName(v(x, "user_id")), "date", v(x, "date"), "image", v(x, "image")));
        }
        Collections.reverse(out);
        return list("result", out, "No merchandise found");
    }

    private static Object brochures(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : table("brochures")) {
            out.add(m("id", v(b, "id"), "note", v(b, "note"), "file", uploadsUrl() + v(b, "file")));
        }
        return list("brochures", out, "No brochure found");
    }
}
