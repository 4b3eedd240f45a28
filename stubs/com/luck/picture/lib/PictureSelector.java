package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.brirono.carework.common.MyApplication;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector (com.luck.picture.lib): picks pictures with the system's
 * ACTION_GET_CONTENT ("image/*", several allowed) and, from the result, compresses each one to a
 * JPEG (quality 80) in the application's cache dir, keeping at most the last openGallery's number.
 */
public final class PictureSelector {

    private static int sMaxSelectNum = Integer.MAX_VALUE;

    private final Activity mActivity;
    private int mMaxSelectNum = 9;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The most pictures wanted: the picker can't be limited, so obtainMultipleResult keeps that many. */
    public PictureSelector openGallery(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public void forResult(int requestCode) {
        sMaxSelectNum = mMaxSelectNum;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /** The pictures of a picker result (its clip data, else its data Uri), each compressed; an empty list for none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = MyApplication.getInstance();
        List<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < Math.min(uris.size(), sMaxSelectNum); i++) {
            String compressPath = compress(context, uris.get(i), i);
            result.add(new LocalMedia(compressPath, compressPath != null));
        }
        return result;
    }

    /** The path of the JPEG made from the picture, or null when it can't be read or decoded. */
    private static String compress(Context context, Uri uri, int index) {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
