/*
 * Shows a picker that walks province, city and district lists, loaded from a raw JSON resource,
 * one level at a time in a single list. The constructor parses the resource and shows the
 * top-level array. Each row click records that row's name and code, then either swaps in the row's
 * child array or, on the third level, dismisses and reports all three picks to the listener. The
 * cancel button dismisses and reports a cancel instead. mData, the adapter rows and mLevel move
 * together, so the clicked position indexes the array on screen.
 */
package com.brirono.carework.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brirono.base.BaseDialog;
import com.brirono.carework.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 功能描述: 省市区选择对话框（数据来自 res/raw/province.json）
 */
public final class AddressDialog {

    public static final class Builder implements AdapterView.OnItemClickListener, View.OnClickListener {

        private final BaseDialog mDialog;
        private final ArrayAdapter<String> mAdapter;
        // Provinces, then the cities of the picked province, then the districts of the picked city
        private JsonArray mData;
        /**
         * Index of the level on screen: 0 provinces, 1 cities, 2 districts; it only goes up, one
         * step per click.
         */
        private int mLevel;
        /**
         * Picks by level, filled in level order, so when a level 2 row is clicked, slots 0 and 1
         * already hold the province and city.
         */
        private final String[] mNames = new String[3];
        private final String[] mCodes = new String[3];
        private OnListener mListener;

        public Builder(Context context) {
            mDialog = new BaseDialog(context);
            mDialog.setContentView(R.layout.dialog_address);
            mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
            ListView listView = mDialog.findViewById(R.id.lv_address_list);
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener(this);
            mDialog.findViewById(R.id.tv_address_cancel).setOnClickListener(this);
            showList(JsonParser.parseReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.province), StandardCharsets.UTF_8)).getAsJsonArray());
        }

        public Builder setTitle(String title) {
            ((TextView) mDialog.findViewById(R.id.tv_address_title)).setText(title);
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

        /**
         * Replaces both mData and the adapter rows, keeping row i as the "name" of element i;
         * every element must be an object with a name.
         */
        private void showList(JsonArray data) {
            mData = data;
            mAdapter.clear();
            for (JsonElement item : data) {
                mAdapter.add(item.getAsJsonObject().get("name").getAsString());
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            JsonObject item = mData.get(position).getAsJsonObject();
            mNames[mLevel] = item.get("name").getAsString();
            mCodes[mLevel] = item.get("code").getAsString();
            if (mLevel < 2) {
                // The post-increment reads the old level: from 0 the row's "city" array is shown
                // and mLevel becomes 1; from 1 its "area" array is shown and mLevel becomes 2.
                showList(item.getAsJsonArray(mLevel++ == 0 ? "city" : "area"));
                return;
            }
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onSelected(mDialog, mNames[0], mNames[1], mNames[2], mCodes[0], mCodes[1], mCodes[2]);
            }
        }

        @Override
        public void onClick(View v) {
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onCancel(mDialog);
            }
        }
    }

    public interface OnListener {
        void onSelected(BaseDialog dialog, String province, String city, String area, String provinceCode, String cityCode, String areaCode);

        void onCancel(BaseDialog dialog);
    }
}
