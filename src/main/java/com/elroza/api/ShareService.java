/*
 * Implements ShareApi against a different host from the account and list services: tags, the share
 * product catalogue, following a user and the version check. Every call builds one POST, hands the
 * reply to a handler bound to a new result object, and returns that object. Nothing is kept
 * between calls.
 */
package com.elroza.api;

import com.elroza.core.BaseService;
import com.elroza.core.ShareApi;
import com.elroza.model.result.ApiResult;
import com.elroza.model.result.BaseResponse;
import com.elroza.model.result.ProductRepository;
import com.elroza.model.result.TagListResult;
import com.elroza.model.result.UpdateResponse;
import com.elroza.net.HttpRequestBuilder;

/**
 * Each call creates a fresh result object, posts over SSL at high priority, and lets a matching
 * callback parse the JSON reply into that object.
 */
public class ShareService extends BaseService implements ShareApi {

    /**
     * Builds a fresh TagListResult on every call, so repeated calls never merge tags from earlier
     * replies.
     */
    @Override
    public TagListResult fetchTags() throws Exception {
        final TagListResult tags = new TagListResult();
        String url = "https://www.shop-api.example/a/api.php/Api/ClientShare/getTag";
        // The tag request posts no parameters.
        new HttpRequestBuilder()
                .setUrl(url)
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .setResponseHandler(new TagCallback(this, tags))
                .post();
        // Keeps its initial contents when the reply body is empty.
        return tags;
    }


    /**
     * All seven arguments are added as parameters in the order given, with page and limit as
     * strings. ChestApi.fetchProducts takes the same filters plus two more.
     */
    @Override
    public ProductRepository fetchShareProducts(String keyword, String bigClassify, String smallClassify, String brand, String page, String limit, String zimu) throws Exception {
        final ProductRepository products = new ProductRepository();
        String url = "https://www.shop-api.example/a/api.php/Api/ClientProduct/getShareProduct";
        new HttpRequestBuilder()
                .setUrl(url)
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("keyword", keyword)
                .addParam("bigClassify", bigClassify)
                .addParam("smallClassify", smallClassify)
                .addParam("brand", brand)
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("zimu", zimu)
                .setResponseHandler(new ShareProductCallback(this, products))
                .post();
        // This is the object that ShareProductCallback was given. It is returned after post()
        // returns.
        return products;
    }


    /**
     * Posts to the same address as fetchShareProducts but with no parameters, and hands the reply
     * to UploadCallback.
     */
    @Override
    public BaseResponse fetchBrands() throws Exception {
        // Only the status of this reply is read; no data fields are copied.
        final BaseResponse uploadResult = new BaseResponse();
        String url = "https://www.shop-api.example/a/api.php/Api/ClientProduct/getShareProduct";
        new HttpRequestBuilder()
                .setUrl(url)
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .setResponseHandler(new UploadCallback(this, uploadResult))
                .post();
        return uploadResult;
    }

    /**
     * The id is posted as guanzhu_id beside the token_id and the html value as given.
     */
    @Override
    public ApiResult followUser(String id, String token, String html) throws Exception {
        final ApiResult followResult = new ApiResult();
        String url = "https://www.shop-api.example/a/api.php/Api/ClientShare/guanzhu";
        new HttpRequestBuilder()
                .setUrl(url)
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("guanzhu_id", id)
                .addParam("token_id", token)
                .addParam("html", html)
                .setResponseHandler(new FollowCallback(this, followResult))
                .post();

        // Returned once post() returns. An exception from post() reaches the caller instead.
        return followResult;
    }

    /**
     * Both type and versions are strings chosen by the caller, and this method checks neither.
     */
    @Override
    public UpdateResponse checkVersion(String type, String versions) throws Exception {
        final UpdateResponse versionResult = new UpdateResponse();
        String url = "https://www.shop-api.example/a/api.php/Api/ClientPublic/versions";
        // Both values go out as given; the callback reads only the android_ fields of the reply.
        new HttpRequestBuilder()
                .setUrl(url)
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("type", type)
                .addParam("versions", versions)
                .setResponseHandler(new VersionCallback(this, versionResult))
                .post();
        return versionResult;
    }
}
