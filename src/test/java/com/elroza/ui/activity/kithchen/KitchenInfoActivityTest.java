/*
 * Drives KitchenInfoActivity under Robolectric against the stub server. Each test opens a recipe
 * page by intent extras and checks four things: the page load, the like toggle, the share dialog
 * and the in-page links. Requests run inline and their results reach the main looper only on
 * idle(). So each action that talks to the server is followed by idle() before views, toasts or
 * started intents are read.
 */
package com.elroza.ui.activity.kithchen;

import static com.elroza.ui.activity.kithchen.KitchenStand.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.elroza.R;
import com.elroza.api.HomeApi;
import com.elroza.ui.activity.chest.BuyActivity;
import com.elroza.ui.activity.chest.ChestDetailsActivity;
import com.elroza.ui.activity.chest.ProductsCategoriesActivity;
import com.elroza.ui.activity.login.LoginActivity;
import com.elroza.ui.activity.mine.MineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KitchenInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        // Resets the stub server's data and runs background tasks inline, so each test starts from
        // the same likes and follows.
        KitchenStand.start();
    }

    /**
     * TYPE "2" with an ID opens a recipe; idling here lets the page's detail request deliver
     * before the caller inspects the screen.
     */
    private KitchenInfoActivity open(String id) {
        Intent intent = new Intent().putExtra("TYPE", "2").putExtra("ID", id);
        KitchenInfoActivity activity = Robolectric.buildActivity(KitchenInfoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Gives the drawable resource id the like icon was built from, so it can be compared with
     * R.drawable ids instead of images.
     */
    private int likeIcon(KitchenInfoActivity activity) {
        return shadowOf(activity.likeIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsThePageTheCommentCountAndShares() throws Exception {
        KitchenInfoActivity activity = open("101");
        assertEquals("http://www.recipes.example/a/Client/Article/show/id/101/app/1", shadowOf(activity.webView).getLastLoadedUrl());
        // The expected comment count is read from the server with a null token rather than written
        // into the test.
        String comments = new HomeApi().getKitchenInfo("2", "101", "1", "10", null).getDetail().getCommentNum();
        assertEquals(comments, activity.commentCountView.getText().toString());
        assertEquals(R.drawable.icon_like_red, likeIcon(activity));

        // The header's right view opens the share dialog, titled with the recipe name and offering
        // five items; choosing the first reports success by toast.
        activity.findViewById(R.id.hv_head).findViewById(R.id.head_right).performClick();
        ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("红烧肉", panel.getTitle().toString());
        assertEquals(5, panel.getItems().length);
        panel.clickOnItem(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeNeedsLoginAndToggles() throws Exception {
        // Signed out, a like tap opens LoginActivity instead of sending a like.
        KitchenInfoActivity activity = open("103");
        activity.findViewById(R.id.rl_like).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // logIn stores the token in PrefStore; reopening the screen loads the page again as that
        // user.
        String token = KitchenStand.logIn("13800000002", "654321");
        activity = open("103");
        assertEquals(R.drawable.icon_like_red, likeIcon(activity));
        activity.findViewById(R.id.rl_like).performClick();
        idle();
        assertEquals("添加喜欢成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_like_red_solid, likeIcon(activity));
        // The server agrees with the icon: isLike reads "1" after the first tap and "0" after the
        // second.
        assertEquals("1", new HomeApi().getKitchenInfo("2", "103", "1", "10", token).getDetail().getIsLike());
        activity.findViewById(R.id.rl_like).performClick();
        idle();
        assertEquals("取消喜欢成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_like_red, likeIcon(activity));
        assertEquals("0", new HomeApi().getKitchenInfo("2", "103", "1", "10", token).getDetail().getIsLike());
    }

    @Test
    public void pageLinksFollowAndOpenScreens() throws Exception {
        KitchenStand.logIn("13800000002", "654321");
        KitchenInfoActivity activity = open("102");
        WebView web = activity.webView;
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();

        // This account is user 2, so a link to follow user 2 is refused by toast and the page is
        // not reloaded.
        assertTrue(client.shouldOverrideUrlLoading(web, "kitchenapp://guanzhu?guanzhu_id=2&html=1"));
        idle();
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(web).getReloadInvocations());
        assertTrue(client.shouldOverrideUrlLoading(web, "kitchenapp://guanzhu?guanzhu_id=1&html=1"));
        idle();
        // User 1's starting follow state is not fixed, so either answer passes. The next tap must
        // give the other answer, and the two accepted changes each reload the page once, making 2
        // reloads.
        String followed = ShadowToast.getTextOfLatestToast();
        assertTrue(followed, followed.equals("关注成功") || followed.equals("取消关注成功"));
        assertTrue(client.shouldOverrideUrlLoading(web, "kitchenapp://guanzhu?guanzhu_id=1&html=1"));
        idle();
        assertTrue(!followed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, shadowOf(web).getReloadInvocations());

        // Each kitchenapp link starts its own screen, copying a query value into an extra;
        // percent-encoded values arrive decoded.
        client.shouldOverrideUrlLoading(web, "kitchenapp://mall?mall_id=301");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("ID"));
        client.shouldOverrideUrlLoading(web, "kitchenapp://product?article_id=302&classify_title=%E9%94%85");
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChestDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("锅", next.getStringExtra("TITLE"));
        // a product link without a title, and a page address ending in '?'
        client.shouldOverrideUrlLoading(web, "kitchenapp://product?article_id=302");
        assertEquals("302", shadowOf(activity).getNextStartedActivity().getStringExtra("ID"));
        // Ordinary http addresses are not intercepted and stay with the WebView, even one ending
        // in an empty query.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://www.recipes.example/a/Client/Article/show/id/102?"));
        client.shouldOverrideUrlLoading(web, "kitchenapp://center?user_id=1&html=1");
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("user_id"));
        client.shouldOverrideUrlLoading(web, "kitchenapp://keyword?keyword=%E6%B1%A4");
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductsCategoriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("汤", next.getStringExtra("KEYWORD"));
        client.shouldOverrideUrlLoading(web, "kitchenapp://keyword?keyword=%E9%94%85");
        // The started intent is used to build the product screen itself, which must list exactly
        // one product for that keyword.
        ProductsCategoriesActivity products = Robolectric.buildActivity(ProductsCategoriesActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("the products named 锅", 1, ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                products.findViewById(R.id.pull_refresh_list)).getRefreshableView().getAdapter().getCount());
    }
}
