/*
 * Implements ChestApi for product and chest data. Each method posts one request through
 * HttpRequestBuilder at high priority with the SSL client flag set, and returns a fresh result
 * object that the chosen handler fills from the reply. As in the personal-centre service, each
 * handler receives this service and the result. search also passes its type to SearchHandler.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.core.BaseService;
import com.elroza.core.ChestApi;
import com.elroza.model.ChestDetail;
import com.elroza.model.result.ArticleRepository;
import com.elroza.model.result.BuyResponse;
import com.elroza.model.result.ChestCategoriesResponse;
import com.elroza.model.result.ProductRepository;
import com.elroza.model.result.SearchData;
import com.elroza.net.HttpRequestBuilder;

public class ProductService extends BaseService implements ChestApi {

    /**
     * Sends only page and limit, and HomeCallback parses the reply into a ChestCategoriesResponse.
     * getChestCategories returns the same result type through a different handler.
     */
    @Override
    public ChestCategoriesResponse loadChestData(String page, 
			String limit) throws Exception {
    	// page and limit travel as strings exactly as given, so null or empty values are sent
    	// however addParam treats them.
    	ChestCategoriesResponse result = new ChestCategoriesResponse();
        new HttpRequestBuilder()
                .setUrl("http://www.shop.example/a/api.php/Api/ClientProduct/home")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("page", page)
                .addParam("limit", limit)
                .setResponseHandler(new HomeCallback(this, result))
                .post();
        return result;
    }
    
    /**
     * Every filter is sent as its own parameter, including zimu, mallId under the key mall_id, and
     * attribute_json. ShareProductFullCallback fills the ProductRepository.
     */
    @Override
    public ProductRepository fetchProducts(String keyword, String bigClassify,
                                           String smallClassify, String brand,
                                           String page, String limit, String zimu, String mallId, String attribute_json) throws Exception {
    	ProductRepository result = new ProductRepository();
        new HttpRequestBuilder()
                .setUrl("http://www.shop.example/a/api.php/Api/ClientProduct/getProduct")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("keyword", keyword)
                .addParam("bigClassify", bigClassify)
                .addParam("smallClassify", smallClassify)
                .addParam("brand", brand)
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("zimu", zimu)
                .addParam("mall_id", mallId)
                .addParam("attribute_json", attribute_json)
                .setResponseHandler(new ShareProductFullCallback(this, result))
                .post();
        return result;
    }
    
    /**
     * The result here is a ChestDetail model rather than a response type, and ArticleDetailHandler
     * fills it. token_id is sent along with the id and paging values.
     */
    @Override
    public ChestDetail getChestDetail(String id, String page, String limit, String tokenId) throws Exception {
    	ChestDetail detail = new ChestDetail();
        new HttpRequestBuilder()
                .setUrl("https://www.shop.example/a/api.php/Api/ClientProduct/info")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("id", id)
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("token_id", tokenId)
                .setResponseHandler(new ArticleDetailHandler(this, detail))
                .post();
        return detail;
    }
    
    /**
     * Sends an id with page and limit, and MoreArticleHandler fills the ArticleRepository. The id
     * is logged before the request is built.
     */
    @Override
    public ArticleRepository fetchArticles(String id, String page, String limit) throws Exception {
    	ArticleRepository result = new ArticleRepository();
    	Log.e("ID"," === "+id);
        new HttpRequestBuilder()
                .setUrl("http://www.shop.example/a/api.php/Api/ClientProduct/moreArticle")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("id", id)
                .addParam("page", page)
                .addParam("limit", limit)
                .setResponseHandler(new MoreArticleHandler(this, result))
                .post();
        return result;
    }
    
    /**
     * Sends an id with page and limit, and BuyHandler parses the reply into the BuyResponse.
     */
    @Override
    public BuyResponse getBuyLinks(String id, String page, String limit) throws Exception {
    	BuyResponse result = new BuyResponse();
        new HttpRequestBuilder()
                .setUrl("http://www.shop.example/a/api.php/Api/ClientProduct/buy")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("id", id)
                .addParam("page", page)
                .addParam("limit", limit)
                .setResponseHandler(new BuyHandler(this, result))
                .post();
        return result;
    }
    
    /**
     * Returns the same ChestCategoriesResponse type as loadChestData, but also sends bigClassify
     * and parses with BigClassifyHandler instead of HomeCallback.
     */
    @Override
    public ChestCategoriesResponse getChestCategories(String bigClassify, 
			String page, String limit) throws Exception {
    	ChestCategoriesResponse result = new ChestCategoriesResponse();
        new HttpRequestBuilder()
                .setUrl("http://www.shop.example/a/api.php/Api/ClientProduct/bigClassifyHome")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("bigClassify", bigClassify)
                .addParam("page", page)
                .addParam("limit", limit)
                .setResponseHandler(new BigClassifyHandler(this, result))
                .post();
        return result;
    }
    
    /**
     * The only handler in this class built with a third argument: type is both sent as a request
     * parameter and passed to SearchHandler. token_id is sent too, unlike the catalogue calls
     * above.
     */
    @Override
    public SearchData search(String tokenId, String keyword, String type, 
			String page, String limit) throws Exception {
    	SearchData result = new SearchData();
        new HttpRequestBuilder()
                .setUrl("https://www.shop.example/a/api.php/Api/ClientPublic/search")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("token_id", tokenId)
                .addParam("keyword", keyword)
				.addParam("type", type)
                .addParam("page", page)
                .addParam("limit", limit)
                .setResponseHandler(new SearchHandler(this, result, type))
                .post();
        return result;
    }
    
}
