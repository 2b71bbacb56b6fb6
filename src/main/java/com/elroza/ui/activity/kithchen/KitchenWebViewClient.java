package com.elroza.ui.activity.kithchen;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elroza.ui.activity.chest.BuyActivity;
import com.elroza.ui.activity.chest.ChestDetailsActivity;
import com.elroza.ui.activity.chest.ProductsCategoriesActivity;
import com.elroza.ui.activity.mine.MineActivity;
import com.elroza.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

class KitchenWebViewClient extends WebViewClient {

  final KitchenInfoActivity activity;

  KitchenWebViewClient(final KitchenInfoActivity activity) {
    this.activity = activity;
  }

  @Override public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    // only app links that are handled here stop the WebView from loading
    boolean handled = false;
    Log.e(activity.TAG, "截取到的" + url);
    if (url != null && url.length() != 0 && (url.contains("?"))) {
      // splitUrl[0] is compared against the app link prefixes. splitUrl[1] holds only the text
      // between the first '?' and any second one, empty when nothing follows the '?'.
      String[] splitUrl = url.split("[?]", -1);
      Map<String, String> params = activity.parseQuery(splitUrl[1]);
      if (StringUtil.isEqual("kitchenapp://guanzhu", splitUrl[0])) {
        String html = params.get("html");
        String guanZhuId = params.get("guanzhu_id");
        activity.followUser(guanZhuId, activity.getToken(),html);
        handled = true;
      } else if (StringUtil.isEqual("kitchenapp://mall", splitUrl[0])) {
        String mallId = params.get("mall_id");
        activity.startActivity(new Intent(activity.context, BuyActivity.class).putExtra("ID", mallId));
        handled = true;
      } else if (StringUtil.isEqual("kitchenapp://product", splitUrl[0])) {
        try {
          String articleId = params.get("article_id");
          String classify_title = params.get("classify_title");
          // classify_title arrives percent-encoded and is decoded before being passed on as the
          // detail title. A missing parameter stays null instead of going to decode.
          classify_title = classify_title == null ? null : URLDecoder.decode(classify_title, "UTF-8");
          activity.startActivity(new Intent(activity.context, ChestDetailsActivity.class)
              .putExtra("ID", articleId)
              .putExtra("TITLE", classify_title));
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
        handled = true;
      } else if (StringUtil.isEqual("kitchenapp://center", splitUrl[0])) {
        String userId = params.get("user_id");
        String html = params.get("html");
        activity.startActivity(new Intent(activity.context, MineActivity.class)
            .putExtra("user_id", userId)
            .putExtra("html", html));
        handled = true;
      } else if (StringUtil.isEqual("kitchenapp://keyword", splitUrl[0])) {
        try {
          // Here the keyword is decoded without a null check. If the parameter is absent, decode
          // throws, the catch logs it and no screen opens, but the link still counts as handled.
          String keyword = java.net.URLDecoder.decode(params.get("keyword"), "UTF-8");
          activity.startActivity(new Intent(activity.context, ProductsCategoriesActivity.class).putExtra("KEYWORD", keyword));
        } catch(Exception e) {
          e.printStackTrace();
        }
        handled = true;
      }
    }
    return handled;
  }
}
