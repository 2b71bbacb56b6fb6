/*
 * Unpacks a full product listing reply into a ProductRepository for the owning ProductService,
 * including the filter menus. handleResponse reads and parses the body, lets the owner set the
 * status, and on success reads the four data arrays in turn. Any array that is missing or empty is
 * skipped without stopping the rest. Every parsed entry is appended to the repository's lists, so
 * entries from earlier calls on the same repository stay in place.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.Attributes;
import com.elroza.model.Brand;
import com.elroza.model.BrandGroup;
import com.elroza.model.ClassifyItem;
import com.elroza.model.KeyValue;
import com.elroza.model.Menu;
import com.elroza.model.ProductSpec;
import com.elroza.model.result.ProductRepository;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses list, brand and classify exactly as ShareProductCallback does, plus a fourth array,
 * screening, into menus. The owner is ProductService rather than ShareService.
 */
class ShareProductFullCallback implements ResponseHandler {
    final ProductService owner;
    final ProductRepository productResult;

    ShareProductFullCallback(ProductService owner, ProductRepository productResult) {
        this.owner = owner;
        this.productResult = productResult;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        String result = StreamUtils.readString(response.getEntity().getContent());
        // An empty body returns before applyResponseMessage runs, so productResult keeps whatever
        // status it already had.
        if (!StringUtil.isNotEmpty(result)) {
            return;
        }
        // The whole reply is logged under the same tag that ShareProductCallback uses.
        Log.e("getShareProduct", result);
        JSONObject obj = new JSONObject(result);
        owner.applyResponseMessage(obj, productResult);
        // A failed status ends the method with only the status applied; no list is touched.
        if (productResult.isSuccess()) {
            JSONObject data = obj.optJSONObject("data");
            // A success reply without a data object adds nothing.
            if (data == null) {
                return;
            }
            Log.e("data", data.toString());
            JSONArray list = data.optJSONArray("list");
            if (list == null || list.length() == 0) {
            } else {
                Log.e("list", list.toString());
                // Elements must be JSON objects: optJSONObject gives null for anything else, and
                // the chained optString call then throws, ending the parse midway with earlier
                // entries already added.
                for (int i = 0; i < list.length(); i++) {
                    Attributes product = new Attributes();
                    product.setId(list.optJSONObject(i).optString("id"));
                    product.setTitle(list.optJSONObject(i).optString("title"));
                    product.setCountries(list.optJSONObject(i).optString("countries"));
                    product.setPrice(list.optJSONObject(i).optString("price"));
                    product.setBrandId(list.optJSONObject(i).optString("brand_id"));
                    // Counts such as like_num and comment_num, and the price, are kept as strings
                    // exactly as optString returns them.
                    product.setLikeNum(list.optJSONObject(i).optString("like_num"));
                    product.setCommentNum(list.optJSONObject(i).optString("comment_num"));
                    product.setImage(list.optJSONObject(i).optString("image"));
                    product.setPriceType(list.optJSONObject(i).optString("price_type"));
                    product.setBrandTitle(list.optJSONObject(i).optString("brand_title"));
                    product.setClassifyTitle(list.optJSONObject(i).optString("classify_title"));
                    product.setClassifyId(list.optJSONObject(i).optString("classify_id"));
                    product.setPid(list.optJSONObject(i).optString("pid"));
                    productResult.getProducts().add(product);
                }
            }
            JSONArray brand = data.optJSONArray("brand");
            if (brand == null || brand.length() == 0) {
            } else {
                Log.e("brand", brand.toString());
                for (int j = 0; j < brand.length(); j++) {
                    BrandGroup brandGroup = new BrandGroup();
                    // zimu names the group; inside it, each brand reads title as its name and zimu
                    // again as its letter.
                    brandGroup.setName(brand.optJSONObject(j).optString("zimu"));
                    JSONArray brands = brand.optJSONObject(j).optJSONArray("child");
                    if (brands == null || brands.length() == 0) {
                    } else {
                        for (int k = 0; k < brands.length(); k++) {
                            Brand group = new Brand();
                            group.setName(brands.optJSONObject(k).optString("title"));
                            group.setLetter(brands.optJSONObject(k).optString("zimu"));
                            group.setId(brands.optJSONObject(k).optString("id"));
                            brandGroup.getBrands().add(group);
                        }
                    }
                    // Groups are added even when child is missing, which leaves them without
                    // brands.
                    productResult.getBrandGroups().add(brandGroup);
                }
            }
            JSONArray classify = data.optJSONArray("classify");
            if (classify == null || classify.length() == 0) {
            } else {
                Log.e("classify", classify.toString());
                for (int k = 0; k < classify.length(); k++) {
                    ClassifyItem classifyItem = new ClassifyItem();
                    classifyItem.setId(classify.optJSONObject(k).optString("id"));
                    classifyItem.setTitle(classify.optJSONObject(k).optString("title"));
                    classifyItem.setImage(classify.optJSONObject(k).optString("image"));
                    // Subcategories use title as the ProductSpec name and keep num as a string.
                    JSONArray springs = classify.optJSONObject(k).optJSONArray("child");
                    if (springs == null || springs.length() == 0) {
                    } else {
                        for (int l = 0; l < springs.length(); l++) {
                            ProductSpec spring = new ProductSpec();
                            spring.setId(springs.optJSONObject(l).optString("id"));
                            spring.setName(springs.optJSONObject(l).optString("title"));
                            spring.setNum(springs.optJSONObject(l).optString("num"));
                            classifyItem.getChildren().add(spring);
                        }
                    }
                    productResult.getClassifies().add(classifyItem);
                }
            }
            // Screening entries are stored through getFilters, apart from the classify tree, even
            // though both use id, title and child keys.
            JSONArray screening = data.optJSONArray("screening");
            if (screening == null || screening.length() == 0) {
            } else {
                for (int k = 0; k < screening.length(); k++) {
                    Menu menu = new Menu();
                    // The Menu takes id as its name and title as its description; each child
                    // becomes a KeyValue pairing id with title in the same way.
                    menu.setName(screening.optJSONObject(k).optString("id"));
                    menu.setDescription(screening.optJSONObject(k).optString("title"));
                    JSONArray springs = screening.optJSONObject(k).optJSONArray("child");
                    if (springs == null || springs.length() == 0) {
                    } else {
                        for (int l = 0; l < springs.length(); l++) {
                            KeyValue keyValue = new KeyValue();
                            keyValue.setName(springs.optJSONObject(l).optString("id"));
                            keyValue.setValue(springs.optJSONObject(l).optString("title"));
                            menu.getChildren().add(keyValue);
                        }
                    }
                    // A menu with no child options is still added, so the filters list can hold
                    // menus without choices.
                    productResult.getFilters().add(menu);
                }
            }
        }
    }
}
