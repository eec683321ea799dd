/*
 * Shows a web page in an AgentWeb view under a title bar, and lets the page and the native screen
 * call each other. The page address comes from the "url" extra that openWeb puts in, which
 * initData reads, so initData must have set url before initView starts loading it. Each page title
 * the chrome client receives sets menuType and the title-bar menu. The menu listener later
 * branches on that same menuType to call page JavaScript, send the user to login or signing, or
 * submit a questionnaire through the presenter. A JavaScript object named healthView is registered
 * for the first page, added again when a link stays on the starting host, and removed when it
 * leaves it.
 */
package com.obtabex.healthtongliang.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.loper7.base.widget.TitleBar;
import com.orhanobut.logger.Logger;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.obtabex.healthtongliang.App;
import com.obtabex.healthtongliang.Constants;
import com.obtabex.healthtongliang.R;
import com.obtabex.healthtongliang.iview.WebContract;
import com.obtabex.healthtongliang.presenter.WebPresenter;
import com.obtabex.healthtongliang.ui.home.community.hospital.DoctorListActivity;
import com.obtabex.healthtongliang.ui.login.LoginActivity;
import com.obtabex.healthtongliang.widget.AndroidInterface;
import com.obtabex.healthtongliang.widget.HSelector;
import com.obtabex.healthtongliang.widget.WebLayout;

import org.xutils.common.util.LogUtil;

public class WebActivity extends BaseMvpActivity<WebContract, WebPresenter> implements WebContract {

    @BindView(R.id.web_TitleBar)
    TitleBar titleBar;
    /**
     * Built in initView; the key, lifecycle and menu handlers all use it without a check, so they
     * rely on initView having run first.
     */
    protected AgentWeb mAgentWeb;
    /**
     * Starting address, replaced by the intent extra in initData. Its host is the reference for
     * the healthView bridge check, and the address itself is the one page where the filter menu
     * stays hidden.
     */
    private String url = "";

    /**
     * Written in onReceivedTitle and read in onMenuClick; an empty string matches no branch, so a
     * menu tap does nothing.
     */
    private String menuType;
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        // Runs for each page title, so the current page decides which menu appears and what a tap
        // on it will do.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (titleBar != null) {
                titleBar.setNameText(title);
                // For 健康视图 the menuType is always set, but the 筛选 menu is shown only when url
                // differs from the one fixed address compared below.
                if (title.equals("健康视图")) {
                    menuType = "健康视图";
                    if (!TextUtils.equals(url, "http://dev.example:8091/FamilyCM/Potential/HealthyView.html?phone=10000000000")) {
                        titleBar.setMenuVisible(View.VISIBLE);
                        titleBar.setMenuText("筛选");
                        titleBar.setMenuColor(R.color.colorTextBlack);
                    }
                } else if (title.equals("服务包详情")) {
                    // The 购买 menu appears only for UNSIGN or EXPIRED users; for other sign
                    // statuses, menuType and the menu keep whatever the previous title set.
                    if (App.getInstance().isSign() == Constants.Sign_Status.UNSIGN || App.getInstance().isSign() == Constants.Sign_Status.EXPIRED) {
                        menuType = "服务包详情";
                        titleBar.setMenuVisible(View.VISIBLE);
                        titleBar.setMenuText("购买");
                        titleBar.setMenuColor(R.color.colorTextBlack);
                    }
                } else if (title.equals("问卷详细")) {
                    menuType = "问卷详细";
                    titleBar.setMenuVisible(View.VISIBLE);
                    titleBar.setMenuText("提交");
                    titleBar.setMenuColor(R.color.colorAccent);
                } else {
                    // Any other title clears menuType so an earlier page's action cannot run, and
                    // it hides the menu.
                    menuType = "";
                    titleBar.setMenuVisible(View.INVISIBLE);
                }
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            // Page console output goes to the error log together with its source line and file;
            // returning true marks the message as handled.
            LogUtil.e(cm.message() + " -- From line "
                    + cm.lineNumber() + " of "
                    + cm.sourceId());
            return true;
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String host = Uri.parse(url).getHost();
            if (host != null && TextUtils.equals(host, Uri.parse(WebActivity.this.url).getHost())) {
                if (mAgentWeb != null)
                    mAgentWeb.getJsInterfaceHolder().addJavaObject("healthView",
                            new AndroidInterface(mAgentWeb, activity, backHelper));
            } else {
                view.removeJavascriptInterface("healthView");
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A navigation whose address is the literal text window.history.go(-1) is treated as a
            // request to leave, and the activity goes back through backHelper.
            if (TextUtils.equals(url, "window.history.go(-1)")) {
                backHelper.backward();
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        LinearLayout linearContainer = findViewById(R.id.web_container);
        // AgentWeb creates the WebView to fill web_container, adds the default progress indicator
        // and the two clients above, and go(url) starts the first load.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(linearContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(webViewClient)
                .setWebLayout(new WebLayout(this))
                .createAgentWeb()
                .ready()
                .go(url);
        // JavaScript has to be on for the healthView bridge and for the quickCallJs menu actions
        // to work.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setDefaultTextEncodingName("UTF-8");
        mAgentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setDisplayZoomControls(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The bridge is registered here for the first page; after that, shouldOverrideUrlLoading
        // adds or removes it on each link.
        if (mAgentWeb != null)
            mAgentWeb.getJsInterfaceHolder().addJavaObject("healthView",
                    new AndroidInterface(mAgentWeb, activity, backHelper));
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                if (TextUtils.equals(menuType, "健康视图")) {
                    // Runs the page's AppSlectDate function with no arguments.
                    mAgentWeb.getJsAccessEntrace().quickCallJs("AppSlectDate");
                } else if (TextUtils.equals(menuType, "服务包详情")) {
                    // A user who is not logged in is sent to login. A logged-in user is told to
                    // sign a family doctor first, and choosing 去签约 opens the doctor list with the
                    // org id from getUser_2.
                    if (!App.getInstance().isLogin()) {
                        backHelper.forward(LoginActivity.class);
                    } else {
                        HSelector.choose(context, "购买服务包前需要先签约家庭医生！", "暂不购买", "去签约", new HSelector.TransparentDialogListener.OnClick() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(context, DoctorListActivity.class);
                                intent.putExtra("org_id", App.getInstance().getUser_2().getDoctor_org_id());
                                backHelper.forward(intent);
                            }
                        });
                    }
                } else if (TextUtils.equals(menuType, "问卷详细")) {
                    // Asks the page for GetRecordOption. When the value comes back, it is
                    // submitted along with two values taken from the address of the page currently
                    // shown.
                    mAgentWeb.getJsAccessEntrace().quickCallJs("GetRecordOption", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // The numbers are those of the page shown, which may have been reached inside the view.
                            String str = mAgentWeb.getWebCreator().getWebView().getUrl().split("\\?")[1];
                            // Splitting on both & and = gives names and values in turn. For
                            // example, a=1&b=2&c=3&d=4 becomes a,1,b,2,c,3,d,4, so index 3 is the
                            // second parameter's value and index 7 the fourth's. This relies on
                            // the order of parameters in the address.
                            String[] parms = str.split("[&=]");
                            presenter.saveQuestionnaireResults(parms[3], parms[7], value);
                        }
                    });
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, so back can step through web history; the activity handles
        // the key only when AgentWeb does not consume it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Keeps the WebView's lifecycle in step with the activity's pause, resume and destroy.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public WebPresenter initPresenter() {
        return new WebPresenter();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * Both variants log the address and start this screen with it as the url extra that initData
     * reads; the Context form serves callers that hold no Activity.
     */
    public static void openWeb(Activity activity, String url) {
        Logger.d(url);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void openWeb(Context context, String url) {
        Logger.d(url);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void saveQuestionnaireResultsSuccess() {
        // Once the presenter reports the questionnaire saved, the user sees 提交成功 and the screen
        // closes.
        showMessage("提交成功");
        backHelper.backward();
    }
}
