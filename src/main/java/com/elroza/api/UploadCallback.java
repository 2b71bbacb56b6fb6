/*
 * Handles an upload reply for ShareService by reading the body, parsing it as JSON and letting the
 * owner record the status on uploadResult; no data fields are read.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.result.BaseResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

class UploadCallback implements ResponseHandler {
    final ShareService owner;
    final BaseResponse uploadResult;

    UploadCallback(ShareService owner, BaseResponse uploadResult) {
        this.owner = owner;
        this.uploadResult = uploadResult;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        String result = StreamUtils.readString(response.getEntity().getContent());
        // An empty body returns before any status is applied, and invalid JSON throws from the
        // JSONObject constructor.
        if (!StringUtil.isNotEmpty(result)) {
            return;
        }
        Log.v("upload response", result);
        JSONObject obj = new JSONObject(result);
        owner.applyResponseMessage(obj, uploadResult);
        if (uploadResult.isSuccess()) {
        }
    }
}
