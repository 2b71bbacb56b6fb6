/*
 * Declares the catalogue calls that AppManager.init binds to ProductService as a singleton,
 * reached through ServiceLocator.getChestApi. Paging values, ids and filters are all strings.
 */
package com.elroza.core;

import com.elroza.model.ChestDetail;
import com.elroza.model.result.ArticleRepository;
import com.elroza.model.result.BuyResponse;
import com.elroza.model.result.ChestCategoriesResponse;
import com.elroza.model.result.ProductRepository;
import com.elroza.model.result.SearchData;

/**
 * The product catalogue and search (api.ProductService).
 */
public interface ChestApi {

    ChestCategoriesResponse loadChestData(String page, String limit) throws Exception;

    /**
     * Takes the seven filters of ShareService.fetchShareProducts plus mallId and attributeJson.
     */
    ProductRepository fetchProducts(String keyword, String bigClassify, String smallClassify, String brand,
            String page, String limit, String zimu, String mallId, String attributeJson) throws Exception;

    ChestDetail getChestDetail(String id, String page, String limit, String tokenId) throws Exception;

    ArticleRepository fetchArticles(String id, String page, String limit) throws Exception;

    BuyResponse getBuyLinks(String id, String page, String limit) throws Exception;

    /**
     * Shares its result type with loadChestData but adds a bigClassify filter.
     */
    ChestCategoriesResponse getChestCategories(String bigClassify, String page, String limit) throws Exception;

    SearchData search(String tokenId, String keyword, String type, String page, String limit) throws Exception;
}
