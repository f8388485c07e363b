/*
 * Shows one of two bundled HTML documents in a WebView, chosen by the "name" extra of the
 * launching intent, under a translucent status bar with dark text where the device supports it.
 * Tapping the back image finishes the activity.
 */
package com.zy.bvvm.ui.webview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.helper.StatusBarUtil;

public class AgreementActrvity extends AppCompatActivity implements View.OnClickListener {
 private   ImageView m_return;
 private   TextView title_name;
 private   WebView web;
    private String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_actrvity);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this,true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }
        // initView must run before initData, because setWeb writes to title_name and web, which
        // are only looked up in initView.
        initView();
        initData();
    }

    private void initView() {
        m_return=findViewById(R.id.img_back);
        title_name=findViewById(R.id.tv_title_name);
        web=findViewById(R.id.wv_web);
        m_return.setOnClickListener(this);
    }

    private void initData() {

        Intent intent=getIntent();
        if (intent!=null){
            name=intent.getStringExtra("name");

        }
        setWeb();
    }
    @Override
    public void onClick(View v) {
    switch (v.getId()) {
        case R.id.img_back:
            finish();
            break;
    }
    }

    private void setWeb() {
        // A name of "1" shows the user agreement; any other value, for example "2", shows the
        // privacy policy.
        if (name.equals("1")){
            title_name.setText("用户协议");
            web.loadUrl("file:///android_asset/serverAgreement.htm");

        }else{
            title_name.setText("隐私政策");
            web.loadUrl("file:///android_asset/privacyAgreement.htm");

        }
    }
}
