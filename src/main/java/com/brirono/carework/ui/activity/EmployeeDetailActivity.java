/*
 * Shows one employee's profile, fetched by id, and lets the user share a picture of it or open the
 * photos behind each certificate row. initView reads the "id" extra and wires the clicks, then
 * initData calls getEmployeeInfo. That request's success callback stores employee and
 * certificatePic and only then calls setData, so everything that reads those fields depends on the
 * request having finished. setData uses "1" flags on the Employee to pick which sections show, and
 * fills four photo grids and a certificate banner. The title bar's right button draws sv_content
 * into a bitmap, shrinks it toward 100 KB through imageZoom and zoomImage, and passes it to
 * ShareDialog; the five photo rows split comma-separated URL strings into viewer pages.
 */
package com.brirono.carework.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridViewAdapter;
import com.lzy.ninegrid.NineGridViewNew;
import com.brirono.carework.R;
import com.brirono.carework.bean.Employee;
import com.brirono.carework.bean.TUploadpathQueryVo;
import com.brirono.carework.common.MyActivity;
import com.brirono.carework.http.model.HttpData;
import com.brirono.carework.http.request.EmployeeDetailApi;
import com.brirono.carework.ui.adapter.ImagePersonAdapter;
import com.brirono.carework.ui.dialog.ShareDialog;
import com.brirono.carework.util.SpUtil;
import com.brirono.umeng.Platform;
import com.brirono.umeng.UmengShare;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zzhoujay.richtext.RichText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the loaded Employee and its certificate URL list as state shared by the network callback,
 * setData, the share action and the click handler; the bound views are the sections that setData
 * shows, hides and fills.
 */
public class EmployeeDetailActivity extends MyActivity {
    @BindView(R.id.ly_bdhg)
    View ly_bdhg;
    @BindView(R.id.ly_myhls)
    View ly_myhls;
    @BindView(R.id.ly_tjbg)
    View ly_tjbg;
    @BindView(R.id.ly_jkz)
    View ly_jkz;
    @BindView(R.id.ly_sfz)
    View ly_sfz;
    /**
     * Null until getEmployeeInfo succeeds with data; setData and showShareDialogInfo return early
     * while it is null.
     */
    Employee employee;
    List<String> personPic;
    /**
     * Rebuilt as a new list on each successful load from getCertificateIdList, so it is empty
     * rather than null once loaded; it feeds both the certificate grid and banner_cert.
     */
    ArrayList<String> certificatePic;
    /**
     * Read once from the "id" intent extra in initView and sent as the request id in
     * getEmployeeInfo.
     */
    private String id;
    @BindView(R.id.rb_employee)
    RatingBar rb_employee;
    /**
     * Glide options that show mine_icon as the placeholder, the fallback for a null source and the
     * error image.
     */
    RequestOptions options = new RequestOptions().placeholder(R.drawable.mine_icon).fallback(R.drawable.mine_icon).
            error(R.drawable.mine_icon);
    @BindView(R.id.img_employee_icon)
    ImageView img_employee_icon;
    @BindView(R.id.tv_name_type)
    TextView tv_name_type;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_merry)
    TextView tv_merry;
    @BindView(R.id.tv_self_introduction)
    TextView tv_self_introduction;
    @BindView(R.id.gridview_grfc)
    NineGridViewNew gridview_grfc;
    @BindView(R.id.gridview_grzs)
    NineGridViewNew gridview_grzs;
    @BindView(R.id.tv_level_info)
    TextView tv_level_info;
    @BindView(R.id.tv_self_advantage)
    TextView tv_self_advantage;
    @BindView(R.id.gridview_baby)
    NineGridViewNew gridview_baby;
    @BindView(R.id.tv_age_educational)
    TextView tv_age_educational;
    @BindView(R.id.tv_getLanguage)
    TextView tv_getLanguage;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_workage)
    TextView tv_workage;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_tips_baby)
    View tv_tips_baby;
    @BindView(R.id.tv_work_age)
    TextView tv_work_age;
    @BindView(R.id.line_baby)
    View line_baby;
    @BindView(R.id.tv_tips_yuezicang)
    View tv_tips_yuezicang;
    @BindView(R.id.line_yuezicang)
    View line_yuezicang;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.banner_cert)
    Banner banner_cert;
    //人证信息
    @BindView(R.id.layout_rzxx)
    View layout_rzxx;
    //    基本信息
    @BindView(R.id.layout_basic)
    View layout_basic;
    //    个人风采
    @BindView(R.id.layout_grfc)
    View layout_grfc;
    @BindView(R.id.tv_person_advantage)
    TextView tv_person_advantage;
    @BindView(R.id.tv_shuxiang)
    TextView tv_shuxiang;
    @BindView(R.id.tv_grfc)
    TextView tv_grfc;
    @BindView(R.id.gridview_yuezicang)
    NineGridViewNew gridview_yuezicang;
    @BindView(R.id.btn_invoke_employee)
    AppCompatButton btn_invoke_employee;
    @BindView(R.id.tv_name_type_desc)
    TextView tv_name_type_desc;
    @BindView(R.id.tv_nation_native)
    TextView tv_nation_native;
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;
    List<String> workPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_detail;
    }

    @Override
    protected void initView() {
        // Must be set before initData runs getEmployeeInfo, which puts this value into the
        // request.
        id = getIntent().getStringExtra("id");
        // The invoke button and all five certificate rows share one onClick, which switches on the
        // view id.
        setOnClickListener(R.id.btn_invoke_employee, R.id.ly_bdhg, R.id.ly_myhls, R.id.ly_tjbg, R.id.ly_sfz, R.id.ly_jkz);
        TitleBar title_bar = findViewById(R.id.title_bar);
        // Back arrow closes the screen and the right button starts the share flow; a title click
        // does nothing.
        title_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                showShareDialogInfo();
            }
        });
    }

    @Override
    protected void initData() {
        // All screen content comes from this single request; nothing is filled until its callback
        // calls setData.
        getEmployeeInfo();
    }

    /**
     * Draws the scroll view into a bitmap as wide as the view and as tall as the sum of its
     * children's heights, so content below the fold has room on the canvas.
     */
    public static Bitmap getBitmapByView(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // RGB_565 has no alpha, so each child gets a white background before drawing and
            // transparent areas come out white rather than black.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // A zero width or zero total height, as before layout, makes createBitmap throw, so this
        // is only called from a click after the screen is drawn.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Drawing the scroll view rather than a child keeps the scroll view's own drawing of its
        // children.
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到相册
     */
    public String saveImageToGallery(Bitmap bmp) {

        // Files go into a folder named "hg" at the external storage root; mkdir creates only that
        // last level.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "hg";

        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp prefix keeps repeated saves from overwriting each other, e.g.
        // 1700000000000employee.jpg.
        String fileName = System.currentTimeMillis() + "employee.jpg";
        File file = new File(appDir, fileName);
        try {
            // JPEG at quality 60; an IOException is only printed, and the path below is returned
            // whether or not the write succeeded.
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Rebuilds the same path as file from storePath and fileName so the caller gets an
        // absolute path string.
        return storePath + File.separator + fileName;
    }

    /**
     * Builds the share card: the rendered profile image, scaled down, plus the app icon as logo
     * and the employee's name in the description.
     */
    public void showShareDialogInfo() {
        // The description below reads employee.getName(), so nothing is shared before the profile
        // loads.
        if (employee == null) return;
        // Captured on the calling thread, since drawing views has to happen on the UI thread; the
        // thread below only hops back there to build the dialog.
        Bitmap bitmap = getBitmapByView(sv_content);
        new Thread() {
            public void run() {
                super.run();
                // 更新UI
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The launcher icon is decoded fresh on each share and passed as the
                        // dialog's logo.
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        // imageZoom runs here on the UI thread before the dialog opens; the
                        // listener only toasts the share result for each platform.
                        new ShareDialog.Builder(EmployeeDetailActivity.this,"")
                                .setShareTitle("青果智护")
                                .setShareDescription("护工"+employee.getName())
                                .setLogo(bmp)
                                .setShareLogoBitMap(imageZoom(bitmap))
                                .setListener(new UmengShare.OnShareListener() {
                                    @Override
                                    public void onSucceed(Platform platform) {
                                        toast("分享成功");
                                    }

                                    @Override
                                    public void onError(Platform platform, Throwable t) {
                                        toast("分享出错");
                                    }
                                    @Override
                                    public void onCancel(Platform platform) {
                                        toast("分享取消");
                                    }
                                })
                                .show();
                    }
                });
            }
        }.start();
    }

    /**
     * 图片按比例大小压缩方法（根据Bitmap图片压缩）
     *
     * @param bitMap 源图片
     * @return 压缩后的图片
     */
    private Bitmap imageZoom(Bitmap bitMap) {
        // Target size in KB; images at or under it are returned unchanged.
        double maxSize = 100.00;

        //将bitmap放至数组中，意在bitmap的大小（与实际读取的原文件要大）
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 measures the largest JPEG encoding; only its byte count is used and the
        // bitmap itself is not replaced by it.
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The byte count is divided by 1024 in integer math before widening to double, so 102,399
        // bytes gives 99 KB and skips scaling.
        byte[] b = baos.toByteArray();
        //将字节换成KB
        double mid = b.length / 1024;
        //判断bitmap占用空间是否大于允许最大空间 如果大于则压缩 小于则不压缩
        if (mid > maxSize) {
            //获取bitmap大小 是允许最大大小的多少倍
            double i = mid / maxSize;
            //开始压缩 此处用到平方根 将宽带和高度压缩掉对应的平方根倍
            //（1.保持刻度和高度和原bitmap比率一致，压缩后也达到了最大大小占用空间的大小）
            bitMap = zoomImage(bitMap, bitMap.getWidth() / Math.sqrt(i),
                    bitMap.getHeight() / Math.sqrt(i));
        }
        // Example: a 400 KB encoding gives a ratio of 4 and a square root of 2, so a 1080x4000
        // bitmap becomes 540x2000, a quarter of the pixels.
        return bitMap;
    }

    /***
     * 图片的缩放方法
     *
     * @param bgimage
     *            ：源图片资源
     * @param newWidth
     *            ：缩放后宽度
     * @param newHeight
     *            ：缩放后高度
     * @return 缩放后的图片
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        // Floats so that the scale ratios below keep their fractional part.
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放率，新尺寸除原始尺寸
        float scaleWidth = ((float) newWidth) / width;
        // Width and height scale independently, so a caller that passes a different ratio for each
        // will stretch the image; imageZoom divides both sides by the same root to keep the aspect
        // ratio.
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Crops nothing (full 0,0,width,height source) and applies the scale with filtering on for
        // smoother resampling; the result is a new bitmap and the source is left as it is.
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * Fills every section from employee and certificatePic, so both must be set first, as
     * getEmployeeInfo does. A null employee leaves the screen untouched.
     */
    private void setData() {
        // Guards direct calls; getEmployeeInfo itself returns before calling here when the
        // response has no data.
        if (employee == null) return;
        // listStr keeps every URL for the full-screen viewer, while list feeds the grid.
        ArrayList<String> listStr = new ArrayList<>();
        List<ImageInfo> list = new ArrayList<>();
        // Personal-style photos come from TUploadpathQueryVo items, using the full path for both
        // thumbnail and large image.
        if (employee.personPicListNew != null && employee.personPicListNew.size() > 0) {
            for (TUploadpathQueryVo item : employee.personPicListNew) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.thumbnailUrl = item.getPathFull();
                imageInfo.bigImageUrl = item.getPathFull();
                // The size check runs before the add, so up to ten entries reach the grid list;
                // listStr still keeps every URL.
                if (list.size() <= 9) {
                    list.add(imageInfo);
                }
                // Appended in the same order as the grid list, so a grid index points at the same
                // photo in listStr for the entries the grid holds.
                listStr.add(item.getPathFull());
            }
        }
        // On tap the library's own handling runs first, then the full viewer opens at the tapped
        // index with the section title; the other overrides only delegate.
        NineGridViewAdapter ngvAdapter = new NineGridViewAdapter(this, list) {

            @Override
            protected void onImageItemClick(Context context, NineGridViewNew nineGridView, int index, List<ImageInfo> imageInfo) {
                super.onImageItemClick(context, nineGridView, index, imageInfo);
                // Passes listStr rather than the grid's ImageInfo list, so the viewer pages
                // through every URL.
                ImageNewActivity.start(EmployeeDetailActivity.this, listStr, index, "个人风采");
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            public List<ImageInfo> getImageInfo() {
                return super.getImageInfo();
            }

            @Override
            public void setImageInfoList(List<ImageInfo> imageInfo) {
                super.setImageInfoList(imageInfo);
            }
        };
        // This grid and gridview_grzs get no item cap from setMaxSize, so only the list limit
        // above bounds what they show.
        gridview_grfc.setAdapter(ngvAdapter);
        gridview_grfc.setMaxSize(Integer.MAX_VALUE);
        gridview_grzs.setMaxSize(Integer.MAX_VALUE);
        // The personal-style heading hides with its grid when there are no photos.
        if (list.size() == 0) {
            gridview_grfc.setVisibility(View.GONE);
            tv_grfc.setVisibility(View.GONE);
        } else {
            gridview_grfc.setVisibility(View.VISIBLE);
            tv_grfc.setVisibility(View.VISIBLE);
        }
        // Same build as above, but from the certificatePic URL strings prepared by
        // getEmployeeInfo.
        ArrayList<String> listStr2 = new ArrayList<>();
        List<ImageInfo> list2 = new ArrayList<>();
        // certificatePic can only be null if setData runs before a successful load; an empty list
        // leaves the grid with no items.
        if (certificatePic != null && certificatePic.size() > 0) {
            for (String item : certificatePic) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.thumbnailUrl = item;
                imageInfo.bigImageUrl = item;
                // Same check-then-add order, so up to ten certificate images reach this grid.
                if (list2.size() <= 9) {
                    list2.add(imageInfo);
                }
                listStr2.add(item);
            }
        }
        // Tapping a certificate opens the viewer over all certificate URLs under the "个人证书" title.
        NineGridViewAdapter ngvAdapter2 = new NineGridViewAdapter(this, list2) {

            @Override
            protected void onImageItemClick(Context context, NineGridViewNew nineGridView, int index, List<ImageInfo> imageInfo) {
                super.onImageItemClick(context, nineGridView, index, imageInfo);
                ImageNewActivity.start(EmployeeDetailActivity.this, listStr2, index,"个人证书");
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            public List<ImageInfo> getImageInfo() {
                return super.getImageInfo();
            }

            @Override
            public void setImageInfoList(List<ImageInfo> imageInfo) {
                super.setImageInfoList(imageInfo);
            }
        };
        gridview_grzs.setAdapter(ngvAdapter2);
        // Type "1" hides the hospital and department rows, which are filled further down from
        // getOrgName and getGroupName.
        if (TextUtils.equals("1", employee.getType())) {
            tv_type.setVisibility(View.GONE);
            tv_workage.setVisibility(View.GONE);
        } else {
            tv_type.setVisibility(View.VISIBLE);
            tv_workage.setVisibility(View.VISIBLE);
        }

        // Each certificate row shows only when its flag equals exactly "1"; null or any other
        // value hides it, so its click never fires.
        if (TextUtils.equals("1", employee.getTjbg())) {
            ly_tjbg.setVisibility(View.VISIBLE);
        } else {
            ly_tjbg.setVisibility(View.GONE);
        }

        if (TextUtils.equals("1", employee.getJkz())) {
            ly_jkz.setVisibility(View.VISIBLE);
        } else {
            ly_jkz.setVisibility(View.GONE);
        }

        if (TextUtils.equals("1", employee.getCert())) {
            ly_sfz.setVisibility(View.VISIBLE);
        } else {
            ly_sfz.setVisibility(View.GONE);
        }

        if (TextUtils.equals("1", employee.getMyhls())) {
            ly_myhls.setVisibility(View.VISIBLE);
        } else {
            ly_myhls.setVisibility(View.GONE);
        }

        if (TextUtils.equals("1", employee.getBdhg())) {
            ly_bdhg.setVisibility(View.VISIBLE);
        } else {
            ly_bdhg.setVisibility(View.GONE);
        }
        // INVISIBLE, not GONE, so the hidden basic section still holds its space in the layout.
        if (TextUtils.equals("1", employee.getShowBasic())) {
            layout_basic.setVisibility(View.VISIBLE);
        } else {
            layout_basic.setVisibility(View.INVISIBLE);
        }

        // Any flag value other than "1", including null, removes the whole personal-style block
        // even when photos exist.
        if (TextUtils.equals("1", employee.getShowPersonalStyle())) {
            layout_grfc.setVisibility(View.VISIBLE);
        } else {
            layout_grfc.setVisibility(View.GONE);
        }
        // Unlike the string flags above, this one is a boolean.
        if (employee.isAuthInfoFlag()) {
            layout_rzxx.setVisibility(View.VISIBLE);
        } else {
            layout_rzxx.setVisibility(View.GONE);
        }
        // Picasso loads the work photo at 100x120 with mine_icon while loading.
        Picasso.get().load(employee.getWorkPic()).resize(100, 120)
                .placeholder(R.drawable.mine_icon).into(img_employee_icon);
        // The text fields below just prefix labels to getter values; the getters do no formatting
        // here.
        tv_name_type.setText(employee.getName());
        tv_name_type_desc.setText(employee.getEmployeeTypeDesc());
        tv_weight.setText("体重：" + employee.getWeight());
        tv_height.setText("身高：" + employee.getHeight());
        tv_merry.setText("婚否：" + employee.getMaritalStatus());
        tv_self_advantage.setText("" + employee.getAdvantage());
        // The level text and its divider line are shown or hidden together.
        if (TextUtils.equals(employee.getShowLevel(), "1")) {
            tv_level_info.setText("等级:" + employee.getLevelName());
            tv_level_info.setVisibility(View.VISIBLE);
            // The divider is looked up by id here rather than bound as a field.
            findViewById(R.id.tv_level_info_line).setVisibility(View.VISIBLE);
        } else {
            tv_level_info.setVisibility(View.GONE);
            findViewById(R.id.tv_level_info_line).setVisibility(View.GONE);
        }

        tv_self_introduction.setText(employee.getSelfIntroduction());
        // The baby-care photo grid follows the same build and ten-entry limit as the grids above.
        ArrayList<String> listStr3 = new ArrayList<>();
        List<ImageInfo> list3 = new ArrayList<>();
        // The getter is called twice before the loop, so it must return the same list each time.
        if (employee.getPersonalBabyList() != null && employee.getPersonalBabyList().size() > 0) {
            for (String item : employee.getPersonalBabyList()) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.thumbnailUrl = item;
                imageInfo.bigImageUrl = item;
                if (list3.size() <= 9) {
                    list3.add(imageInfo);
                }
                listStr3.add(item);
            }
        }
        // Tapping a baby-care photo opens the viewer over all of listStr3 under the "抱宝宝" title.
        NineGridViewAdapter ngvAdapter3 = new NineGridViewAdapter(this, list3) {

            @Override
            protected void onImageItemClick(Context context, NineGridViewNew nineGridView, int index, List<ImageInfo> imageInfo) {
                super.onImageItemClick(context, nineGridView, index, imageInfo);
                ImageNewActivity.start(EmployeeDetailActivity.this, listStr3, index, "抱宝宝");
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            public List<ImageInfo> getImageInfo() {
                return super.getImageInfo();
            }

            @Override
            public void setImageInfoList(List<ImageInfo> imageInfo) {
                super.setImageInfoList(imageInfo);
            }
        };
        // The visibility set just after this is provisional; the type check further down sets
        // these views again.
        gridview_baby.setAdapter(ngvAdapter3);

        // For any type other than "1" the later branch hides these views again even when photos
        // exist.
        if (list3.size() == 0) {
            gridview_baby.setVisibility(View.GONE);
            tv_tips_baby.setVisibility(View.GONE);
        } else {
            gridview_baby.setVisibility(View.VISIBLE);
            tv_tips_baby.setVisibility(View.VISIBLE);
        }
        //月子餐
        ArrayList<String> listStr4 = new ArrayList<>();
        // Postnatal-meal photos use the same pattern, each photo URL serving as both thumbnail and
        // large image.
        List<ImageInfo> list4 = new ArrayList<>();
        // A null or empty list leaves the grid empty and, with the check below, hides it.
        if (employee.getPersonalPostmealList() != null && employee.getPersonalPostmealList().size() > 0) {
            for (String item : employee.getPersonalPostmealList()) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.thumbnailUrl = item;
                imageInfo.bigImageUrl = item;
                if (list4.size() <= 9) {
                    list4.add(imageInfo);
                }
                listStr4.add(item);
            }
        }
        NineGridViewAdapter ngvAdapter4 = new NineGridViewAdapter(this, list4) {

            @Override
            protected void onImageItemClick(Context context, NineGridViewNew nineGridView, int index, List<ImageInfo> imageInfo) {
                super.onImageItemClick(context, nineGridView, index, imageInfo);
                ImageNewActivity.start(EmployeeDetailActivity.this, listStr4, index, "月子餐");
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            public List<ImageInfo> getImageInfo() {
                return super.getImageInfo();
            }

            @Override
            public void setImageInfoList(List<ImageInfo> imageInfo) {
                super.setImageInfoList(imageInfo);
            }
        };
        // The viewer title for these photos is "月子餐".
        gridview_yuezicang.setAdapter(ngvAdapter4);

        // Provisional, like the baby section above; the type branch below has the final say.
        if (list4.size() == 0) {
            gridview_yuezicang.setVisibility(View.GONE);
            tv_tips_yuezicang.setVisibility(View.GONE);
        } else {
            gridview_yuezicang.setVisibility(View.VISIBLE);
            tv_tips_yuezicang.setVisibility(View.VISIBLE);
        }
        //判断是不是月嫂
        if (TextUtils.equals(employee.getType(), "1")) {//月嫂服务要展示对应的信息
            // Within type "1" each section, with its divider line, shows only if it has at least
            // one photo.
            if (list3.size() > 0) {
                line_baby.setVisibility(View.VISIBLE);
                tv_tips_baby.setVisibility(View.VISIBLE);
                gridview_baby.setVisibility(View.VISIBLE);
            } else {
                line_baby.setVisibility(View.GONE);
                tv_tips_baby.setVisibility(View.GONE);
                gridview_baby.setVisibility(View.GONE);
            }
            if (list4.size() > 0) {
                line_yuezicang.setVisibility(View.VISIBLE);
                tv_tips_yuezicang.setVisibility(View.VISIBLE);
                gridview_yuezicang.setVisibility(View.VISIBLE);
            } else {
                line_yuezicang.setVisibility(View.GONE);
                tv_tips_yuezicang.setVisibility(View.GONE);
                gridview_yuezicang.setVisibility(View.GONE);
            }
        } else {
            // Other types hide both sections and their dividers whatever photos came back.
            line_baby.setVisibility(View.GONE);
            tv_tips_baby.setVisibility(View.GONE);
            gridview_baby.setVisibility(View.GONE);
            line_yuezicang.setVisibility(View.GONE);
            tv_tips_yuezicang.setVisibility(View.GONE);
            gridview_yuezicang.setVisibility(View.GONE);
        }
        // Education, zodiac and nation fields are shown as returned, with only a label added.
        tv_age_educational.setText("学历：" + employee.getTiptopDegree());
        tv_shuxiang.setText("属相：" + employee.getBornAnimal());
        tv_nation_native.setText("民族：" + employee.getNationId());
        tv_type.setText("医院:" + employee.getOrgName());
        tv_workage.setText("科室:" + employee.getGroupName());
        tv_getLanguage.setText("语言:" + employee.getLanguage());
        // Age and work years get unit suffixes; no range checks are made on them.
        tv_age.setText(employee.getAge() + "岁");
        tv_work_age.setText(employee.getWorkYear() + "年");

        // Native place may hold HTML entities, so it is decoded by translation before RichText
        // renders it as HTML.
        RichText.fromHtml(translation(employee.getNativePlace())).noImage(false).into(tv_area);
        // The banner uses the same certificate URL list as the certificate grid.
        banner_cert.setIndicator(new CircleIndicator(this));
        // ImagePersonAdapter gets certificatePic itself, which getEmployeeInfo replaces with a new
        // list on each load.
        banner_cert.setAdapter(new ImagePersonAdapter(certificatePic));
        // The rating is skipped when absent; intValue drops the fraction, so 4.7 shows as 4.
        if (employee.getRateLevel() != null) {
            rb_employee.setRating(employee.getRateLevel().intValue());
        }
        // Each part goes through translation, so a missing part shows as empty, not "null".
        RichText.fromHtml(translation(employee.getSelfIntroduction()) + "\n" + translation(employee.getWorkExp()) + "\n"
                + translation(employee.getPackageCase())).noImage(false).into(tv_person_advantage);
    }

    /**
     * Returns an empty string for null, empty or any case of "null", and otherwise decodes five
     * HTML entities.
     */
    private String translation(String content) {
        // The server may send the word "null" as text, which would otherwise be rendered
        // literally.
        if (TextUtils.isEmpty(content) || "null".equalsIgnoreCase(content)) {
            // An empty result lets callers join parts without a visible gap marker.
            return "";
        }
        // &amp; is decoded after &lt; and &gt;, so only one level is undone: "&amp;lt;" becomes
        // "&lt;", not "<".
        return content.replaceAll("&lt;", "<").replaceAll("&gt;",
                ">").replaceAll("&amp;", "&").replaceAll("&quot;", "\"")
                .replaceAll("&copy;", "©");
    }

    /**
     * Sends the detail request for id with a progress dialog, then stores the result and fills the
     * screen.
     */
    private void getEmployeeInfo() {
        EmployeeDetailApi employeeDetailApi = new EmployeeDetailApi();
        employeeDetailApi.setId(id);
        // Both callbacks call hideDialog, so the dialog closes on success and on failure.
        showDialog();
        // EasyHttp.get(this) ties the request to this activity.
        EasyHttp.get(this).api(employeeDetailApi).request(new OnHttpListener<HttpData<Employee>>() {
            @Override
            public void onSucceed(HttpData<Employee> result) {
                hideDialog();
                // Stored even when null, so showShareDialogInfo and setData keep returning early
                // if the server sends no data.
                employee = result.getData();
                // Returning here leaves certificatePic from any earlier load untouched and skips
                // setData.
                if (employee == null) return;
                personPic = employee.getPersonPicList();
                // A new list rather than clearing the old one, so anything that still holds the
                // previous list keeps its contents.
                certificatePic = new ArrayList<>();
                certificatePic.clear();
                // A null certificate list from the server leaves certificatePic empty rather than
                // null.
                if (employee.getCertificateIdList() != null) {
                    certificatePic.addAll(employee.getCertificateIdList());
                }
                // Runs only after employee and certificatePic are both set, as setData requires.
                setData();
            }

            @Override
            public void onFail(Exception e) {
                // The failure message is shown as is; employee keeps its previous value.
                hideDialog();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every case except the invoke button reads employee, so these clicks assume the profile
        // has loaded.
        switch (v.getId()) {
            // A blank stored "userId" counts as logged out and sends the user to the login screen
            // first.
            case R.id.btn_invoke_employee:
                //  判断是否登录
                if (TextUtils.isEmpty(SpUtil.getString("userId"))) {
                    // Returns after starting login, so the invite list does not open until the
                    // user taps again after logging in.
                    Intent intent = new Intent(this, LoginIndexActivity.class);
                    startActivity(intent);
                    ToastUtils.show("用户未登录");
                    return;
                }
                // The int "type" extra this screen received is passed on, with 0 when it was not
                // given.
                Intent intent = new Intent(this, InvoteEmployeeListActivity.class);
                intent.putExtra("type", getIntent().getIntExtra("type", 0));
                startActivity(intent);
                break;
            case R.id.ly_bdhg:
                // A blank value and the literal "null" both mean there is no picture. These
                // rows show only once employee has loaded.
                if (TextUtils.isEmpty(employee.getBdhgPic()) || "null".equalsIgnoreCase(employee.getBdhgPic())) {
                    ToastUtils.show("无背调合格照片");
                    return;
                }
                // The getter gives comma-separated URLs. Each piece becomes one page, and the
                // viewer opens at the first.
                String[] pic = employee.getBdhgPic().split(",");
                // Example: "a.jpg,b.jpg" becomes two pages; split drops trailing empty pieces, so
                // a trailing comma adds none.
                ArrayList<String> listPIc = new ArrayList<>();
                for (String item : pic) {
                    listPIc.add(item);
                }
                ImageNewActivity.start(this, listPIc, 0, "背调合格照片");
                break;
            // Health certificate photos follow the same null-or-"null" check and comma split as
            // the row above.
            case R.id.ly_jkz:
                if (TextUtils.isEmpty(employee.getJkzPic()) || "null".equalsIgnoreCase(employee.getJkzPic())) {
                    ToastUtils.show("无健康证照片");
                    return;
                }
                String[] pic2 = employee.getJkzPic().split(",");
                ArrayList<String> listPIc2 = new ArrayList<>();
                for (String item : pic2) {
                    listPIc2.add(item);
                }
                ImageNewActivity.start(this, listPIc2, 0, "健康证照片");
                break;
            // Maternity-care certificate photos use the same check and split.
            case R.id.ly_myhls:
                if (TextUtils.isEmpty(employee.getMyhlsPic()) || "null".equalsIgnoreCase(employee.getMyhlsPic())) {
                    ToastUtils.show("无母婴护理师照片");
                    return;
                }
                String[] pic3 = employee.getMyhlsPic().split(",");
                ArrayList<String> listPIc3 = new ArrayList<>();
                for (String item : pic3) {
                    listPIc3.add(item);
                }
                ImageNewActivity.start(this, listPIc3, 0, "母婴护理师照片");
                break;
            // ID card photos use the same check and split.
            case R.id.ly_sfz:
                if (TextUtils.isEmpty(employee.getCertPic()) || "null".equalsIgnoreCase(employee.getCertPic())) {
                    ToastUtils.show("无身份证照片");
                    return;
                }
                String[] pic4 = employee.getCertPic().split(",");
                ArrayList<String> listPIc4 = new ArrayList<>();
                for (String item : pic4) {
                    listPIc4.add(item);
                }
                ImageNewActivity.start(this, listPIc4, 0, "身份证照片");
                break;
            // Medical report photos use the same check and split, opening the viewer at the first
            // page.
            case R.id.ly_tjbg:
                if (TextUtils.isEmpty(employee.getTjbgPic()) || "null".equalsIgnoreCase(employee.getTjbgPic())) {
                    ToastUtils.show("无体检报告照片");
                    return;
                }
                String[] pic5 = employee.getTjbgPic().split(",");
                ArrayList<String> listPIc5 = new ArrayList<>();
                for (String item : pic5) {
                    listPIc5.add(item);
                }
                ImageNewActivity.start(this, listPIc5, 0, "体检报告照片");
                break;
        }
    }
}
