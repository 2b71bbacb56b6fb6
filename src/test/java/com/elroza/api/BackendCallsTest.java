package com.elroza.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import backend.StubServer;

import com.elroza.core.ServiceLocator;
import com.elroza.model.KitchenItem;
import com.elroza.model.result.ApiResult;
import com.elroza.model.result.FavoriteResponse;
import com.elroza.model.result.ListResult;
import com.elroza.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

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

    @Test
    public void errorAnswerIsNoSuccess() throws Exception {
        ApiResult result = ServiceLocator.getInstance().getFileApi().login("13800000001", "wrong");
        assertFalse(result.isSuccess());
        assertEquals("密码错误", result.getMsg());
    }

    @Test
    public void loginTokenNamesTheUserInLaterCalls() throws Exception {
        ApiResult login = ServiceLocator.getInstance().getFileApi().login("13800000002", "654321");
        ListResult own = ServiceLocator.getInstance().getShareApi().getMineInfo("", login.getTokenId(), "1", "0", "1", "10");
        assertTrue(own.isSuccess());
        assertEquals(login.getNickName(), own.getNickname());
        assertFalse(ServiceLocator.getInstance().getShareApi().getMineInfo("", "", "1", "0", "1", "10").isSuccess());
    }

    @Test
    public void likeTogglesAndItsMessageSaysWhichWay() throws Exception {
        String token = ServiceLocator.getInstance().getFileApi().login("13800000001", "123456").getTokenId();
        FavoriteResponse first = ServiceLocator.getInstance().getShareApi().like(token, "2", "103");
        FavoriteResponse second = ServiceLocator.getInstance().getShareApi().like(token, "2", "103");
        assertTrue(first.isSuccess() && second.isSuccess());
        // FavoriteTask's rule: a message within "取消喜欢成功" means the like was taken back
        assertNotEquals(StringUtils2.contains("取消喜欢成功", first.getMessage()),
                StringUtils2.contains("取消喜欢成功", second.getMessage()));
        assertEquals(1, Math.abs(first.getLikeUsers().size() - second.getLikeUsers().size()));
    }

    @Test
    public void homePagesStartAtTheRowThatPageNames() throws Exception {
        List<String> four = homeIds("1", "4");
        List<String> twoAndTwo = homeIds("1", "2");
        twoAndTwo.addAll(homeIds("3", "2"));
        assertEquals(4, four.size());
        assertEquals(four, twoAndTwo);
    }

    private static List<String> homeIds(String page, String limit) throws Exception {
        List<String> ids = new ArrayList<String>();
        for (KitchenItem item : ServiceLocator.getInstance().getSessionApi().getKitchenItems("2", page, limit, "", "", "").getKitchenItems()) {
            ids.add(item.getId());
        }
        return ids;
    }
}
