package com.elroza.net;

import org.apache.http.HttpResponse;

/**
 * Handler 网络的返回
 */
public interface ResponseHandler {
    /**
     * 具体子类实现具体的逻辑数据处理逻辑
     * @param response 网络返回值
     * @throws Exception
     */
    void handleResponse(HttpResponse response) throws Exception;
}
