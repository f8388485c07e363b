/*
 * Shows the personal page. On data load it hides two setting rows, shows the stored phone number
 * as the name and draws the switch from the saved switch_state. Clicks on the bound views go to
 * one handler. Depending on the view, it toggles and saves that switch, opens another screen,
 * builds intents for the manual and agreement pages, or asks the user to confirm logout. The name
 * can also change later through a sticky EventBus event. The switch_state preference key is shared
 * with VaccintaePeopleAvtivity, which reads and writes the same open and close strings.
 */
package com.zy.bvvm.ui.My;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.widget.SettingBar;
import com.zy.bvvm.R;
import com.zy.bvvm.common.MyLazyFragment;
import com.zy.bvvm.helper.ActivityStackManager;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.ui.My.change.ChangeIFMTActivity;
import com.zy.bvvm.ui.event.informationEvent;
import com.zy.bvvm.ui.home.HomeActivity;
import com.zy.bvvm.ui.login.LoginActivity;
import com.zy.bvvm.ui.webview.AgreementActrvity;
import com.zy.bvvm.ui.webview.WebActivity;
import com.zy.bvvm.widget.EvvmMsgDiago;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MyFragment extends MyLazyFragment<HomeActivity> {

    public static MyFragment newInstance() {
        return new MyFragment();
    }
    @BindView(R.id.my_img_head)
    ImageView myImgHead;
    @BindView(R.id.my_tv_name)
    TextView myTvName;
    @BindView(R.id.my_sb_information)
    SettingBar my_sb_information;
    @BindView(R.id.sb_setting_explain)
    SettingBar sb_setting_explain;
    @BindView(R.id.iv_switch_close)
    ImageView iv_switch;

    /**
     * Mirrors the saved switch_state preference as 'open' or 'close'. It is set in initData and
     * flipped on each switch click, and only the literal 'open' counts as on.
     */
    String switch_state = "close";
    @BindView(R.id.iv_title_return)
    ImageView title_return;
    private List<String> logOutList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.my_fragment;
    }

    @Override
    protected void initView() {

    }
    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initData() {
        // Both rows are hidden on every data load, so they start out not shown whatever the layout
        // says.
        my_sb_information.setVisibility(View.GONE);
        sb_setting_explain.setVisibility(View.GONE);
        // An empty or missing phone leaves the name text as the layout set it.
        if(!TextUtils.isEmpty((String)SPUtils.get( "USER_PHONE", "")))
        myTvName.setText((String)SPUtils.get( "USER_PHONE", ""));
        // With nothing stored the default 'close' applies, so the switch starts off; any stored
        // value other than 'open' also shows as closed.
        if(SPUtils.get("switch_state","close").equals("open")){
            iv_switch.setImageResource(R.mipmap.switch_open);
            switch_state = "open";
        }else {
            iv_switch.setImageResource(R.mipmap.switch_close);
            switch_state = "close";
        }
    }
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    /////监听昵称是否改变eventbus
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(informationEvent event) {
        // Because the subscription is sticky, the last informationEvent posted before registration
        // still arrives once this subscriber registers. MAIN mode keeps setText on the UI thread.
        myTvName.setText(event.name);
    }


    /**
     * The head image is bound here but has no case in the switch, so clicking it does nothing.
     */
    @OnClick({R.id.my_img_head,R.id.iv_switch_close,R.id.iv_title_return,R.id.my_sb_information,R.id.sb_setting_explain,R.id.sb_setting_about, R.id.my_btn_exit,R.id.sb_vaccinate_people,R.id.sb_privacy_agreement1,R.id.sb_privacy_agreement2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_close:
                // The in-memory state and the icon are flipped first and then saved, so both agree
                // after each tap; for example, open becomes close and 'close' is written.
                if(switch_state.equals("open")){
                    switch_state = "close";
                    iv_switch.setImageResource(R.mipmap.switch_close);
                }else {
                    switch_state = "open";
                    iv_switch.setImageResource(R.mipmap.switch_open);
                }
                SPUtils.put("switch_state",switch_state);
                break;
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.my_sb_information:
                startActivity(ChangeIFMTActivity.class);
                break;
            case R.id.sb_setting_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.sb_vaccinate_people:
                startActivity(VaccintaePeopleAvtivity.class);
                break;
            case R.id.sb_setting_explain:
                Intent intent0 = new Intent(getActivity(), WebActivity.class);
                // The page name comes from the stored role id, defaulting to '2'; a role of '5',
                // for example, opens 5.html on the manual host.
                intent0.putExtra("WebViewUrl","http://manual.example:81/"+(String)SPUtils.get("USER_ROLEID","2")+".html");
                intent0.putExtra("Title","使用说明");
                startActivity(intent0);
                break;
            case R.id.sb_privacy_agreement1:
                Intent intent = new Intent(getActivity(), AgreementActrvity.class);
                // The first agreement row sends name '2' and the second sends '1', and
                // AgreementActrvity receives that value as its only extra.
                intent.putExtra("name", "2");
                startActivity(intent);
                break;
            case R.id.sb_privacy_agreement2:
                Intent intent1 = new Intent(getActivity(), AgreementActrvity.class);
                intent1.putExtra("name", "1");
                startActivity(intent1);
                break;
            case R.id.my_btn_exit:
                //退出登陆
                new EvvmMsgDiago.Builder(getActivity())
                .setTitle("您确定要退出吗？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new EvvmMsgDiago.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The login screen is started first, and only then is the stack manager
                        // given LoginActivity's class to finish activities.
                        MyFragment.this.startActivity(LoginActivity.class);
                        ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
                break;
        }
    }
}
