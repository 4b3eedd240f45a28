package com.brirono.umeng;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stands in for the Umeng share SDK's bridge. No share SDK: hands the share to the platform's app
 * through Android's share intent.
 */
public final class UmengShare {

    public interface OnShareListener {
        void onSucceed(Platform platform);

        void onError(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }

    public static void share(Activity activity, Platform platform, String title, String description, Bitmap image, OnShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, description)
                .setPackage(platform.packageName);
        if (image == null) {
            intent.setType("text/plain");
        } else {
            // The picture goes to the cache dir as a PNG and is passed by the app's FileProvider.
            File file = new File(activity.getCacheDir(), "share.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                listener.onError(platform, e);
                return;
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            listener.onError(platform, new ActivityNotFoundException("未安装" + platform.label));
            return;
        }
        activity.startActivity(intent);
        listener.onSucceed(platform);
    }
}
