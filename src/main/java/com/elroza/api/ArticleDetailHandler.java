/*
 * Parses the reply for one item's detail into a ChestDetail. The body is read as text and parsed
 * as JSON, then handed to the owning ProductService's applyResponseMessage; only if the result
 * then reports success are the fields under "data" copied in. Related articles, attributes, like
 * users and comments with their child replies are appended to collections the result already
 * holds, while single values go through setters. Missing keys become empty strings through
 * optString, and an absent or empty array adds nothing.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.RelatedArticle;
import com.elroza.model.ChestDetail;
import com.elroza.model.ChildComment;
import com.elroza.model.CommentWithReplies;
import com.elroza.model.Group;
import com.elroza.model.LikeUser;
import com.elroza.model.RelatedItem;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("all")
class ArticleDetailHandler implements ResponseHandler {

	/**
	 * The service whose applyResponseMessage records this reply's status on the result before any
	 * data is read.
	 */
	final ProductService owner;
	/**
	 * Output object supplied by the caller; this handler only appends to its lists and calls its
	 * setters and never replaces it.
	 */
	final ChestDetail result;

	ArticleDetailHandler(ProductService owner, ChestDetail result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	@SuppressWarnings("all")
	public void handleResponse(HttpResponse response) throws Exception {
		// The whole entity is read into one string; a body that StringUtil.isNotEmpty rejects
		// skips all parsing and leaves the result untouched.
		String entity = StreamUtils.readString(response.getEntity()
				.getContent());
		if (StringUtil.isNotEmpty(entity)) {
			Log.e("info response", entity);
			JSONObject json = new JSONObject(entity);
			owner.applyResponseMessage(json, result);

			// isSuccess is checked only after applyResponseMessage has run on this reply, so a
			// reply it marks as failed leaves every data field unset.
			if (result.isSuccess()) {

				JSONObject object = json.optJSONObject("data");
				if (object != null) {
					JSONArray arr = object.optJSONArray("associat");
					if (arr != null && arr.length() != 0) {
						for (int i = 0; i < arr.length(); i++) {
							RelatedArticle entry = new RelatedArticle();
							entry.setTitle(arr.optJSONObject(i).optString(
									"title"));
							// id and articleId both come from the same "article_id" key, so an
							// element {"article_id":"42"} sets both to "42". Each element of
							// "associat" is expected to be a JSON object.
							entry.setId(arr.optJSONObject(i)
									.optString("article_id"));
							entry.setCommentNum(arr.optJSONObject(i).optString(
									"comment_num"));
							entry.setCreatedTime(arr.optJSONObject(i).optString(
									"created_time"));
							entry.setArticleId(arr.optJSONObject(i).optString(
									"article_id"));
							entry.setImage(arr.optJSONObject(i).optString(
									"image"));
							entry.setPaper(arr.optJSONObject(i)
									.optString("paper"));
							entry.setType(arr.optJSONObject(i).optString("type"));
							entry.setTypeName(arr.optJSONObject(i).optString(
									"type_name"));
							// Entries are appended, so running this handler twice on one result
							// would hold the articles of both replies.
							result.getArticles().add(entry);
						}
					}

					JSONArray array = object.optJSONArray("attribute");
					if (array != null && array.length() != 0) {
						for (int i = 0; i < array.length(); i++) {
							RelatedItem entry = new RelatedItem();
							entry.setTitle(array.optJSONObject(i).optString(
									"title"));
							entry.setAssociated(array.optJSONObject(i)
									.optString("associated"));
							entry.setAid(array.optJSONObject(i).optString("aid"));
							result.getRelatedItems().add(entry);
						}
					}

					// optString yields "" for an absent key, so brandId, brandTitle and detailsUrl
					// become empty strings rather than null when the reply omits them.
					result.setBrandId(object.optString("brand_id"));
					result.setBrandTitle(object.optString("brand_title"));
					result.setDetailsUrl(object.optString("details_url"));

					JSONArray imageArray = object.optJSONArray("image");
					// setImages is called only for a non-empty array, so an empty or missing
					// "image" leaves whatever list the result held before.
					if (imageArray != null && imageArray.length() != 0) {
						List<String> images = new ArrayList<String>();
						for (int i = 0; i < imageArray.length(); i++) {
							images.add(imageArray.optString(i));
						}
						result.setImages(images);
					}

					// optInt gives 0 when "is_like" is absent or not numeric, and converts a
					// string value such as "1" to 1.
					result.setIsLike(object.optInt("is_like"));
					JSONObject jobject = object.optJSONObject("like");
					// A Group is built only for a non-empty "like" object; otherwise setLike is
					// never called. Its num is kept as text and is not compared with the number of
					// users in the list.
					if (jobject != null && jobject.length() != 0) {
						Group g = new Group();
						g.setNum(jobject.optString("num"));

						JSONArray likeList = jobject.optJSONArray("list");
						if (likeList != null && likeList.length() != 0) {
							for (int i = 0; i < likeList.length(); i++) {
								LikeUser p = new LikeUser();
								p.setNickname(likeList.optJSONObject(i).optString(
										"nickname"));
								p.setUserId(likeList.optJSONObject(i).optString(
										"user_id"));
								p.setAvatarUrl(likeList.optJSONObject(i).optString(
										"headimgurl"));
								g.getUsers().add(p);
							}
						}
						result.setLike(g);
					}

					JSONArray comments = object.optJSONArray("comment");
					if (comments != null && comments.length() != 0) {
						for (int i = 0; i < comments.length(); i++) {
							CommentWithReplies entry = new CommentWithReplies();
							entry.setId(comments.optJSONObject(i).optString("id"));
							entry.setHeadImgUrl(comments.optJSONObject(i).optString(
									"headimgurl"));
							entry.setKitchenAge(comments.optJSONObject(i)
									.optString("kitchenAge"));
							entry.setCreatedTime(comments.optJSONObject(i)
									.optString("created_time"));
							entry.setContent(comments.optJSONObject(i).optString(
									"content"));
							entry.setNickname(comments.optJSONObject(i).optString(
									"nickname"));
							entry.setStar(comments.optJSONObject(i)
									.optString("star"));

							// Child replies carry only nickname and content. They are attached
							// before the parent is added, so each comment enters the result with
							// its full reply list.
							JSONArray children = comments.optJSONObject(i)
									.optJSONArray("child");
							if (children != null && children.length() != 0) {
								for (int j = 0; j < children.length(); j++) {
									ChildComment child = new ChildComment();
									child.setNickname(children.optJSONObject(j)
											.optString("nickname"));
									child.setContent(children.optJSONObject(j)
											.optString("content"));
									entry.getChildren().add(child);
								}
							}
							result.getComments().add(entry);
						}
					}
					// These top-level values are written last and, like the other single values,
					// become empty strings when the key is missing.
					result.setPaper(object.optString("paper"));
					result.setPrice(object.optString("price"));
					result.setPriceType(object.optString("price_type"));
					result.setTitle(object.optString("title"));
					result.setUrl(object.optString("url"));
					result.setType(object.optString("type"));
				}
			}
		}
	}
}
