/*
 * Screen for editing the nickname. The field starts with the stored nickname, and the header's
 * right view submits it through SubmitNicknameListener. submitNickName runs NicknameChangeTask,
 * which on success returns the new name to the caller and closes this screen.
 */
package com.elroza.ui.activity.setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.elroza.R;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.view.headerview.HeadView;

public class ChangeNicknameActivity extends BaseActivity {

    private HeadView headView;
    EditText nickNameEdit;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_nick_name);

        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        headView = (HeadView) findViewById(R.id.hv_head);
        nickNameEdit = (EditText) findViewById(R.id.edit_text);
    }

    private void initData() {
        nickNameEdit.setText(getNickname());
    }

    private void initListeners() {
        headView.getRightView().setOnClickListener(new SubmitNicknameListener(this));
    }

    final void submitNickName(String token, String nickName) {
        // Theme 0 keeps the default dialog theme; NicknameChangeTask shows and dismisses it.
        final ProgressDialog dialog = new ProgressDialog(context, 0);
        new NicknameChangeTask(this, dialog, token, nickName).execute();
    }
}
