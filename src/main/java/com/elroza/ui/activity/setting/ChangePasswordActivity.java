/*
 * Password change screen with old, new and confirm fields. On start it runs AccountRequestTask
 * with the login token. The header's right view is handled by SubmitPasswordListener, and
 * submitPassword starts ChangePasswordTask with a new progress dialog.
 */
package com.elroza.ui.activity.setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.elroza.R;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.view.headerview.HeadView;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * Package-private so other classes in this package can read the three fields.
     */
    EditText oldPwdEdit;
    EditText newPwdEdit;
    EditText confirmPwdEdit;
    private HeadView headView;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);

        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        oldPwdEdit = (EditText) findViewById(R.id.et_old_pwd);
        newPwdEdit = (EditText) findViewById(R.id.et_new_pwd);
        confirmPwdEdit = (EditText) findViewById(R.id.et_submit_pwd);
        headView = (HeadView) findViewById(R.id.hv_head);
    }

    private void initData() {
        loadAccountInfo(getToken());
    }

    private void initListeners() {
        headView.getRightView().setOnClickListener(new SubmitPasswordListener(this));
    }

    final void submitPassword(String token, String newPassword, String oldPassword) {
        ProgressDialog dialog = new ProgressDialog(context, 0);
        // The new password is passed before the old one, matching the order of
        // ChangePasswordTask's constructor.
        new ChangePasswordTask(this, dialog, token, newPassword, oldPassword).execute();
    }

    private void loadAccountInfo(String token) {
        new AccountRequestTask(this, token).execute();
    }
}
