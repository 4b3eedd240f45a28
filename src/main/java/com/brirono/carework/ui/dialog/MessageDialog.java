/*
 * Builds a message dialog with title, message, confirm and cancel buttons, whose texts are set
 * through chained calls before show. Both buttons go to one click handler, which always dismisses
 * first and then, if a listener is set, reports confirm or cancel.
 */
package com.brirono.carework.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirono.base.BaseDialog;
import com.brirono.carework.R;

/**
 * 功能描述: 消息对话框
 */
public final class MessageDialog {

    public static final class Builder implements View.OnClickListener {

        private final BaseDialog mDialog;
        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mConfirmView;
        private final TextView mCancelView;
        private OnListener mListener;

        public Builder(Context context) {
            mDialog = new BaseDialog(context);
            mDialog.setContentView(R.layout.dialog_message);
            mTitleView = mDialog.findViewById(R.id.tv_message_title);
            mMessageView = mDialog.findViewById(R.id.tv_message_message);
            mConfirmView = mDialog.findViewById(R.id.tv_message_confirm);
            mCancelView = mDialog.findViewById(R.id.tv_message_cancel);
            mConfirmView.setOnClickListener(this);
            mCancelView.setOnClickListener(this);
        }

        public Builder setTitle(String title) {
            mTitleView.setText(title);
            return this;
        }

        public Builder setMessage(String message) {
            mMessageView.setText(message);
            return this;
        }

        public Builder setConfirm(String text) {
            mConfirmView.setText(text);
            return this;
        }

        // null hides the cancel button
        public Builder setCancel(String text) {
            mCancelView.setText(text);
            // setText(null) leaves an empty label, so the visibility switch is what removes the
            // button; any non-null text, even "", shows it.
            mCancelView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public BaseDialog show() {
            mDialog.show();
            return mDialog;
        }

        @Override
        public void onClick(View v) {
            // Dismissing before the null check means the dialog closes even when no listener is
            // set.
            mDialog.dismiss();
            if (mListener == null) {
                return;
            }
            // Identity check: only the confirm view gives onConfirm; any other view routed here,
            // which is the cancel button, gives onCancel.
            if (v == mConfirmView) {
                mListener.onConfirm(mDialog);
            } else {
                mListener.onCancel(mDialog);
            }
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}
