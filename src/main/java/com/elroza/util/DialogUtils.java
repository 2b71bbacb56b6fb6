package com.elroza.util;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {

	/**
	 * A notice with one button that closes it.
	 */
	public static void showAlertDialog(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}
}
