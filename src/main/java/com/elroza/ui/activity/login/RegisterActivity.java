/*
 * Profile-completion screen that collects a nickname, a kitchen age and an optional cropped
 * avatar, then posts them with the account details carried in by the intent extras. A third-party
 * arrival, marked by a non-empty PLATFORM, pre-fills the nickname and avatar from base-class
 * getters. A phone arrival brings MOBILE, PASSWORD and CODE instead. Camera and album results are
 * passed on to cropping, and the cropped file path in ImageUtils.lastCropPath is both displayed
 * and uploaded. RegisterSubmitCallback handles the reply.
 */
package com.elroza.ui.activity.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.elroza.R;
import com.elroza.bitmap.ImageLoader;
import com.elroza.ui.fragment.BaseActivity;
import com.elroza.util.ImageUtils;
import com.elroza.util.StringUtil;
import com.elroza.util.ZipUtils;

import java.io.File;
import java.io.IOException;

/**
 * 完善资料: avatar, kitchen age and nickname, after a phone sign-up (TYPE "1") or for a new
 * third-party account (PLATFORM = its type).
 */
public class RegisterActivity extends BaseActivity {
	TextView kitchenAgeText;
	/**
	 * Starts at "0", which stays the age unless something replaces it.
	 */
	String kitchenAge = "0";
	String platformType;
	String mobile;
	String password;
	String verifyCode;
	EditText nickNameEdit;
	ImageView avatarView;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.activity_register);
		platformType = getIntent().getStringExtra("PLATFORM");
		// Extras missing from the intent come back as null. submitRegistration leaves null values
		// out of the request.
		mobile = getIntent().getStringExtra("MOBILE");
		password = getIntent().getStringExtra("PASSWORD");
		verifyCode = getIntent().getStringExtra("CODE");
		// No avatar is picked on this screen yet.
		ImageUtils.lastCropPath = null;

		kitchenAgeText = (TextView) findViewById(R.id.tv_kitchen_age);
		nickNameEdit = (EditText) findViewById(R.id.et_nick_name);
		avatarView = (ImageView) findViewById(R.id.iv_avatar);
		((SeekBar) findViewById(R.id.sb_kitchen_age)).setOnSeekBarChangeListener(new AgeSeekBarListener(this));
		avatarView.setOnClickListener(new AvatarPickClickListener(this));
		findViewById(R.id.btn_submit).setOnClickListener(new NicknameSubmitClickListener(this));

		if (StringUtil.isNotEmpty(platformType)) {
			nickNameEdit.setText(getNickname());
			// The avatar at the stored URL is loaded at 120 by 120 into avatarView, and
			// BitmapLoadListener receives the outcome.
			ImageLoader.getInstance().loadBitmapSync(avatarView, getAvatarUrl(), 120, 120, new BitmapLoadListener(this));
		}
	}

	String getOpenId() {
		return getStoredUserId();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A camera or album result is not displayed directly; it goes to a crop step, and only a
		// finished crop updates the avatar view.
		if (requestCode == ImageUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
			ImageUtils.cropImage(this, ImageUtils.CAMERA_FILE_PATH, 0, 0);
		} else if (requestCode == ImageUtils.REQUEST_ALBUM && resultCode == RESULT_OK) {
			ImageUtils.cropImage(this, ImageUtils.getImagePath(this, data), 0, 0);
		} else if (requestCode == ImageUtils.REQUEST_CROP && resultCode == RESULT_OK) {
			// Decodes the file at lastCropPath, the path of the cropped avatar.
			avatarView.setImageBitmap(BitmapFactory.decodeFile(ImageUtils.lastCropPath));
		}
	}

	/**
	 * 完成注册: the cropped avatar, if any, goes zipped as ff and named in imagedata, as in the
	 * avatar change.
	 */
	void submitRegistration(String platform, String openId, String nickname, String iconUrl, String age,
			String mobile, String password, String code) {
		RequestParams params = new RequestParams();
		String[] names = { "type", "openid", "nickname", "headimgurl", "kitchen_age", "mobile", "password", "code" };
		String[] values = { platform, openId, nickname, iconUrl, age, mobile, password, code };
		// Names and values pair by index, so both arrays must keep the same order and length. For
		// example, a phone sign-up with a null platform and openId sends no type or openid field.
		for (int i = 0; i < names.length; i++) {
			if (values[i] != null) {
				params.addBodyParameter(names[i], values[i]);
			}
		}
		// initContent cleared this path, so a screen where no crop finished sends no image parts.
		if (StringUtil.isNotEmpty(ImageUtils.lastCropPath)) {
			File avatar = new File(ImageUtils.lastCropPath);
			// The zip takes its name from the avatar's folder, and zipPath is given that whole
			// folder. For example, a crop at /x/crop/a.jpg leads to /x/crop being zipped into
			// /x/crop.zip.
			File zip = new File(avatar.getParent() + ".zip");
			try {
				ZipUtils.zipPath(avatar.getParent(), zip.getPath());
				params.addBodyParameter("imagedata", avatar.getName());
				params.addBodyParameter("ff", zip);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// xUtils sends the POST asynchronously. RegisterSubmitCallback shows the progress dialog
		// and handles the reply.
		new HttpUtils().send(HttpRequest.HttpMethod.POST, "https://www.app-service.example/a/api.php/Api/ClientPublic/perfectInfo",
				params, new RegisterSubmitCallback(this));
	}
}
