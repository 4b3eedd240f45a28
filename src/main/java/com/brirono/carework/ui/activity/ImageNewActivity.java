/*
 * Full-screen picture viewer. start packs a list of picture addresses, a starting index and a
 * title into the intent. initView sets the title, and initData, which runs after it, gives the
 * list to a ViewPager2 through ImageAdapter and then jumps to the index. PlusImageActivity reuses
 * ImageAdapter as well.
 */
package com.brirono.carework.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.brirono.carework.R;
import com.brirono.carework.common.MyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 查看大图，左右滑动翻页
 */
public class ImageNewActivity extends MyActivity {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.vp_image)
    ViewPager2 vp_image;

    public static void start(Context context, ArrayList<String> urls) {
        // Shortcut that opens at the first picture with a default title.
        start(context, urls, 0, "查看图片");
    }

    public static void start(Context context, ArrayList<String> urls, int index, String title) {
        Intent intent = new Intent(context, ImageNewActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("index", index);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_new;
    }

    @Override
    protected void initView() {
        title_bar.setTitle(getString("title"));
    }

    @Override
    protected void initData() {
        vp_image.setAdapter(new ImageAdapter(getIntent().getStringArrayListExtra("urls")));
        // ViewPager2 clamps the index into 0..count-1, so index 5 with three pictures lands on the
        // third; false skips the scroll animation. The adapter must already be set, or the jump
        // does nothing.
        vp_image.setCurrentItem(getIntent().getIntExtra("index", 0), false);
    }

    /**
     * One page per picture; Glide takes both URLs and file paths.
     */
    public static class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> mList;

        public ImageAdapter(List<String> list) {
            mList = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Built in code instead of inflated. ViewPager2 throws unless every page is
            // MATCH_PARENT in both directions.
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Anonymous subclass because RecyclerView.ViewHolder is abstract; nothing beyond
            // itemView needs to be looked up.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Glide.with(view) ties the load to that view's lifecycle, and into() cancels any
            // earlier load still pending on a recycled ImageView.
            Glide.with(holder.itemView).load(mList.get(position)).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
