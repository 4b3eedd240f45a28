/*
 * Builds a dialog that shows a string array in a single-choice list and reports the checked row on
 * confirm. setList fills the list and keeps the array so the handler can look up the checked
 * index. setSingleSelect must be called for rows to stay checked, and must come before setSelect.
 * Confirm with nothing checked keeps the dialog open; cancel always closes it.
 */
package com.brirono.carework.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brirono.base.BaseDialog;
import com.brirono.carework.R;

import java.util.HashMap;

/**
 * 功能描述: 列表选择对话框
 */
public final class SelectDialog {

    public static final class Builder implements View.OnClickListener {

        private final BaseDialog mDialog;
        private final ListView mListView;
        private String[] mList;
        private OnListener<String> mListener;

        public Builder(Context context) {
            mDialog = new BaseDialog(context);
            mDialog.setContentView(R.layout.dialog_select);
            mListView = mDialog.findViewById(R.id.lv_select_list);
            mDialog.findViewById(R.id.tv_select_confirm).setOnClickListener(this);
            mDialog.findViewById(R.id.tv_select_cancel).setOnClickListener(this);
        }

        public Builder setTitle(String title) {
            ((TextView) mDialog.findViewById(R.id.tv_select_title)).setText(title);
            return this;
        }

        public Builder setList(String[] list) {
            mList = list;
            // The row layout draws a radio button, but checking only takes effect once the
            // ListView's choice mode is single.
            mListView.setAdapter(new ArrayAdapter<>(mDialog.getContext(), android.R.layout.simple_list_item_single_choice, list));
            return this;
        }

        public Builder setSingleSelect() {
            mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            return this;
        }

        public Builder setSelect(int position) {
            // In the default no-choice mode this call marks nothing, which is why setSingleSelect
            // goes first.
            mListView.setItemChecked(position, true);
            return this;
        }

        public Builder setListener(OnListener<String> listener) {
            mListener = listener;
            return this;
        }

        public BaseDialog show() {
            mDialog.show();
            return mDialog;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_select_cancel) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onCancel(mDialog);
                }
                return;
            }
            int position = mListView.getCheckedItemPosition();
            // INVALID_POSITION comes back when no row is checked or the choice mode is not single;
            // returning here keeps the dialog showing.
            if (position == ListView.INVALID_POSITION) {
                return;
            }
            mDialog.dismiss();
            if (mListener != null) {
                // The map holds one entry, for example {2=third item} when row 2 is checked.
                HashMap<Integer, String> data = new HashMap<>();
                data.put(position, mList[position]);
                mListener.onSelected(mDialog, data);
            }
        }
    }

    public interface OnListener<T> {
        // index -> item of the choice
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        void onCancel(BaseDialog dialog);
    }
}
