/*
 * Picture preview that edits the list it was given. initData reads img_list and the starting
 * position, and the right title button deletes the current picture. Every way out, whether the
 * left button, the back key or deleting the last picture, goes through back, which returns the
 * remaining list.
 */
package com.brirono.carework.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.brirono.carework.R;
import com.brirono.carework.common.MyActivity;

import java.util.ArrayList;

/**
 * 功能描述: 预览已选图片，可删除，返回时以结果码 11 带回剩下的图片
 */
public class PlusImageActivity extends MyActivity {

    @BindView(R.id.vp_image)
    ViewPager2 vp_image;

    private ArrayList<String> mList;
    private ImageNewActivity.ImageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mList = getIntent().getStringArrayListExtra("img_list");
        mAdapter = new ImageNewActivity.ImageAdapter(mList);
        vp_image.setAdapter(mAdapter);
        vp_image.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }

    /**
     * 删除当前图片，删完时返回
     */
    @Override
    public void onRightClick(View v) {
        int position = vp_image.getCurrentItem();
        // mList is the same list the adapter reads, so removing here and then notifying keeps
        // ViewPager2 in step without building a new adapter.
        mList.remove(position);
        if (mList.isEmpty()) {
            back();
        } else {
            // notifyItemRemoved updates only that page instead of rebinding every page.
            mAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onLeftClick(View v) {
        back();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity never finishes without its result; back sets the
        // result and then finishes.
        back();
    }

    private void back() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("img_list", mList);
        // 11 is a custom result code, not RESULT_OK (-1), so the caller must compare against 11 to
        // read img_list.
        setResult(11, intent);
        finish();
    }
}
