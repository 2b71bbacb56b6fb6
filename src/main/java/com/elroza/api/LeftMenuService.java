/*
 * Implements the list and message calls that AppManager.init binds to LeftMenuApi. Each method
 * adds its form parameters, attaches a handler that receives this service and the new result, runs
 * post(), and then returns that result. The paged calls take page and limit as strings and pass
 * them on untouched, so any numeric check happens on the server side. getComments is read by
 * ShowCommentCallback, which copies only error and msg into its result and only when the body is
 * non-empty.
 */
package com.elroza.api;

import com.elroza.core.BaseService;
import com.elroza.core.LeftMenuApi;
import com.elroza.model.DataResponse;
import com.elroza.model.result.ApiResult;
import com.elroza.model.result.ArticleListResult;
import com.elroza.model.result.BaseResponse;
import com.elroza.model.result.CommentListResult;
import com.elroza.model.result.MessageResponse;
import com.elroza.model.result.NoticeResult;
import com.elroza.net.HttpRequestBuilder;

/**
 * Every method sends one POST over the SSL client at high priority and returns the result object
 * it created. The response handler fills that same instance in place, so the caller sees only what
 * the handler has written into it.
 */
public class LeftMenuService extends BaseService implements LeftMenuApi {
    /**
     * Arguments arrive as page, limit, tokenId. getFollowing takes the token first, so callers of
     * the two methods cannot share an argument order.
     */
    @Override
    public ArticleListResult getViewed(String page, String limit, String tokenId) throws Exception {
        final ArticleListResult result = new ArticleListResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/haveSeen")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("token_id", tokenId).setResponseHandler(new SeenArticlesCallback(this, result))
                .post();
        return result;
    }

    /**
     * Has the same request shape as getViewed and differs only in endpoint and handler. Both fill
     * an ArticleListResult.
     */
    @Override
    public ArticleListResult getLiked(String page, String limit, String tokenId) throws Exception {
        final ArticleListResult result = new ArticleListResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/myLike")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("token_id", tokenId).setResponseHandler(new MyLikesCallback(this, result))
                .post();
        return result;
    }

    /**
     * Posts to the share group of endpoints rather than the public one, with the same three paging
     * parameters.
     */
    @Override
    public ArticleListResult getMyShares(String page, String limit, String tokenId) throws Exception {
        final ArticleListResult result = new ArticleListResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientShare/myShare")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("token_id", tokenId).setResponseHandler(new MyShareCallback(this, result))
                .post();
        return result;
    }

    /**
     * The id comes first in the argument list but is added last. It is posted alongside the paging
     * fields and the token.
     */
    @Override
    public DataResponse getShareInfo(String id, String tokenId, String page, String limit) throws Exception {
        final DataResponse result = new DataResponse();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientShare/info")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("token_id", tokenId)
                .addParam("id", id).setResponseHandler(new ShareInfoCallback(this, result)).post();
        return result;
    }

    /**
     * The token comes first here, then page and limit. It is sent as token_id, like tokenId in the
     * other calls.
     */
    @Override
    public CommentListResult getFollowing(String token, String page, String limit) throws Exception {
        final CommentListResult result = new CommentListResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/myGuanzhu")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("token_id", token).setResponseHandler(new MyFollowCallback(this, result))
                .post();
        return result;
    }

    /**
     * Posts exactly what fetchNotices posts, to the same endpoint. The two differ only in result
     * type and in that this handler is also given type.
     */
    @Override
    public MessageResponse fetchMessages(String type, String token, String page, String limit) throws Exception {
        final MessageResponse result = new MessageResponse();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/notice")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("token_id", token)
                .addParam("type", type).setResponseHandler(new NoticeTypeCallback(this, type, result))
                .post();
        return result;
    }

    /**
     * Sends the same request as fetchMessages, read by a handler that is not given type, into a
     * NoticeResult.
     */
    @Override
    public NoticeResult fetchNotices(String type, String token, String page, String limit) throws Exception {
        final NoticeResult result = new NoticeResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/notice")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("token_id", token)
                .addParam("type", type).setResponseHandler(new NoticeCallback(this, result))
                .post();
        return result;
    }

    /**
     * Returns a BaseResponse because its handler copies no payload, so only isSuccess() carries
     * meaning. Its arguments are token, type, articleId, commentId.
     */
    @Override
    public BaseResponse getComments(String token, String type, String articleId, String commentId) throws Exception {
        // Filled only by applyResponseMessage. An empty reply body leaves both error and msg
        // unset.
        final BaseResponse result = new BaseResponse();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/showComment")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("comment_id", commentId)
                .addParam("article_id", articleId)
                .addParam("token_id", token)
                .addParam("type", type).setResponseHandler(new ShowCommentCallback(this, result))
                .post();
        return result;
    }

    /**
     * Sends only the token_id. The returned ApiResult carries whatever its handler records.
     */
    @Override
    public ApiResult markAllRead(String token) throws Exception {
        final ApiResult result = new ApiResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/allRead")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("token_id", token).setResponseHandler(new AllReadCallback(this, result))
                .post();
        return result;
    }
}
