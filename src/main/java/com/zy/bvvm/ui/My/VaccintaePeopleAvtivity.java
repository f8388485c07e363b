/*
 * A screen with one switch icon that shows and toggles the saved switch_state preference, the same
 * key MyFragment uses. initView draws the switch from the stored value, and each click flips it
 * and writes it back.
 */
package com.zy.bvvm.ui.My;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zy.bvvm.R;
import com.zy.bvvm.common.MyActivity;
import com.zy.bvvm.helper.SPUtils;

public class VaccintaePeopleAvtivity extends MyActivity {
    @BindView(R.id.iv_switch_close)
    ImageView iv_switch;
    /**
     * Only the literal 'open' counts as on; it is updated in initView and on every click.
     */
    String switch_state = "open";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vaccintae_people_avtivity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds iv_switch and its click listener to this activity's views.
        ButterKnife.bind(this);
    }
    @Override
    protected void initView() {
        // With nothing stored, 'open' is assumed here, so the switch is drawn as on.
        if(SPUtils.get("switch_state","open").equals("open")){
            iv_switch.setImageResource(R.mipmap.switch_open);
            switch_state = "open";
        }else {
            iv_switch.setImageResource(R.mipmap.switch_close);
            switch_state = "close";
        }
    }
    @Override
    protected int getTitleId() {
        return R.id.tb_vaccintae_title;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_switch_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_close:
                // Example: with 'open' stored, a tap shows the closed icon and saves 'close',
                // which MyFragment reads on its next initData.
                if(switch_state.equals("open")){
                    switch_state = "close";
                    iv_switch.setImageResource(R.mipmap.switch_close);
                }else {
                    switch_state = "open";
                    iv_switch.setImageResource(R.mipmap.switch_open);
                }
                SPUtils.put("switch_state",switch_state);
                break;
        }
    }
}
