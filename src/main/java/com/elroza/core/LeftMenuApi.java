/*
 * Declares the calls that AppManager.init binds to LeftMenuService, reached through
 * ServiceLocator.getLeftMenuApi.
 */
package com.elroza.core;

import com.elroza.model.DataResponse;
import com.elroza.model.result.ApiResult;
import com.elroza.model.result.ArticleListResult;
import com.elroza.model.result.BaseResponse;
import com.elroza.model.result.CommentListResult;
import com.elroza.model.result.MessageResponse;
import com.elroza.model.result.NoticeResult;

/**
 * Shares, the user's lists and messages (api.LeftMenuService).
 */
public interface LeftMenuApi {

    ArticleListResult getViewed(String page, String limit, String tokenId) throws Exception;

    ArticleListResult getLiked(String page, String limit, String tokenId) throws Exception;

    ArticleListResult getMyShares(String page, String limit, String tokenId) throws Exception;

    /**
     * The argument order is id, tokenId, page, limit, while the three list calls above take page,
     * limit, tokenId.
     */
    DataResponse getShareInfo(String id, String tokenId, String page, String limit) throws Exception;

    CommentListResult getFollowing(String token, String page, String limit) throws Exception;

    /**
     * Takes the same arguments as fetchNotices. LeftMenuService posts both identically and reads
     * them into different result types.
     */
    MessageResponse fetchMessages(String type, String token, String page, String limit) throws Exception;

    NoticeResult fetchNotices(String type, String token, String page, String limit) throws Exception;

    /**
     * This is not the same method as PersonalCenterApi.getComments, which takes page and limit.
     */
    BaseResponse getComments(String token, String type, String articleId, String commentId) throws Exception;

    ApiResult markAllRead(String token) throws Exception;
}
