/*
 * Receives analytics hits from page script as JSON strings and logs them as Firebase Analytics
 * events. GA_DATA parses the string and copies every dimension and metric key. After that loop it
 * sets dimension1 from FunctionCall.ga3_cid[0], so this value replaces any dimension1 the page
 * sent. It then picks a branch by the type field: screen, ecommerce or anything else. For
 * ecommerce it passes the same bundle to buildEcommerceBundle, which adds currency, transaction
 * and product fields and leaves the event name in the action field that GA_DATA reads right after;
 * toList, toMap and convertValue turn nested product JSON into plain lists and maps for that step.
 */
package com.prinenia.ezmobile.analytics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsBridge {

    /**
     * Event name for ecommerce hits, set by buildEcommerceBundle for each hit. It stays empty when
     * the EcommerceStep is missing or matches nothing, and such a hit is not logged.
     */
    String action = new String();

    /**
     * JSON 배열을 List 로 변환 (중첩 값도 변환)
     */
    public static List toList(JSONArray array) throws JSONException {
        // If reading fails, it logs the error and returns null instead of throwing, so a caller
        // gets either a full list or null; an empty array gives an empty list.
        try {
            List list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                Object value = array.get(i);
                // Each element passes through convertValue, so nested objects become maps, nested
                // arrays become lists and JSON null becomes Java null.
                list.add(convertValue(value));
            }
            return list;
        } catch (Exception e) {
            Log.e("GAv4_ConvertJsonArray", e.getMessage());
        }
        return null;
    }

    /**
     * Builds a HashMap, so later iteration over its keys follows hash order rather than JSON
     * order; it returns null after logging if reading fails.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            Iterator keys = object.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object value = object.get(key);
                map.put(key, convertValue(value));
            }
            return map;
        } catch (Exception e) {
            Log.e("GAv4_ConvertJsonObject", e.getMessage());
        }
        return null;
    }

    private static Object convertValue(Object value) throws JSONException {
        try {
            // JSONObject.NULL is the sentinel for an explicit JSON null; mapping it to null lets
            // the product loop test values with == null.
            if (value == JSONObject.NULL) {
                return null;
            }

            if (value instanceof JSONObject) {
                return toMap((JSONObject) value);
            }

            if (value instanceof JSONArray) {
                return toList((JSONArray) value);
            }

            // Strings, numbers and booleans are passed through unchanged, so a product price may
            // arrive here as an Integer or a Double.
            return value;
        } catch (Exception e) {
            Log.e("GAv4_ConvertObjectData", e.getMessage());
        }
        return null;
    }

    /**
     * 구글 애널리틱스 Bridge
     */
    @JavascriptInterface
    public void GA_DATA(String gaData) {
        // Any exception, such as malformed JSON or a non-numeric metric, ends the call at the
        // catch below and is logged at info level; since logEvent comes last, nothing is logged
        // for that hit.
        try {
            Bundle data = new Bundle();
            JSONObject json = null;
            json = new JSONObject(gaData);

            // Defaults to empty, so a payload without type falls to the generic event branch at
            // the end.
            String type = "";

            // 애널리틱스 data type 추출
            if (json.has("type")) {
                type = json.getString("type");
            }

            // Keys are matched by substring, so both "dimension3" and a key like "pagedimension"
            // are copied under their own names as strings.
            Iterator crunchifyIterator = json.keys();

            while (crunchifyIterator.hasNext()) {
                String key = String.valueOf(crunchifyIterator.next());

                // dimension -> string
                if (key.contains("dimension")) {
                    if (json.get(key) == null) {
                        data.putString(key, null);
                    } else {
                        data.putString(key, json.getString(key));
                    }
                }

                // metric -> int
                if (key.contains("metric")) {
                    // Example: {"metric2":"5"} stores int 5 under metric2, a JSON null stores a
                    // null string, and a value like "2.5" makes parseInt throw, which aborts the
                    // whole hit.
                    if (json.isNull(key)) {
                        data.putString(key, null);
                    } else {
                        data.putInt(key, Integer.parseInt(json.getString(key)));
                    }
                }
            }

            // 디바이스 cid
            data.putString("dimension1", FunctionCall.ga3_cid[0]);

            // 논인터렉션
            if (json.has("nonInteraction")) {
                // Only the key's presence is checked, so any value, even false, stores the string
                // "true".
                data.putString("nonInteraction", "true");
            }

            // 사용자 ID
            if (json.has("userId")) {
                data.putString("userId", json.getString("userId"));
            }

            // A screen hit without a title logs nothing.
            if (type.equals("screen")) {
                // 스크린트래킹
                if (json.has("title")) {
                    data.putString("screen_name", json.getString("title"));
                    FunctionCall.mFirebaseAnalytics.logEvent("screenview", data);
                }
            } else if (type.equals("ecommerce")) {
                // 엔터티 트래킹
                data = buildEcommerceBundle(data, json);
                // buildEcommerceBundle has already filled this bundle and set action for this hit;
                // the page fields below are added on top before logging.
                if (json.has("title")) {
                    data.putString("screen_name",
                            json.getString("title"));// 페이지명
                }
                if (json.has("category")) {
                    data.putString("category",
                            json.getString("category"));// 카테고리
                }
                if (json.has("action")) {
                    data.putString("action",
                            json.getString("action"));// 액션
                }

                if (json.has("label")) {
                    data.putString("label",
                            json.getString("label"));// 라벨명
                }
              // When no EcommerceStep matched, action is empty and the built bundle is discarded
              // without logging.
              if (!action.isEmpty()) {
                  FunctionCall.mFirebaseAnalytics.logEvent(action, data);
              }
            } else {
                // 이벤트 트래킹
                if (json.has("title")) {
                    data.putString("screen_name",
                            json.getString("title"));// 페이지명
                }
                if (json.has("category")) {
                    data.putString("category",
                            json.getString("category"));// 카테고리
                }
                if (json.has("action")) {
                    data.putString("action", json.getString("action"));// 액션
                }
                if (json.has("label")) {
                    data.putString("label", json.getString("label"));// 라벨명
                }
              // Every type other than screen or ecommerce, including a missing type, is logged
              // under the fixed name "event".
              FunctionCall.mFirebaseAnalytics.logEvent("event", data);
            }
        } catch (Exception e) {
            Log.i("GAv4_Bridge_Data", e.getMessage());
        }
    }

    /**
     * Changes the passed bundle in place, returns that same bundle, and sets action as a side
     * effect. Each section has its own try, so a failure in one, such as unparsable revenue, still
     * lets the step and product sections run.
     */
    @SuppressLint("LongLogTag")
    Bundle buildEcommerceBundle(Bundle bundle, JSONObject rawJson) {
        String CurrencyCode = new String();

        // common
        try {
            if (rawJson.has("currencyCode")) {
                CurrencyCode = rawJson.getString("currencyCode");
                bundle.putString("currency", CurrencyCode);// 화폐 현지화
            }

            // This check runs after the top-level one, so a transaction currencyCode wins when
            // both are present: top-level "USD" with transaction "KRW" leaves currency as "KRW".
            if (rawJson.has("transaction")) {
                JSONObject transactionJson = rawJson.getJSONObject("transaction");
                if (transactionJson.has("currencyCode")) {
                    CurrencyCode = transactionJson.getString("currencyCode");
                    bundle.putString("currency", CurrencyCode);// 화폐 현지화
                }
            }
        } catch (Exception e) {
            Log.i("GAv4_Bridge_currencycode", e.getMessage());
        }

        // transation
        try {
            if (rawJson.has("transaction")) {
                JSONObject transactionJson = rawJson.getJSONObject("transaction");
                Iterator crunchifyIterator = transactionJson.keys();
                while (crunchifyIterator.hasNext()) {
                    String key = (String) crunchifyIterator.next();
                    // The checks are independent ifs on substrings, so one key can fill several
                    // fields: "coupon_id" sets both transaction_id and coupon.
                    if (key.contains("id")) {
                        bundle.putString("transaction_id",
                                transactionJson.get(key).toString());// 트렌젝션 id
                    }
                    if (key.contains("affiliation")) {
                        bundle.putString("affiliation",
                                transactionJson.get(key).toString());// 트렌젝션 제휴사명
                    }
                    // Revenue is stored as a double under "value". A non-numeric value throws,
                    // which stops the remaining transaction keys but not the later sections.
                    if (key.contains("revenue")) {
                        bundle.putDouble("value",
                                Double.parseDouble(transactionJson.get(key).toString()));// 트렌젝션 총 수익 총 매출
                    }
                    if (key.contains("tax")) {
                        bundle.putDouble("tax",
                                Double.parseDouble(transactionJson.get(key).toString()));// 트렌젝션 세금
                    }
                    if (key.contains("shipping")) {
                        bundle.putDouble("shipping",
                                Double.parseDouble(transactionJson.get(key).toString()));// 트렌젝션 배송비
                    }
                    if (key.contains("coupon")) {
                        bundle.putString("coupon", transactionJson.get(key).toString());// 트렌젝션 쿠폰명
                    }
                    if (key.contains("option")) {
                        bundle.putString("checkout_option",
                                transactionJson.get(key).toString());// 구매 옵션
                    }
                    if (key.contains("list")) {
                        bundle.putString("item_list",
                                transactionJson.get(key).toString());// 상품 리스트명
                    }
                }
            }
        } catch (Exception e) {
            Log.i("GAv4_Bridge_trandsaction", e.getMessage());
        }

        // ecommerce
        action = "";
        // 상품 노출
        String impressions = "view_search_results";
        try {
            // The steps are checked in order and each match overwrites action, so the last match
            // wins. For example, "checkout_purchase" ends as ecommerce_purchase. A missing
            // EcommerceStep throws, is logged, and leaves action empty.
            if (rawJson.getString("EcommerceStep").contains("impressions")) {
                // 상품 노출
                action = impressions;
            }
        } catch (Exception e) {
            Log.i("GAv4_Bridge_impressions", e.getMessage());
        }

        // 상품 클릭
        String click = "select_content";
        try {
            // Each step check reads EcommerceStep again and calls contains on it: "product_click"
            // sets select_content unless a later check also matches.
            if (rawJson.getString("EcommerceStep").contains("click")) {
                // 상품 클릭
                action = click;
            }
        } catch (Exception e) {
            Log.i("GAv4_Bridge_click", e.getMessage());
        }

        // 상품 상세
        String detail = "view_item";
        try {
            if (rawJson.getString("EcommerceStep").contains("detail")) {
                // 상품 상세
                action = detail;
            }
        } catch (Exception e) {
            Log.i("GAv4_Bridge_detail", e.getMessage());
        }

        // 상품 장바구니 추가
        String add = "add_to_cart";
        try {
            if (rawJson.getString("EcommerceStep").contains("add")) {
                // 상품 장바구니 추가
                action = add;
            }
        } catch (Exception e) {
            Log.i("GAv4_Bridge_add", e.getMessage());
        }

        // 상품 장바구니 삭제
        String remove = "remove_from_cart";
        try {
            if (rawJson.getString("EcommerceStep").contains("remove")) {
                // 상품 장바구니 삭제
                action = remove;
            }
        } catch (Exception e) {
            Log.i("GAv4_Bridge_remove", e.getMessage());
        }

        String checkout = "checkout_progress";
        // 구매 시작 코드 체크 아웃 1
        String checkout1 = "begin_checkout";
        try {
            // Checkout needs both a transaction object and its step. Without a step, action keeps
            // whatever an earlier check set, or stays empty.
            if (rawJson.getString("EcommerceStep").contains("checkout")) {
                if (rawJson.has("transaction")) {
                    JSONObject transactionJson = rawJson.getJSONObject("transaction");
                    if (transactionJson.has("step")) {
                        int step = transactionJson.getInt("step");
                        // Step 1 gives begin_checkout and any other step, for example 3, gives
                        // checkout_progress; both store the step as a long under checkout_step.
                        if (step == 1) {
                            // 상품 구매 시작
                            action = checkout1;
                            bundle.putLong("checkout_step", step);// 구매 스탭
                        } else {
                            // 상품 체크아웃
                            action = checkout;
                            bundle.putLong("checkout_step", step);// 구매 스탭
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.i("GAv4_Bridge_checkout", e.getMessage());
        }

        // 상품 구매
        String purchase = "ecommerce_purchase";
        try {
            if (rawJson.getString("EcommerceStep").contains("purchase")) {
                // 상품 구매
                action = purchase;
            }
        } catch (Exception e) {
            Log.i("GAv4_Bridge_purchase", e.getMessage());
        }

        // 상품 환불
        String refund = "purchase_refund";
        try {
            // As the last check, refund beats every earlier match: "purchase_refund" ends as
            // purchase_refund, not ecommerce_purchase.
            if (rawJson.getString("EcommerceStep").contains("refund")) {
                // 상품 환불
                action = refund;
            }
        } catch (Exception e) {
            Log.i("GAv4_Bridge_refund", e.getMessage());
        }

        // Products
        if (rawJson.has("Products")) {
            try {
                JSONArray jsonarray = rawJson.getJSONArray("Products");
                List parsedList = toList(jsonarray);

                ArrayList<Bundle> productList = new ArrayList<>();

                for (int i = 0; i < parsedList.size(); i++) {
                    // The cast relies on toMap building a HashMap. A Products element that is not
                    // an object throws ClassCastException, which the catch below logs, and then no
                    // items are stored at all.
                    HashMap maps = (HashMap) parsedList.get(i);
                    Bundle productBundle;
                    productBundle = new Bundle();
                    Iterator crunchifyIterator2;
                    crunchifyIterator2 = maps.keySet().iterator();

                    while (crunchifyIterator2.hasNext()) {
                        // 커스텀차원 처리
                        String dimension_string = "dimension";
                        String metric_string = "metric";
                        String key = (String) crunchifyIterator2.next();
                        // The else-if chain maps each key to the first field whose word it
                        // contains, so order matters: "category_id" becomes item_id, and
                        // "brand_name" becomes item_name.
                        if (key.contains("id")) {
                            productBundle.putString("item_id",
                                    maps.get(key).toString());// 상품ID
                        } else if (key.contains("name")) {
                            productBundle.putString("item_name",
                                    maps.get(key).toString());// 상품명
                        } else if (key.contains("brand")) {
                            productBundle.putString("item_brand",
                                    maps.get(key).toString());// 브랜드명
                        } else if (key.contains("category")) {
                            productBundle.putString("item_category",
                                    maps.get(key).toString());// 상품 카테고리명
                        } else if (key.contains("price")) {
                            productBundle.putDouble("price",
                                    Double.parseDouble(maps.get(key).toString()));// 상품 판매가격
                        } else if (key.contains("quantity")) {
                            // Quantity must be a whole number; a value such as 1.5 fails
                            // Long.parseLong and abandons the whole product list.
                            productBundle.putLong("quantity",
                                    Long.parseLong(maps.get(key).toString()));// 상품 구매수량
                        } else if (key.contains("variant")) {
                            productBundle.putString("item_variant",
                                    maps.get(key).toString());// 상품옵션
                        } else if (key.contains("coupon")) {
                            productBundle.putString("coupon",
                                    maps.get(key).toString());// 쿠폰명
                        } else if (key.contains("position")) {
                            // The value is turned to text and then parsed, so both 2 and "2" store
                            // index 2 as a long.
                            productBundle.putLong("index",
                                    Integer.parseInt(maps.get(key)+""));// 상품위치
                        } else if (key.contains("dimension")) {
                            // All non-digits are stripped, so "dimension12" stays dimension12 and
                            // "dimension_05" becomes dimension5; a key with no digits throws and
                            // abandons the product list.
                            int currentIndex = Integer.parseInt(key.replaceAll("[^0-9]", ""));
                            if (maps.get(key) == null) {
                                productBundle.putString(dimension_string + Integer.toString(currentIndex), null);
                            } else {
                                productBundle.putString(dimension_string + Integer.toString(currentIndex), maps.get(key).toString());
                            }
                        } else if (key.contains("metric")) {
                            int currentIndex = Integer.parseInt(key.replaceAll("[^0-9]", ""));
                            if (maps.get(key) == null) {
                                productBundle.putString(metric_string + Integer.toString(currentIndex), null);
                            } else {
                                // Product metrics are stored as strings, unlike the top-level
                                // metrics that GA_DATA stores as ints.
                                String tkey = maps.get(key) + "";
                                productBundle.putString(metric_string + Integer.toString(currentIndex), tkey);
                            }
                        }
                    }

                    productList.add(productBundle);
                }
                // The JSONArray's text form is stored as given, alongside the parsed items.
                bundle.putString("items_update", jsonarray + "");
                bundle.putParcelableArrayList("items", productList);// product

            } catch (Exception e) {
                Log.i("GAv4_Bridge_Products", e.getMessage());
            }
        }
        return bundle;
    }
}
