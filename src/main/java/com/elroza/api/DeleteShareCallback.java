/*
 * Handles a reply whose only effect is a status. The body is logged and parsed, then
 * applyResponseMessage on PersonalCenterService sets the outcome on the caller's BaseResponse.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.result.BaseResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

class DeleteShareCallback implements ResponseHandler {

    final PersonalCenterService service;
    final BaseResponse result;

    DeleteShareCallback(PersonalCenterService svc, BaseResponse res) {
        service = svc;
        result = res;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        String body = StreamUtils.readString(response.getEntity().getContent());
        if (StringUtil.isNotEmpty(body)) {
        	Log.v("deleteShare response", body);
            JSONObject json = new JSONObject(body);
            service.applyResponseMessage(json, result);
            // The success branch reads nothing more, so the result holds only what
            // applyResponseMessage set.
            if (result.isSuccess()) {

            }
        }
    }
}
