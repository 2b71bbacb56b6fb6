/*
 * Robolectric tests for the product page of item 301 (ChestDetailsActivity) and the screens it
 * opens: shops, in-app browser, related articles, the more-articles list, comment writing and a
 * comment's reply thread. Each test resets StubServer, so likes, comments and replies written by
 * one test never reach the next. open launches the page with the extras a ranking row sends, and
 * follow turns the latest started intent into a running activity. server reads item 301 straight
 * from the chest API with a given token, so a test can check what the server stored after a tap.
 * Tests that depend on the user log in before open, and login's token is later passed to server.
 */
package com.elroza.ui.activity.chest;

import static com.elroza.ui.ListsTestSupport.clickRow;
import static com.elroza.ui.ListsTestSupport.idle;
import static com.elroza.ui.ListsTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elroza.R;
import com.elroza.core.ServiceLocator;
import com.elroza.model.RelatedArticle;
import com.elroza.model.ChestDetail;
import com.elroza.ui.ListsTestSupport;
import com.elroza.ui.activity.kithchen.KitchenInfoActivity;
import com.elroza.ui.activity.kithchen.ToCommentActivity;
import com.elroza.ui.activity.share.ShareInfoActivity;

import backend.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The product page of 铸铁炖锅 (301), liked and commented on by 小厨. */
@RunWith(RobolectricTestRunner.class)
public class ChestDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        ListsTestSupport.start();
        // The reset comes after start, so each test begins from the server's starting data.
        StubServer.reset();
    }

    /** Opened as a ranking or home row opens it. */
    static ChestDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChestDetailsActivity.class)
                .putExtra("ID", "301").putExtra("TYPE", "1").putExtra("TITLE", "铸铁炖锅");
        // setup() takes the activity through create, start and resume, and the idle lets its first
        // load finish before callers assert.
        ChestDetailsActivity activity = Robolectric.buildActivity(ChestDetailsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Robolectric's getNextStartedActivity takes the intent off its list, so each started
        // activity can be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** The phone loses its network: each request then fails before it is sent. */
    static void offline() {
        // With a null active network the app finds no connection; the setting stays for the rest
        // of the test.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static ChestDetail server(String token) throws Exception {
        // The ID and TYPE arguments match the extras open sends; a null token reads the item as a
        // signed-out user.
        return ServiceLocator.getInstance().getChestApi().getChestDetail("301", "1", "10", token);
    }

    @Test
    public void pageShowsTheProductFromTheServer() throws Exception {
        // The first account has already liked 301, which is why cb_like is checked below.
        ListsTestSupport.login("13800000001", "123456");
        ChestDetailsActivity activity = open();

        // Once loaded, the progress bar is gone and the scroll view holding the page is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pull_refresh_scrollview).getVisibility());
        assertEquals("铸铁炖锅", text(activity, R.id.tv_head));
        assertEquals("Acme", text(activity, R.id.tv_brand));
        assertEquals("399", text(activity, R.id.tv_price));
        assertEquals("24厘米，适合炖煮。", text(activity, R.id.tv_content));
        // The image pager holds 2 pages.
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        ListView attributes = (ListView) activity.findViewById(R.id.mlv_attribute);
        assertEquals("铸铁", rowText(attributes, 0, R.id.tv_associated));
        assertEquals("1", text(activity, R.id.tv_love_num));
        // The strip's first child holds one view, in line with the one like counted above.
        assertEquals(1, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.hlv)).getChildAt(0)).getChildCount());
        ListView articles = (ListView) activity.findViewById(R.id.mlv_associat);
        // 老饕's share with the pot, the recipe 红烧肉 and the tip 如何挑锅
        assertEquals(3, articles.getAdapter().getCount());
        assertEquals("红烧肉", rowText(articles, 1, R.id.tv_title));
        // The more-articles link is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_more_article).getVisibility());
        ListView comments = (ListView) activity.findViewById(R.id.mlv_comments);
        assertEquals("很好用，就是有点重。", rowText(comments, 0, R.id.tv_content));
        assertEquals("小厨", rowText(comments, 0, R.id.tv_nick_name));
        // tv_tips is hidden once the page has content.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_tips).getVisibility());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_like)).isChecked());
        activity.findViewById(R.id.tv_brand).performClick();
        // Tapping the brand opens the product list.
        assertEquals(ProductsCategoriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likeAndUnlikeFollowTheAnswer() throws Exception {
        String token = ListsTestSupport.login("13800000001", "123456");
        ChestDetailsActivity activity = open();
        CheckBox head = (CheckBox) activity.findViewById(R.id.cb_head_like);

        // The heart starts checked, so this tap unlikes. Both hearts clear and the count reads
        // "+0", and server() confirms the server stored 0, so the page follows the answer.
        head.performClick();
        idle();
        assertEquals("取消喜欢成功", ShadowToast.getTextOfLatestToast());
        assertEquals(false, head.isChecked());
        assertEquals(false, ((CheckBox) activity.findViewById(R.id.cb_like)).isChecked());
        assertEquals("+0", text(activity, R.id.tv_love_num));
        assertEquals(0, server(token).getIsLike());

        // rl_like likes again. Both hearts become checked, the count reads "+1", the server stores
        // 1 and the likers' strip holds one entry.
        activity.findViewById(R.id.rl_like).performClick();
        idle();
        assertTrue(head.isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_like)).isChecked());
        assertEquals("+1", text(activity, R.id.tv_love_num));
        assertEquals(1, server(token).getIsLike());
        assertEquals(1, activity.likeAdapter.getCount());

        // a like that fails leaves the heart as it was and says why
        offline();
        // Offline, the tap fails before any request, so the heart stays checked.
        head.performClick();
        idle();
        assertTrue(head.isChecked());
        assertEquals("无可用的网络连接,请修改网络连接属性!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensThePanelOfFivePlatforms() {
        ChestDetailsActivity activity = open();
        activity.findViewById(R.id.iv_share).performClick();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The share panel lists 5 items and uses the product name as its title; picking item 0
        // ends with the toast asserted next.
        assertEquals(5, shadowOf(panel).getItems().length);
        assertEquals("铸铁炖锅", shadowOf(panel).getTitle().toString());
        shadowOf(panel).clickOnItem(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyListsTheShopsAndAShopOpensInTheBrowser() {
        ChestDetailsActivity activity = open();
        // The buy button opens BuyActivity, which lists the shops selling the product.
        activity.findViewById(R.id.btn_shopping).performClick();
        BuyActivity buy = follow(activity, BuyActivity.class);

        ListView shops = (ListView) buy.findViewById(R.id.lv);
        assertEquals(1, shops.getAdapter().getCount());
        assertEquals("官方商城", rowText(shops, 0, R.id.tv_title));
        assertEquals("399", rowText(shops, 0, R.id.tv_money));
        // A shop row opens the in-app browser with the shop's page URL and the product name as
        // TITLE.
        clickRow(shops, 0);
        Intent web = shadowOf(buy).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.shop.example/a/Client/Product/show/id/301", web.getStringExtra("URL"));
        assertEquals("铸铁炖锅", web.getStringExtra("TITLE"));
    }

    @Test
    public void productInfoAndRelatedArticlesOpenByType() {
        ChestDetailsActivity activity = open();
        // Product info opens the in-app browser on the product's detail URL, with TYPE "ABOUTS".
        activity.findViewById(R.id.tv_product_info).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("http://www.shop.example/a/Client/Product/detail/id/301", info.getStringExtra("URL"));
        assertEquals("ABOUTS", info.getStringExtra("TYPE"));

        ListView related = (ListView) activity.findViewById(R.id.mlv_associat);
        // Related rows open a screen by their type: row 0 is a share and opens ShareInfoActivity
        // with its ID, and row 1 is a recipe and opens KitchenInfoActivity.
        clickRow(related, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareInfoActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("201", share.getStringExtra("ID"));
        clickRow(related, 1);
        Intent recipe = shadowOf(activity).getNextStartedActivity();
        assertEquals(KitchenInfoActivity.class.getName(), recipe.getComponent().getClassName());
        assertEquals("101", recipe.getStringExtra("ID"));
        // a row of type 1 is a product, whose page shows the row's title
        ((RelatedArticle) related.getAdapter().getItem(2)).setType("1");
        // The type is read when the row is clicked, so the edit made in memory just before the
        // click decides which screen opens.
        clickRow(related, 2);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChestDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("如何挑锅", product.getStringExtra("TITLE"));

        activity.findViewById(R.id.tv_more_article).performClick();
        // The more-articles screen loads its own copy of the articles, untouched by the edit
        // above. Its row 2 therefore still opens a kitchen page, carrying that article's ID "107"
        // and title.
        MoreArticleActivity more = follow(activity, MoreArticleActivity.class);
        ListView list = more.listView.getRefreshableView();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("如何挑锅", rowText(list, 2, R.id.tv_title));
        clickRow(list, 2);
        Intent tip = shadowOf(more).getNextStartedActivity();
        assertEquals(KitchenInfoActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals("107", tip.getStringExtra("ID"));
        assertEquals("如何挑锅", tip.getStringExtra("TITLE"));
    }

    @Test
    public void aWrittenCommentShowsWhenThePageReloads() throws Exception {
        // The second account writes the comment, so the new row must show its nickname.
        ListsTestSupport.login("13800000002", "654321");
        ChestDetailsActivity activity = open();
        activity.findViewById(R.id.rl_comment).performClick();
        // The comment bar starts ToCommentActivity for a result, and that same intent is used to
        // build the writer.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ToCommentActivity write = Robolectric.buildActivity(ToCommentActivity.class, request.intent).setup().get();
        ((RatingBar) write.findViewById(R.id.rating_bar)).setRating(5);
        ((EditText) write.findViewById(R.id.edt)).setText("炖肉一流");
        // head_right submits the rating and text; the idle lets the post finish, after which the
        // writer closes itself.
        write.findViewById(R.id.head_right).performClick();
        idle();
        assertTrue(write.isFinishing());

        // The two activities are built separately, so the writer's result is handed back by hand.
        // The page then reloads: 2 comments, with the new one first.
        shadowOf(activity).receiveResult(request.intent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        idle();
        ListView comments = (ListView) activity.findViewById(R.id.mlv_comments);
        assertEquals(2, comments.getAdapter().getCount());
        assertEquals("炖肉一流", rowText(comments, 0, R.id.tv_content));
        assertEquals("老饕", rowText(comments, 0, R.id.tv_nick_name));
    }

    /** Opens the thread of 小厨's comment from the product page. */
    static ChestCommentActivity thread() {
        ChestDetailsActivity activity = open();
        // Row 0 of the comment list is the comment whose thread opens.
        clickRow((ListView) activity.findViewById(R.id.mlv_comments), 0);
        return follow(activity, ChestCommentActivity.class);
    }

    static void reply(ChestCommentActivity thread, String text) {
        thread.replyEdit.setText(text);
        // Only the Enter key's ACTION_DOWN is sent, and a reply is posted on that alone.
        thread.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    @Test
    public void threadShowsTheCommentAndEnterPostsAReply() throws Exception {
        String token = ListsTestSupport.login("13800000002", "654321");
        ChestCommentActivity thread = thread();
        ListView list = thread.commentListView.getRefreshableView();
        assertEquals(1, thread.commentAdapter.getCount());
        assertEquals("很好用，就是有点重。", rowText(list, 0, R.id.tv_content));

        reply(thread, "有多重？");
        // The reply is added below the comment and the box is emptied; the server stores it as the
        // first child of the first comment.
        assertEquals(2, thread.commentAdapter.getCount());
        assertEquals("有多重？", rowText(list, 1, R.id.tv_content));
        assertEquals("", thread.replyEdit.getText().toString());
        assertEquals("有多重？", server(token).getComments().get(0).getChildren().get(0).getContent());
    }

    @Test
    public void aReplyNeedsTextASignedInUserAndANetwork() throws Exception {
        // Nobody logs in for this test.
        ChestCommentActivity thread = thread();
        // An empty reply is dropped without any toast.
        reply(thread, "");
        assertEquals(null, ShadowToast.getLatestToast());
        reply(thread, "有多重？");
        // Signed out, the reply is refused with a toast and nothing is added, in the list or on
        // the server.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, thread.commentAdapter.getCount());
        assertEquals(0, server(null).getComments().get(0).getChildren().size());
        offline();
        reply(thread, "有多重？");
        // Offline, the refusal names the missing connection instead.
        assertEquals("无可用的网络连接,请修改网络连接属性!", ShadowToast.getTextOfLatestToast());
    }
}
