package com.elroza.api;

import com.elroza.core.AppSettings;
import com.elroza.core.UserApi;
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
public class ShareApi extends AppSettings implements UserApi {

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


    @Override
    public ProductRepository fetchShareProducts(String tagid, String rate, String word, String pinpai, String language, String currency, String code) throws Exception {
        final ProductRepository products = new ProductRepository();
        String url = "https://www.shop-api.example/a/api.php/Api/ClientProduct/getShareProduct";
        // Arguments are sent by position, not by name: tagid as keyword, rate as bigClassify, word
        // as smallClassify, pinpai as brand, language as page, currency as limit and code as zimu.
        new HttpRequestBuilder()
                .setUrl(url)
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("keyword", tagid)
                .addParam("bigClassify", rate)
                .addParam("smallClassify", word)
                .addParam("brand", pinpai)
                .addParam("page", language)
                .addParam("limit", currency)
                .addParam("zimu", code)
                .setResponseHandler(new ShareProductCallback(this, products))
                .post();
        return products;
    }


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

    @Override
    public ApiResult followUser(String id, String token, String name) throws Exception {
        final ApiResult followResult = new ApiResult();
        String url = "https://www.shop-api.example/a/api.php/Api/ClientShare/guanzhu";
        // The name argument is sent under the html key.
        new HttpRequestBuilder()
                .setUrl(url)
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("guanzhu_id", id)
                .addParam("token_id", token)
                .addParam("html", name)
                .setResponseHandler(new FollowCallback(this, followResult))
                .post();

        return followResult;
    }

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
