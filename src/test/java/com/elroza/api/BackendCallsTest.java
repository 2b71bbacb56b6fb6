/*
 * Runs the app's API services against StubServer under Robolectric, and starts the server before
 * each test. Most tests use the server's normal replies. answer() instead sets a fixed reply body
 * in system properties named stub.reply plus the API path, and the @After step removes those
 * properties so later tests get the normal replies again. The tests cover error replies, passing
 * the login token, like toggling, paging, and replies that lack data or tags.
 */
package com.elroza.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import backend.StubServer;

import com.elroza.core.LeftMenuApi;
import com.elroza.core.ChestApi;
import com.elroza.core.ServiceLocator;
import com.elroza.model.KitchenItem;
import com.elroza.model.result.ApiResult;
import com.elroza.model.result.FavoriteResponse;
import com.elroza.model.result.ListResult;
import com.elroza.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's service classes against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendCallsTest {

    @Before
    public void startBackend() throws Exception {
        StubServer.start();
    }

    @After
    public void backToTheDataFile() {
        // keySet is a live view of the system properties, so removeIf removes the overriding
        // entries themselves.
        System.getProperties().keySet().removeIf(key -> key.toString().startsWith("stub.reply."));
    }

    /**
     * Each listed API gets the same body, under a key such as stub.reply.ClientPublic/myLike.
     */
    private static void answer(String body, String... apis) {
        for (String api : apis) {
            System.setProperty("stub.reply." + api, body);
        }
    }

    @Test
    public void errorAnswerIsNoSuccess() throws Exception {
        // A login with a wrong password must fail, and the reply's message must reach getMsg
        // unchanged.
        ApiResult result = ServiceLocator.getInstance().getAccountApi().login("13800000001", "wrong");
        assertFalse(result.isSuccess());
        assertEquals("密码错误", result.getMsg());
    }

    @Test
    public void loginTokenNamesTheUserInLaterCalls() throws Exception {
        ApiResult login = ServiceLocator.getInstance().getAccountApi().login("13800000002", "654321");
        // The token from login must identify the same user, so the profile's nickname matches the
        // login's.
        ListResult own = ServiceLocator.getInstance().getPersonalCenterApi().getMineInfo("", login.getTokenId(), "1", "0", "1", "10");
        assertTrue(own.isSuccess());
        assertEquals(login.getNickName(), own.getNickname());
        // The same request with an empty token must fail.
        assertFalse(ServiceLocator.getInstance().getPersonalCenterApi().getMineInfo("", "", "1", "0", "1", "10").isSuccess());
    }

    @Test
    public void likeTogglesAndItsMessageSaysWhichWay() throws Exception {
        String token = ServiceLocator.getInstance().getAccountApi().login("13800000001", "123456").getTokenId();
        // The same token likes the same item twice, so the second call undoes the first.
        FavoriteResponse first = ServiceLocator.getInstance().getPersonalCenterApi().like(token, "2", "103");
        FavoriteResponse second = ServiceLocator.getInstance().getPersonalCenterApi().like(token, "2", "103");
        assertTrue(first.isSuccess() && second.isSuccess());
        // FavoriteTask's rule: a message within "取消喜欢成功" means the like was taken back
        assertNotEquals(StringUtil.contains("取消喜欢成功", first.getMessage()),
                StringUtil.contains("取消喜欢成功", second.getMessage()));
        // One call adds the user to the like users and the other removes them, so the list sizes
        // differ by exactly one.
        assertEquals(1, Math.abs(first.getLikeUsers().size() - second.getLikeUsers().size()));
    }

    @Test
    public void homePagesStartAtTheRowThatPageNames() throws Exception {
        // page is a 1-based row offset, not a page number. Page 1 with limit 4 gives rows 1 to 4,
        // and page 1 then page 3, each with limit 2, give rows 1 to 2 and then rows 3 to 4, in the
        // same order.
        List<String> four = homeIds("1", "4");
        List<String> twoAndTwo = homeIds("1", "2");
        twoAndTwo.addAll(homeIds("3", "2"));
        assertEquals(4, four.size());
        assertEquals(four, twoAndTwo);
    }

    /** A success with no "data" (nothing liked, seen or shared yet, no buy links, ...) reads as empty. */
    @Test
    public void successWithoutDataReadsAsEmpty() throws Exception {
        // A single body answers every listed API: error "0", a message, and no data key at all.
        answer("{\"error\":\"0\",\"msg\":\"获取成功\"}", "ClientPublic/myLike", "ClientPublic/haveSeen", "ClientShare/myShare",
                "ClientPublic/allRead", "ClientProduct/buy", "ClientProduct/bigClassifyHome", "ClientProduct/home",
                "ClientProduct/getProduct", "ClientProduct/getShareProduct", "ClientPublic/personalCenter", "ClientHome/home");
        LeftMenuApi mine = ServiceLocator.getInstance().getLeftMenuApi();
        ChestApi chest = ServiceLocator.getInstance().getChestApi();
        // Each getter must return an empty list rather than null, or isEmpty would throw.
        assertTrue(mine.getLiked("1", "10", "t").getItems().isEmpty());
        assertTrue(mine.getViewed("1", "10", "t").getItems().isEmpty());
        assertTrue(mine.getMyShares("1", "10", "t").getItems().isEmpty());
        // markAllRead returns no list, so only its success flag is checked.
        assertTrue(mine.markAllRead("t").isSuccess());
        assertTrue(chest.getBuyLinks("201", "1", "10").getBuyItems().isEmpty());
        assertTrue(chest.getChestCategories("1", "1", "10").getCategories().isEmpty());
        assertTrue(chest.loadChestData("1", "10").getItems().isEmpty());
        assertTrue(chest.fetchProducts("", "", "", "", "1", "10", "", "", "").getProducts().isEmpty());
        assertTrue(ServiceLocator.getInstance().getShareApi().fetchShareProducts("", "", "", "", "1", "10", "").getProducts().isEmpty());
        assertTrue(ServiceLocator.getInstance().getPersonalCenterApi().getMineInfo("", "t", "1", "0", "1", "10").getItems().isEmpty());
        assertTrue(ServiceLocator.getInstance().getKitchenApi().getKitchenItems("2", "1", "10", "", "", "").getKitchenItems().isEmpty());
    }

    /** Rows that carry no tag array load with their other fields. */
    @Test
    public void rowsWithoutTagsStillLoad() throws Exception {
        // The row has only an id and a title, with no tag field.
        String row = "{\"id\":\"7\",\"title\":\"无标签\"}";
        // The three list endpoints put their rows straight in the data array.
        answer("{\"error\":\"0\",\"msg\":\"\",\"data\":[" + row + "]}", "ClientPublic/myLike", "ClientPublic/haveSeen", "ClientShare/myShare");
        // personalCenter wraps its rows in a list field inside data.
        answer("{\"error\":\"0\",\"msg\":\"\",\"data\":{\"list\":[" + row + "]}}", "ClientPublic/personalCenter");
        LeftMenuApi mine = ServiceLocator.getInstance().getLeftMenuApi();
        assertEquals("无标签", mine.getLiked("1", "10", "t").getItems().get(0).getTitle());
        assertEquals("无标签", mine.getViewed("1", "10", "t").getItems().get(0).getTitle());
        assertEquals("无标签", mine.getMyShares("1", "10", "t").getItems().get(0).getTitle());
        assertEquals("无标签", ServiceLocator.getInstance().getPersonalCenterApi().getMineInfo("", "t", "1", "0", "1", "10").getItems().get(0).getTitle());
    }

    /**
     * Collects item ids in reply order, so pages can be compared as sequences.
     */
    private static List<String> homeIds(String page, String limit) throws Exception {
        List<String> ids = new ArrayList<String>();
        for (KitchenItem item : ServiceLocator.getInstance().getKitchenApi().getKitchenItems("2", page, limit, "", "", "").getKitchenItems()) {
            ids.add(item.getId());
        }
        return ids;
    }
}
