/*
 * Reads a JSON reply to a comment action and passes it with the given BaseResponse to
 * LeftMenuService.applyResponseMessage, which is the only place the reply reaches result. An empty
 * body leaves result untouched. A non-JSON body throws from the JSONObject constructor.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.result.BaseResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

class ShowCommentCallback implements ResponseHandler {
    final LeftMenuService client;
    final BaseResponse result;

    ShowCommentCallback(LeftMenuService client, BaseResponse result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        final InputStream content = response.getEntity().getContent();
        final String string = StreamUtils.readString(content);
        if (StringUtil.isNotEmpty(string)) {
            // The whole body is logged before parsing, so a malformed reply still shows up in the
            // log before the exception.
            Log.e("showComment response", string);
            final JSONObject jsonObject = new JSONObject(string);
            client.applyResponseMessage(jsonObject, result);
            // no payload is read beyond the status
            if (result.isSuccess()) {
            }
        }
    }
}
