package com.elroza.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Camera, album and crop steps. Their results come back to onActivityResult with the request
 * codes 168 (camera), 169 (album) and 170 (crop).
 */
public class ImageUtils {

	public static final int REQUEST_CAMERA = 168;
	public static final int REQUEST_ALBUM = 169;
	public static final int REQUEST_CROP = 170;

	private static final String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "elroza" + File.separator + "cache";

	/**
	 * Crops go to the folder that the share and avatar uploads zip.
	 */
	private static final String CROP_DIR = CACHE_DIR + File.separator + "crop" + File.separator + "xc"
			+ File.separator + "test";

	/** Where the camera writes its photo. */
	public static String CAMERA_FILE_PATH = CACHE_DIR + File.separator + "camera.jpg";

	/** The file the last crop writes. */
	public static String lastCropPath;

	public static void openCamera(Activity activity) {
		File file = new File(CAMERA_FILE_PATH);
		file.getParentFile().mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	public static void openAlbum(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQUEST_ALBUM);
	}

	/**
	 * Lets the user choose between the camera and the album.
	 */
	public static void showPhotoDialog(final Activity activity) {
		new AlertDialog.Builder(activity).setItems(new String[] { "拍照", "从相册选择" },
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							openCamera(activity);
						} else {
							openAlbum(activity);
						}
					}
				}).show();
	}

	/**
	 * Crops the image at path into a new file named in lastCropPath; an aspect of 0 leaves the
	 * ratio free.
	 */
	public static void cropImage(Activity activity, String path, int aspectX, int aspectY) {
		File dir = new File(CROP_DIR);
		dir.mkdirs();
		lastCropPath = new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
		intent.putExtra("crop", "true");
		if (aspectX > 0 && aspectY > 0) {
			intent.putExtra("aspectX", aspectX);
			intent.putExtra("aspectY", aspectY);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(lastCropPath)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * The file path of the image the album returned.
	 */
	public static String getImagePath(Activity activity, Intent data) {
		Uri uri = data.getData();
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = activity.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
