/*
 * Turns an update-check reply into an UpdateInfo attached to an UpdateResponse. The body is read
 * and parsed, and the owning ShareService records the status. On success, the android-prefixed
 * fields of the data object fill a new UpdateInfo.
 */
package com.elroza.api;

import android.util.Log;

import com.elroza.model.result.UpdateInfo;
import com.elroza.model.result.UpdateResponse;
import com.elroza.net.ResponseHandler;
import com.elroza.util.StringUtil;
import com.elroza.util.io.StreamUtils;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

class VersionCallback implements ResponseHandler {

    final ShareService owner;
    final UpdateResponse versionResult;

    VersionCallback(ShareService owner, UpdateResponse versionResult) {
        this.owner = owner;
        this.versionResult = versionResult;
    }

    @Override
    public void handleResponse(HttpResponse response) throws Exception {
        String result = StreamUtils.readString(response.getEntity().getContent());
        if (!StringUtil.isNotEmpty(result)) {
            return;
        }
        Log.e("getUpdateInfo ", "response" + result);
        JSONObject obj = new JSONObject(result);
        owner.applyResponseMessage(obj, versionResult);
        // Empty bodies have already returned above, so only a failed status stops here, which
        // leaves updateInfo unset.
        if (!StringUtil.isNotEmpty(result)
                || !versionResult.isSuccess()) {
            return;
        }
        JSONObject data = obj.optJSONObject("data");
        // Without a data object nothing is attached; otherwise every field is a string, with
        // missing keys read as empty through optString.
        if (data != null) {
            UpdateInfo info = new UpdateInfo();
            info.setVersion(data.optString("android_version"));
            info.setAddress(data.optString("android_address"));
            info.setTitle(data.optString("android_title"));
            info.setContent(data.optString("android_content"));
            info.setDownloadUrl(data.optString("android_download_url"));
            info.setRenew(data.optString("android_renew"));
            versionResult.setUpdateInfo(info);
        }
    }
}
