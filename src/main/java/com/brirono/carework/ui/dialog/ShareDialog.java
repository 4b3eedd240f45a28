/*
 * Builds a share sheet with one row per Platform value, labelled with the platform's name and
 * tagged with it. The setters only store the title, description and picture. A row click dismisses
 * the dialog and hands those stored values, with the activity and listener, to UmengShare.share,
 * which sends them to that platform's app. The cancel button carries no tag, so the same handler
 * sees a null platform and reports a cancel.
 */
package com.brirono.carework.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirono.base.BaseDialog;
import com.brirono.carework.R;
import com.brirono.umeng.Platform;
import com.brirono.umeng.UmengShare;

/**
 * 功能描述: 分享对话框，选中平台后通过 UmengShare 分享图片
 */
public final class ShareDialog {

    public static final class Builder implements View.OnClickListener {

        private final Activity mActivity;
        private final BaseDialog mDialog;
        private String mTitle;
        private String mDescription;
        private Bitmap mImage;
        private UmengShare.OnShareListener mListener;

        // url: the link of a web share; the share intent carries only the picture and texts
        public Builder(Activity activity, String url) {
            mActivity = activity;
            mDialog = new BaseDialog(activity);
            mDialog.setContentView(R.layout.dialog_share);
            LinearLayout platforms = mDialog.findViewById(R.id.ll_share_platforms);
            for (Platform platform : Platform.values()) {
                TextView view = new TextView(activity);
                view.setText(platform.label);
                view.setGravity(Gravity.CENTER);
                // Each row fills the width with 30 px above and below the label, so a tap anywhere
                // on the row counts.
                view.setPadding(0, 30, 0, 30);
                // The tag is how onClick tells a platform row from the untagged cancel button.
                view.setTag(platform);
                view.setOnClickListener(this);
                platforms.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            mDialog.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        }

        public Builder setShareTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setShareDescription(String description) {
            mDescription = description;
            return this;
        }

        // The app logo is the thumbnail of a web share; the picture share has none
        public Builder setLogo(Bitmap logo) {
            return this;
        }

        public Builder setShareLogoBitMap(Bitmap image) {
            mImage = image;
            return this;
        }

        public Builder setListener(UmengShare.OnShareListener listener) {
            mListener = listener;
            return this;
        }

        public BaseDialog show() {
            mDialog.show();
            return mDialog;
        }

        @Override
        public void onClick(View v) {
            mDialog.dismiss();
            // getTag on the cancel view returns null, which selects the cancel branch; any
            // platform row gives its Platform.
            Platform platform = (Platform) v.getTag();
            if (platform == null) {
                mListener.onCancel(null);
            } else {
                // With no picture stored, mImage is null and the share goes out as plain text.
                UmengShare.share(mActivity, platform, mTitle, mDescription, mImage, mListener);
            }
        }
    }
}
