/*
 * Shows one article, opened through start with an article id and a display title. initView reads
 * those extras, configures the embedded web view, starts the detail request and sets up the
 * RichText cache. The request's listener fills the text views, renders the article body both into
 * tv_content through RichText and into the web view, and loads the thumbnail through Glide.
 * onDestroy clears RichText state so it does not outlive the activity.
 */
package com.brirono.carework.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.brirono.carework.R;
import com.brirono.carework.bean.BannerBean;
import com.brirono.carework.common.MyActivity;
import com.brirono.carework.http.glide.GlideApp;
import com.brirono.carework.http.model.HttpData;
import com.brirono.carework.http.request.ArticleDetailApi;
import com.brirono.carework.widget.BrowserView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zzhoujay.richtext.RichText;

/**
 * 功能描述: 文章详情
 */

public class ArticleDetailActivity extends MyActivity {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.img_info)
    ImageView img_info;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_read_num)
    TextView tv_read_num;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.webview_content)
    BrowserView webview_content;
    /**
     * Both are read back from the extras that start writes under the keys "id" and "titleName".
     */
    private String id;
    private String titleName;
    /**
     * Set only when the detail request succeeds; stays null until then.
     */
    BannerBean articleBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    /**
     * The extra keys must match the ones initView reads, or the id sent to the server and the
     * title will be null.
     */
    public static void start(String id, String titleName, Context context) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("titleName", titleName);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        titleName = getIntent().getStringExtra("titleName");
        // The title may contain HTML, so it is parsed before the emptiness check; the bar keeps
        // its layout title when the parsed text is empty.
        if (!TextUtils.isEmpty(Html.fromHtml(titleName))) {
            title_bar.setTitle(Html.fromHtml(titleName));
        }
        // The web view is configured before the request starts, so the settings already apply when
        // the listener loads content into it.
        initWebview();
        getArticleDetail();
        RichText.initCacheDir(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The GET request runs asynchronously and reports through the listener, which touches views
     * and articleBean only after a response arrives.
     */
    private void getArticleDetail() {
        ArticleDetailApi articleDetailApi = new ArticleDetailApi();
        articleDetailApi.setId(id);
        EasyHttp.get(this)
                .api(articleDetailApi)
                .request(new OnHttpListener<HttpData<BannerBean>>() {
                    @Override
                    public void onSucceed(HttpData<BannerBean> result) {
                        // A delivered response can still carry a server-side failure; in that case
                        // its message is toasted and no view is changed.
                        if (result.isSuccess()) {
                            articleBean = result.getData();
                            tv_title.setText(Html.fromHtml(articleBean.getTitle()));
                            if (!TextUtils.isEmpty(articleBean.getSubTitle())) {
                                tv_sub_title.setText(Html.fromHtml(articleBean.getSubTitle()));
                            }
                            tv_read_num.setText("阅读数" + articleBean.getReadNum());
                            // An empty time or the literal string "null" in any letter case, such
                            // as "NULL", clears the label instead of showing "发布时间null". Otherwise
                            // the label is the prefix followed by the time.
                            if (!TextUtils.isEmpty(articleBean.getCreateTime()) && !"null".equalsIgnoreCase(articleBean.getCreateTime())) {
                                tv_create_time.setText("发布时间" + articleBean.getCreateTime());
                            } else {
                                tv_create_time.setText("");
                            }
                            // translation decodes entity-escaped markup.
                            // Html.fromHtml(...).toString() then reduces the result to its
                            // character text before RichText parses it, and noImage(false) keeps
                            // image loading on.
                            String contentInfo = translation(articleBean.getContent());
                            RichText.fromHtml(Html.fromHtml(contentInfo).toString()).noImage(false)
                                    .into(tv_content);
                            // A null body becomes "". For stored text like
                            // "&lt;p&gt;Hi&lt;/p&gt;", Html.fromHtml yields the plain string
                            // "<p>Hi</p>", which the web view then renders as a paragraph. The
                            // base URL is null.
                            webview_content.loadDataWithBaseURL(null, Html.fromHtml(articleBean.getContent() == null ? "" : articleBean.getContent()).toString(), "text/html", "utf-8", null);
                            if (articleBean != null && !TextUtils.isEmpty(articleBean.getThumbnail())) {
                                // The placeholder, fallback and error images are all
                                // title_default, so img_info shows it while loading, on a null
                                // model and on a failed load.
                                RequestOptions options = new RequestOptions().placeholder(R.drawable.title_default)
                                        .fallback(R.drawable.title_default)
                                        .error(R.drawable.title_default);
                                GlideApp.with(getActivity())
                                        .load(articleBean.getThumbnail())
                                        .apply(options)
                                        .into(img_info);
                            }
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * This returns "" for empty input or the literal "null". &amp; is decoded after &lt; and &gt;,
     * so "&amp;lt;b&amp;gt;" becomes "&lt;b&gt;" rather than "<b>". None of these patterns contain
     * regex metacharacters, so replaceAll matches them literally.
     */
    private String translation(String content) {
        // Both the empty check and the "null" check run before any replacement, so a null content
        // never reaches replaceAll.
        if (TextUtils.isEmpty(content) || "null".equalsIgnoreCase(content)) {
            return "";
        }
        String translation = content.replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&amp;", "&")
                .replaceAll("&quot;", "\"")
                .replaceAll("&copy;", "©");
        Log.d("xxxx", translation + "");
        return translation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears RichText state registered under this activity, paired with initCacheDir in
        // initView.
        RichText.clear(this);
    }

    /**
     * 初始化Webview
     */
    private void initWebview() {
        WebSettings settings = webview_content.getSettings();
        // Text zoom is a percentage, so 160 enlarges page text by 60 percent over the default.
        settings.setTextZoom(160);
        settings.setJavaScriptEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        android.webkit.WebSettings.ZoomDensity zoomDensity = android.webkit.WebSettings.ZoomDensity.MEDIUM;
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = android.webkit.WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = android.webkit.WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = android.webkit.WebSettings.ZoomDensity.CLOSE;
                break;
        }
        // 72 is the page's default font size, used where the HTML sets none; text zoom still
        // scales it.
        settings.setDefaultFontSize(72);
        settings.setUseWideViewPort(true);//设定支持viewport
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);     //支持缩放
        settings.setBuiltInZoomControls(true); //启用内置缩放装置
        settings.setAllowFileAccess(false);  //禁止访问文件
        settings.setSaveFormData(true);    //保存表单数据
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true); //开启DOM
        //设置可以自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Returning false lets this web view load clicked links itself instead of handing them to
        // another app.
        webview_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webview_content.setWebChromeClient(new WebChromeClient());
        // Compatibility mode lets a secure page load some insecure subresources, such as images,
        // rather than blocking all of them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webview_content.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview_content.getSettings().setBlockNetworkImage(false);   //允许加载网络图片
        CookieManager mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);  //允许接受 cookies
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are enabled per web view, only on Lollipop and later.
            mCookieManager.setAcceptThirdPartyCookies(webview_content, true);  // 允许接受第三方 cookies
        }

        settings.setJavaScriptEnabled(false);
        //设置图片支持自动加载
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
