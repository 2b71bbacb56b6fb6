/*
 * Profile editing screen that shows the current avatar and nickname. Tapping the nickname opens
 * ChangeNicknameActivity for a result, and tapping the avatar opens a photo dialog. Camera and
 * album results go to ImageUtils.cropImage, and a finished crop is uploaded. The upload posts the
 * crop's file name, a zip of the crop folder when that folder has entries, and the token;
 * UploadCallback handles the reply.
 */
package com.elroza.ui.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.elroza.R;
import com.elroza.ui.activity.BaseActivity;
import com.elroza.ui.view.circleimageview.CircleImageView;
import com.elroza.util.ImageUtils;
import com.elroza.util.StringUtil;
import com.elroza.util.ZipUtils;
import com.elroza.bitmap.ImageLoader;

import java.io.File;
import java.io.IOException;

public class ChangeInfoActivity extends BaseActivity {

    /**
     * Package-private so NicknameClickListener starts ChangeNicknameActivity with the same code
     * that onActivityResult checks.
     */
    static final int REQUEST_CODE_NICK_NAME = 1;
    private static final int REQUEST_CODE_PHOTO = 2;

    /**
     * Package-private so ImageDisplayListener can make it visible when a bitmap arrives, as
     * initData does for a bitmap returned at once.
     */
    ImageView titleImage;
    private CircleImageView avatarView;
    private TextView nickNameView;
    private TextView changeNickNameView;
    private Button submitButton;

    /**
     * Folder on external storage whose contents are zipped to CROP_ZIP_PATH before upload; both
     * paths are computed once when the class loads.
     */
    private static final String CROP_DIR_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "elroza" + File.separator + "cache" + File.separator +
            "crop" + File.separator + "xc" + File.separator + "test";
    private static final String CROP_ZIP_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "elroza" + File.separator + "cache" + File.separator +
            "crop" + File.separator + "xc" + File.separator + "test.zip";

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_info);

        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        avatarView = (CircleImageView) findViewById(R.id.civ_change_info_icon);
        titleImage = (ImageView) findViewById(R.id.iv_title);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        changeNickNameView = (TextView) findViewById(R.id.tv_change_nick_name);
        submitButton = (Button) findViewById(R.id.submit);
    }

    private void initData() {
        // Asks for a 120 by 120 bitmap. A non-null return is shown immediately, and a bitmap
        // delivered through the callback is handled by ImageDisplayListener.
        Bitmap bitmap = ImageLoader.getInstance().loadBitmapSync(avatarView,
                getAvatarUrl(), 120, 120, new ImageDisplayListener(this));

        if (bitmap != null) {
            avatarView.setImageBitmap(bitmap);
            titleImage.setVisibility(View.VISIBLE);
        } else avatarView.setImageResource(R.drawable.icon_photo_1);

        nickNameView.setText(getNickname());
    }

    private void initListeners() {
        avatarView.setOnClickListener(new AvatarClickListener(this));
        changeNickNameView.setOnClickListener(new NicknameClickListener(this));
        submitButton.setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch requires RESULT_OK, so a cancelled screen changes nothing; the camera,
        // album and crop codes come from ImageUtils.
        if (requestCode == REQUEST_CODE_NICK_NAME && resultCode == Activity.RESULT_OK) {
            // ChangeNicknameActivity returns the new name under NICK_NAME; an empty value leaves
            // the label unchanged.
            String nickName = data.getStringExtra("NICK_NAME");
            if (StringUtil.isNotEmpty(nickName))
                nickNameView.setText(nickName);
        } else if (requestCode == ImageUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // Camera results are cropped from the fixed ImageUtils.CAMERA_FILE_PATH, while album
            // results take their path from data.
            ImageUtils.cropImage(this, ImageUtils.CAMERA_FILE_PATH, 0, 0);
        } else if (requestCode == ImageUtils.REQUEST_ALBUM && resultCode == RESULT_OK) {
            ImageUtils.cropImage(this, ImageUtils.getImagePath(this, data), 0, 0);
        } else if (requestCode == ImageUtils.REQUEST_CROP && resultCode == RESULT_OK) {
            // A finished crop starts the upload with the current login token.
            uploadAvatar(getToken());
        }
    }

    private void uploadAvatar(final String token) {
        Log.e("changeIcon", "changeIcon 触发了 ！！！！！！！！！！！！！！！！！");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // Only the name of the file at ImageUtils.lastCropPath is sent in this field, not its
        // contents.
        params.addBodyParameter("imagedata", (new File(ImageUtils.lastCropPath)).getName());

        try {
            // The zip is attached as ff only when the crop folder exists and lists at least one
            // entry; otherwise the request goes out without a file.
            if (new File(CROP_DIR_PATH).exists() && new File(CROP_DIR_PATH).list().length != 0) {
                ZipUtils.zipPath(CROP_DIR_PATH, CROP_ZIP_PATH);
                params.addBodyParameter("ff", new File(CROP_ZIP_PATH));
            }
        } catch (IOException e) {
            // A zip failure is logged and the request is still sent, without the ff part.
            e.printStackTrace();
        }

        params.addBodyParameter("is_android", "1");
        params.addBodyParameter("token_id", token);

        // xUtils sends this asynchronously; UploadCallback shows a progress dialog on start and
        // processes the reply.
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://www.app-service.example/a/api.php/Api/ClientPublic/modifyHeadimage",
                params, new UploadCallback(this));
    }
}
