package com.elroza.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import com.elroza.model.result.UpdateInfo;

/**
 * Asks the versions endpoint for the latest release; when it is newer than the running one, shows
 * its title and content with a button that opens its download address.
 */
public class UpdateManager {

    final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * type names the platform to the server ("1"); flag is not read.
     */
    public void startUpdateCheck(String versionName, String type, int flag) {
        new UpdateCheckTask(this, versionName, type).execute();
    }

    void showUpdate(UpdateInfo info) {
        new AlertDialog.Builder(context).setTitle(info.getTitle()).setMessage(info.getContent())
                .setPositiveButton("立即更新", new DownloadClickListener(this, info.getDownloadUrl()))
                .setNegativeButton("以后再说", null).show();
    }

    /**
     * Compares dotted version numbers part by part; a missing or non-numeric part counts as 0.
     */
    static boolean isNewer(String latest, String current) {
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = part(a, i), y = part(b, i);
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.length() == 0 ? 0 : Integer.parseInt(digits);
    }
}
