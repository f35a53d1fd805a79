/*
 * Shows a web page in a WebView. The URL comes from the "web_url" extra of the starting intent,
 * and the top image closes the screen.
 */
package app1.fengchengcaigang.com.myapplication.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app1.fengchengcaigang.com.myapplication.BaseActivity;
import app1.fengchengcaigang.com.myapplication.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Shows the page named by the "web_url" extra, such as the service statement in the assets.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title_context)
    TextView centerTitle;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    public int initLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The title is always the service statement's, whatever URL was passed.
        centerTitle.setText("服务声明");
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @OnClick(R.id.top_img)
    public void setOnClick(View v) {
        finish();
    }
}
