/*
 * Implements PersonalCenterApi. Each method creates an empty result and builds a POST with
 * HttpRequestBuilder at high priority with the SSL client enabled. It attaches a callback that
 * holds both this service and that result, and returns the result once post() returns. The
 * callbacks call this service's applyResponseMessage, which is not declared here and so comes from
 * a supertype, to set status before parsing. Whether the result is filled at return depends on
 * whether post() waits for the response.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.core.BaseService;
import com.elroza.core.PersonalCenterApi;
import com.elroza.model.result.BaseResponse;
import com.elroza.model.result.CommentPostResponse;
import com.elroza.model.result.FavoriteResponse;
import com.elroza.model.result.ListResult;
import com.elroza.net.HttpRequestBuilder;

public class PersonalCenterService extends BaseService implements PersonalCenterApi {

	@Override
	public ListResult getMineInfo(String user_id, String tokenId, String type, String html, String page, String limit) throws Exception {
    	// Handed to PersonalCenterCallback and returned as is, so every field it ends up with
    	// comes from that callback's parsing.
    	ListResult result = new ListResult();
        new HttpRequestBuilder()
                .setUrl("https://www.shop.example/a/api.php/Api/ClientPublic/personalCenter")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("user_id", user_id)
                .addParam("token_id", tokenId)
                .addParam("type", type)
                .addParam("page", page)
                .addParam("html", html)
                .addParam("limit", limit)
                .setResponseHandler(new PersonalCenterCallback(this, result))
                .post();
        return result;
	}

	/**
	 * Posts to the same endpoint as getMineInfo but with only token_id and id. The reply is
	 * handled by DeleteShareCallback, so the caller gets back only the status fields.
	 */
	@Override
	public BaseResponse getPersonalCenterById(String articleId, String tokenId) throws Exception {
		BaseResponse result = new BaseResponse();
		new HttpRequestBuilder()
				.setUrl("https://www.shop.example/a/api.php/Api/ClientPublic/personalCenter")
				.setPriority(HttpRequestBuilder.ConnectPriority.High)
				.setUseSslClient(true)
				.addParam("token_id", tokenId)
				.addParam("id", articleId)
				.setResponseHandler(new DeleteShareCallback(this, result))
				.post();
		return result;
	}

	/**
	 * The reply fills both the user profile and the liker list of the FavoriteResponse through
	 * LikeCallback.
	 */
	@Override
	public FavoriteResponse like(String tokenId, String type, String articleId) throws Exception {
		FavoriteResponse result = new FavoriteResponse();
		new HttpRequestBuilder()
				.setUrl("https://www.shop.example/a/api.php/Api/ClientPublic/like")
				.setPriority(HttpRequestBuilder.ConnectPriority.High)
				.setUseSslClient(true)
				.addParam("token_id", tokenId)
				.addParam("type", type)
				.addParam("article_id", articleId)
				.setResponseHandler(new LikeCallback(this, result))
				.post();
		return result;
	}

	/**
	 * Sends paging and the article reference. AllCommentsCallback fills both the comment list and
	 * the red-dot info from user_info.
	 */
	@Override
	public CommentPostResponse getComments(String tokenId, String type, String articleId, String page, String limit) throws Exception {
		CommentPostResponse result = new CommentPostResponse();
		new HttpRequestBuilder()
				.setUrl("https://www.shop.example/a/api.php/Api/ClientPublic/showAllComment")
				.setPriority(HttpRequestBuilder.ConnectPriority.High)
				.setUseSslClient(true)
				.addParam("token_id", tokenId)
				.addParam("type", type)
				.addParam("article_id", articleId)
				.addParam("page", page)
				.addParam("limit", limit)
				.setResponseHandler(new AllCommentsCallback(this, result))
				.post();
		return result;
	}

	/**
	 * commentId is sent as comment_id alongside article_id, and CommentCallback parses the reply
	 * as a single comment.
	 */
	@Override
	public CommentPostResponse postComment(String tokenId, String type, String articleId, String star, String content, String commentId) throws Exception {
		CommentPostResponse result = new CommentPostResponse();
		// These log lines run before the request is built and record type, article, star and
		// comment id, but not the token or the content.
		Log.e("===", "type" + type);
		Log.e("===", "article_id" + articleId);
		Log.e("===", "star" + star);
		Log.e("===", "comment_id" + commentId);
		new HttpRequestBuilder()
				.setUrl("https://www.shop.example/a/api.php/Api/ClientPublic/comment")
				.setPriority(HttpRequestBuilder.ConnectPriority.High)
				.setUseSslClient(true)
				.addParam("token_id", tokenId)
				.addParam("type", type)
				.addParam("article_id", articleId)
				.addParam("star", star)
				.addParam("content", content)
				.addParam("comment_id", commentId)
				.setResponseHandler(new CommentCallback(this, result))
				.post();
		return result;
	}
}
