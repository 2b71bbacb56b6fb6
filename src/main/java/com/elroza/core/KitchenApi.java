/*
 * Declares the home-feed calls that AppManager.init binds to HomeApi, reached through
 * ServiceLocator.getKitchenApi.
 */
package com.elroza.core;

import com.elroza.model.result.CategoryResult;
import com.elroza.model.result.KitchenInfoResult;
import com.elroza.model.result.KitchenResponse;

/**
 * The kitchen home: tabs, feed and item pages (api.HomeApi).
 */
public interface KitchenApi {

    /**
     * The only call here that takes no arguments.
     */
    CategoryResult loadKitchenCategories() throws Exception;

    KitchenResponse getKitchenItems(String type, String page, String limit, String bigClassifyId,
            String classifyId, String tokenId) throws Exception;

    KitchenInfoResult getKitchenInfo(String type, String id, String page, String limit, String tokenId) throws Exception;
}
