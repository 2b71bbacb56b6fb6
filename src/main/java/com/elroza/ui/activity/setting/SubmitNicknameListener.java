/*
 * Checks the nickname field before sending. Text that fails either StringUtil check shows the
 * alert 请填写正确地昵称 and nothing is sent; otherwise submitNickName runs with the current token.
 */
package com.elroza.ui.activity.setting;

import android.view.View;

import com.elroza.util.DialogUtils;
import com.elroza.util.StringUtil;

class SubmitNicknameListener implements View.OnClickListener {
    final ChangeNicknameActivity activity;

    SubmitNicknameListener(ChangeNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String nickName = activity.nickNameEdit.getText().toString();
        if (!StringUtil.isNotEmpty(nickName) || !StringUtil.isNotBlank(nickName))
            DialogUtils.showAlertDialog(activity.context, "注意", "请填写正确地昵称");
        else activity.submitNickName(activity.getToken(), nickName);
    }
}
