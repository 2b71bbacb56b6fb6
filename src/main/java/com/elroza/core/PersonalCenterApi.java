/*
 * Declares the calls that AppManager.init binds to PersonalCenterService, reached through
 * ServiceLocator.getPersonalCenterApi.
 */
package com.elroza.core;

import com.elroza.model.result.BaseResponse;
import com.elroza.model.result.CommentPostResponse;
import com.elroza.model.result.FavoriteResponse;
import com.elroza.model.result.ListResult;

/**
 * User pages, likes and comments (api.PersonalCenterService).
 */
public interface PersonalCenterApi {

    ListResult getMineInfo(String userId, String tokenId, String type, String html, String page, String limit) throws Exception;

    BaseResponse getPersonalCenterById(String articleId, String tokenId) throws Exception;

    FavoriteResponse like(String tokenId, String type, String articleId) throws Exception;

    /**
     * Shares its name with LeftMenuApi.getComments but takes page and limit and returns
     * CommentPostResponse.
     */
    CommentPostResponse getComments(String tokenId, String type, String articleId, String page, String limit) throws Exception;

    /**
     * Returns the same result type as getComments. commentId is the last argument.
     */
    CommentPostResponse postComment(String tokenId, String type, String articleId, String star, String content,
            String commentId) throws Exception;
}
