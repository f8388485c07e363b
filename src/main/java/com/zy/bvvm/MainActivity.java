/*
 * A MyActivity screen that supplies the activity_main layout, finds the greeting TextView, sets
 * its text and shows a toast when it is tapped.
 */
package com.zy.bvvm;

import android.view.View;
import android.widget.TextView;

import com.zy.bvvm.common.MyActivity;

public class MainActivity extends MyActivity {
    private TextView tvHello;

    @Override
    protected void initView() {
        tvHello = findViewById(R.id.helloWork);
    }

    @Override
    protected void initData() {
        // tvHello is only assigned in initView, so initView must already have run or this call
        // fails on null.
        tvHello.setText("Hello Work");
        tvHello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toast(" I'm fine , thanks. ");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
