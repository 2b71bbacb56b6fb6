/*
 * Checks the three password fields in order: old password, new password, then whether the
 * confirmation matches. It shows an alert for the first problem and stops there. Only when all
 * pass does it call submitPassword with the token, the new password and the old password.
 */
package com.elroza.ui.activity.setting;

import android.view.View;

import com.elroza.util.DialogUtils;
import com.elroza.util.StringUtil;

class SubmitPasswordListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    SubmitPasswordListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All three fields are read fresh on each click, so edits made before the tap are what
        // gets checked.
        String oldPwd = activity.oldPwdEdit.getText().toString();
        String newPwd = activity.newPwdEdit.getText().toString();
        String confirmPwd = activity.confirmPwdEdit.getText().toString();
        if (StringUtil.isBlank(oldPwd))
            DialogUtils.showAlertDialog(activity.context, "注意", "请输入原密码");
        else if (StringUtil.isBlank(newPwd))
            DialogUtils.showAlertDialog(activity.context, "注意", "请输入新密码");
        else if (!StringUtil.isEqual(newPwd, confirmPwd))
            DialogUtils.showAlertDialog(activity.context, "注意", "密码与确认密码不一致");
        else activity.submitPassword(activity.getToken(), newPwd, oldPwd);
    }
}
