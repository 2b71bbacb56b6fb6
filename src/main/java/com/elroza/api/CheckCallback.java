/*
 * Reduces a check reply to a single boolean on the caller's ChangeStatus. After
 * applyResponseMessage sets the status, a successful reply's data value decides it.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.result.ChangeStatus;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

class CheckCallback implements ResponseHandler {

    final AccountService service;
    final ChangeStatus result;

    CheckCallback(AccountService svc, ChangeStatus res) {
        service = svc;
        result = res;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        String body = StreamUtils.readString(response.getEntity().getContent());
        if (StringUtil.isNotEmpty(body)) {
        	Log.e("check response", body);
            JSONObject json = new JSONObject(body);
            service.applyResponseMessage(json, result);
            if (result.isSuccess()) {
	            // data is read as an integer, with absent or non-numeric values giving 0. Only
	            // exactly 1 sets status true, so 0 and 2 both give false.
	            int flag = json.optInt("data");
	            if(flag == 1) {
	            	result.setStatus(true);
	            } else {
	            	result.setStatus(false);
	            }
            }
        }
    }
}
