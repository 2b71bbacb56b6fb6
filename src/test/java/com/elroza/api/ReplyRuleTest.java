/*
 * Hands hand-built HTTP replies straight to PhoneLoginCallback.handleResponse, with no server, to
 * pin how a login reply fills an ApiResult. With error "0", the result is a success and takes msg
 * and the data fields. With error "1", the result keeps msg but leaves the data fields unset.
 */
package com.elroza.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elroza.model.result.ApiResult;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReplyRuleTest {

    /**
     * A 200 reply whose body is the JSON encoded as UTF-8, so the Chinese msg text arrives intact.
     */
    private static HttpResponse reply(String json) throws Exception {
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        response.setEntity(new StringEntity(json, "UTF-8"));
        return response;
    }

    @Test
    public void goodReplyFillsTheResult() throws Exception {
        ApiResult result = new ApiResult();
        new PhoneLoginCallback(new AccountService(), result).handleResponse(reply(
                "{\"error\":\"0\",\"msg\":\"登录成功\",\"data\":{\"token_id\":\"t1\",\"nickname\":\"Lin\",\"like_num\":3}}"));
        assertTrue(result.isSuccess());
        assertEquals("登录成功", result.getMsg());
        assertEquals("t1", result.getTokenId());
        assertEquals("Lin", result.getNickName());
        // like_num comes as a JSON number and is read back as an int.
        assertEquals(3, result.getLikeNum());
    }

    @Test
    public void errorReplyKeepsOnlyItsMessage() throws Exception {
        ApiResult result = new ApiResult();
        new PhoneLoginCallback(new AccountService(), result).handleResponse(reply(
                "{\"error\":\"1\",\"msg\":\"该账号未注册\",\"data\":{\"token_id\":\"t1\"}}"));
        assertFalse(result.isSuccess());
        assertEquals("该账号未注册", result.getMsg());
        // The error reply carries a token_id, but it must not reach the result.
        assertNull(result.getTokenId());
    }
}
