package com.elroza.core;

import com.elroza.model.result.BaseResponse;

import org.json.JSONObject;

/**
 * Base of the api services. Every reply is {"error", "msg", "data"}.
 */
public class BaseService {

    /**
     * Copies the reply's "error" and "msg" into the result, whose isSuccess() then tells whether
     * "error" is "0".
     */
    public void applyResponseMessage(JSONObject json, BaseResponse result) {
        result.setError(json.optString("error"));
        result.setMsg(json.optString("msg"));
    }
}
