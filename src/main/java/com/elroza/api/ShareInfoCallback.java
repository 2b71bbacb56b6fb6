/*
 * Parses the detail of one shared post into the object returned by DataResponse.getData(). The
 * body is read, logged and parsed, then given with result to LeftMenuService.applyResponseMessage.
 * Only if result.isSuccess() holds afterwards and a "data" object exists are fields copied. The
 * code then fills, in order, the scalar fields, the tags, the typed content rows, the comments
 * with their replies, and the like block. getData() and its lists must already exist, because
 * every step writes through them.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.ChildComment;
import com.elroza.model.CommentWithReplies;
import com.elroza.model.ContentSection;
import com.elroza.model.DataResponse;
import com.elroza.model.LikeUser;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the share detail held by result.getData(). Its tag, content, comment and like lists are
 * appended to and never cleared.
 */
class ShareInfoCallback implements ResponseHandler {
    final LeftMenuService client;
    /**
     * getData() is dereferenced for each field without a null check, so the DataResponse has to
     * carry a detail object before this handler runs.
     */
    final DataResponse result;

    ShareInfoCallback(LeftMenuService client, DataResponse result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        final InputStream content = response.getEntity().getContent();
        final String string = StreamUtils.readString(content);
        if (StringUtil.isNotEmpty(string)) {
            Log.e("myShareInfo response", string);
            final JSONObject jsonObject = new JSONObject(string);
            client.applyResponseMessage(jsonObject, result);
            if (result.isSuccess()) {
                final JSONObject dataObject = jsonObject.optJSONObject("data");
                // Without a "data" object nothing on the detail changes, even on success.
                if (dataObject != null) {
                    result.getData().setNickname(dataObject.optString("nickname"));
                    result.getData().setHeadImage(dataObject.optString("headimgurl"));
                    result.getData().setCreatedTime(dataObject.optString("created_time"));
                    result.getData().setImage(dataObject.optString("image"));
                    // The two flags go through optInt and become 0 when the key is missing; the
                    // other fields become "".
                    result.getData().setIsGuanzhu(dataObject.optInt("is_guanzhu"));
                    result.getData().setIsLike(dataObject.optInt("is_like"));
                    result.getData().setCommentNum(dataObject.optString("comment_num"));
                    result.getData().setGuanzhuId(dataObject.optString("guanzhu_id"));
                    result.getData().setPaper(dataObject.optString("paper"));
                    result.getData().setType(dataObject.optString("type"));
                    result.getData().setUrl(dataObject.optString("url"));
                    result.getData().setUserId(dataObject.optString("user_id"));
                    result.getData().setTitle(dataObject.optString("title"));
                    // Tags are read as strings and appended in order; a missing or empty array
                    // adds none.
                    final JSONArray tagArray = dataObject.optJSONArray("tag");
                    if (tagArray != null && tagArray.length() != 0) {
                        for (int i = 0; i < tagArray.length(); i++) {
                            result.getData().getTags().add(tagArray.optString(i));
                        }
                    }
                    final JSONArray listArray = dataObject.optJSONArray("list");
                    if (listArray != null && listArray.length() != 0) {
                        for (int i = 0; i < listArray.length(); i++) {
                            // One ContentSection is built per row, and the row's "type" decides
                            // which fields are copied.
                            final ContentSection contentItem = new ContentSection();
                            // "1" = text, "2" = image, "3" = product
                            final String tag = listArray.optJSONObject(i).optString("type");
                            // The checks are exact string matches. A row typed "4", or one with no
                            // type, matches none of them and is still appended below as a
                            // ContentSection with no fields set.
                            if (StringUtil.isEqual("1", tag)) {
                                contentItem.setType("1");
                                contentItem.setContent(listArray.optJSONObject(i).optString("content"));
                            } else if (StringUtil.isEqual("2", tag)) {
                                contentItem.setType("2");
                                // Image sizes are kept as strings and the image URL goes into
                                // content, the same field that holds the text for type "1".
                                contentItem.setImageHeight(listArray.optJSONObject(i).optString("image_height"));
                                contentItem.setImageWidth(listArray.optJSONObject(i).optString("image_width"));
                                contentItem.setContent(listArray.optJSONObject(i).optString("image"));
                            } else if (StringUtil.isEqual("3", tag)) {
                                contentItem.setType("3");
                                contentItem.setTitle(listArray.optJSONObject(i).optString("title"));
                                contentItem.setCommentNum(listArray.optJSONObject(i).optString("comment_num"));
                                contentItem.setBrand(listArray.optJSONObject(i).optString("brand"));
                                contentItem.setClassifyTitle(listArray.optJSONObject(i).optString("classify_title"));
                                contentItem.setCountries(listArray.optJSONObject(i).optString("countries"));
                                contentItem.setId(listArray.optJSONObject(i).optString("id"));
                                contentItem.setContent(listArray.optJSONObject(i).optString("image"));
                                // For product rows the like count is read from the "like_name"
                                // key.
                                contentItem.setLikeNum(listArray.optJSONObject(i).optString("like_name"));
                            }
                            // Every row is appended whatever its type, so the list length always
                            // equals the length of "list".
                            result.getData().getList().add(contentItem);
                        }
                    }
                    // The first page of comments, each with its replies.
                    final JSONArray commentArray = dataObject.optJSONArray("comment");
                    // Each comment element must be a JSON object; a non-object makes commentObject
                    // null, and the next call throws.
                    if (commentArray != null && commentArray.length() != 0) {
                        for (int i = 0; i < commentArray.length(); i++) {
                            final JSONObject commentObject = commentArray.optJSONObject(i);
                            final CommentWithReplies comment = new CommentWithReplies();
                            comment.setId(commentObject.optString("id"));
                            comment.setHeadImgUrl(commentObject.optString("headimgurl"));
                            comment.setNickname(commentObject.optString("nickname"));
                            // The "kitchenAge" key is camel-case, unlike the other keys, and is
                            // copied as is.
                            comment.setKitchenAge(commentObject.optString("kitchenAge"));
                            comment.setCreatedTime(commentObject.optString("created_time"));
                            comment.setContent(commentObject.optString("content"));
                            comment.setStar(commentObject.optString("star"));
                            final JSONArray childArray = commentObject.optJSONArray("child");
                            // Replies carry only a nickname and content. A missing "child" array
                            // leaves the comment with no children, yet the comment itself is still
                            // added.
                            for (int j = 0; childArray != null && j < childArray.length(); j++) {
                                final ChildComment child = new ChildComment();
                                child.setNickname(childArray.optJSONObject(j).optString("nickname"));
                                child.setContent(childArray.optJSONObject(j).optString("content"));
                                comment.getChildren().add(child);
                            }
                            result.getData().getComments().add(comment);
                        }
                    }
                    final JSONObject likeObject = dataObject.optJSONObject("like");
                    // An absent or empty "like" object skips this block, so neither the like users
                    // nor the like count are touched.
                    if (likeObject != null && likeObject.length() != 0) {
                        final JSONArray likeArray = likeObject.optJSONArray("list");
                        if (likeArray != null && likeArray.length() != 0) {
                            for (int i = 0; i < likeArray.length(); i++) {
                                final LikeUser u = new LikeUser();
                                u.setUserId(likeArray.optJSONObject(i).optString("user_id"));
                                u.setAvatarUrl(likeArray.optJSONObject(i).optString("headimgurl"));
                                u.setNickname(likeArray.optJSONObject(i).optString("nickname"));
                                result.getData().getLike().getUsers().add(u);
                            }
                        }
                        // The count is set whenever the like object has entries, even when its
                        // "list" is missing or empty.
                        result.getData().getLike().setNum(likeObject.optString("num"));
                    }
                }
            }
        }
    }
}
