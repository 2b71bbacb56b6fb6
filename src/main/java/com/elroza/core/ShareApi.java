/*
 * Declares the calls for share tags, filtered share products, brands, following a user and the
 * version check; every method declares Exception, so callers must catch or rethrow it.
 */
package com.elroza.core;

import com.elroza.model.result.ApiResult;
import com.elroza.model.result.BaseResponse;
import com.elroza.model.result.ProductRepository;
import com.elroza.model.result.TagListResult;
import com.elroza.model.result.UpdateResponse;

/**
 * Share tags and products, following users and the version check (api.ShareService).
 */
public interface ShareApi {

    TagListResult fetchTags() throws Exception;

    /**
     * All filters, including page and limit, are passed as strings, so callers must format numeric
     * paging values themselves.
     */
    ProductRepository fetchShareProducts(String keyword, String bigClassify, String smallClassify, String brand,
            String page, String limit, String zimu) throws Exception;

    BaseResponse fetchBrands() throws Exception;

    ApiResult followUser(String id, String token, String html) throws Exception;

    UpdateResponse checkVersion(String type, String versions) throws Exception;
}
