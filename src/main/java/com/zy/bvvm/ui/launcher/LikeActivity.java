/*
 * Lets a user pick preferences from labels loaded for a role and saves the chosen ids for a user.
 * initView reads the user and role ids from the intent and asks the presenter for the list. A
 * non-empty reply fills the LineBreakLayout and captures its selected-name and selected-id lists.
 * The confirm button sends those ids joined by commas, and a successful save closes the screen.
 */
package com.zy.bvvm.ui.launcher;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zy.bvvm.R;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.LikeBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.launcher.like.LikeContract;
import com.zy.bvvm.ui.launcher.like.LikePresenter;
import com.zy.bvvm.widget.LineBreakLayout;
import com.zy.bvvm.widget.RoundRectLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜好设置
 */

public class LikeActivity extends MvpActivity<LikePresenter> implements LikeContract.View {

    @BindView(R.id.like_btn_true)
    Button likeBtnTrue;
    private String likeUserId;
    @BindView(R.id.like_lineBreakLayout)
    LineBreakLayout likeLineBreakLayout;
    private List<String> selectedLables;
    private List<String> selectedLablesid;
    @BindView(R.id.likes_tv_genju)
    TextView likesTvGenju;
    @BindView(R.id.likes_tv_tuijian)
    TextView likesTvTuijian;
    @BindView(R.id.likesbg)
    RoundRectLayout likesbg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like;
    }

    @Override
    protected int getTitleId() {
        return R.id.like_title;
    }


    @Override
    public void onRightClick(View view) {
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Kept until the confirm click and sent unchanged with the selection.
        likeUserId = intent.getStringExtra("LikeUserId");
        String likeRoleId = intent.getStringExtra("LikeRoleId");
        getPresenter().getLikeList(likeRoleId);
    }

    /**
     * Builds names and ids in the same order, so index i of each list refers to the same entry.
     * setLables receives both lists.
     */
    private void initLael(List<LikeBean.DataBean> likeList) {
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < likeList.size(); i++) {
            names.add(likeList.get(i).getName());
        }
        for (int i = 0; i < likeList.size(); i++) {
            // Appending "" turns the id into its string form, whatever its type.
            ids.add(likeList.get(i).getId() + "");

        }
        likeLineBreakLayout.setLables(names, true, ids);
        // These fields stay null until a non-empty list has arrived, so a click before that only
        // shows the prompt.
        selectedLables = likeLineBreakLayout.getSelectedLables();
        selectedLablesid = likeLineBreakLayout.getSelectedLablesid();
    }


    @OnClick(R.id.like_btn_true)
    public void onViewClicked() {
        // The check is made on the selected names, while the ids are what get sent.
        if (selectedLables == null || selectedLables.size() < 1) {
            toast("请选择个人喜好");
            return;
        } else {
            getPresenter().savaLikes(likeUserId, listToString(selectedLablesid));
        }
    }

    @Override
    protected LikePresenter createPresenter() {
        return new LikePresenter();
    }

    @Override
    public void getLikeListError(String message) {
        toast(message);
    }

    @Override
    public void getLikeListSuccess(List<LikeBean.DataBean> likeList) {
        // An empty list leaves the layout untouched and the selection fields null.
        if (likeList.size() == 0) {
            toast("暂无喜好信息");
            return;
        } else {
            initLael(likeList);
        }
    }

    @Override
    public void savaLikesError(String message) {
        toast(message);

    }

    @Override
    public void savaLikesSuccess(VerificationCodeBean verificationCodeBean) {
        // The response bean is not read, so any success shows this message and closes the page.
        toast("喜好已设置，请进行登录");
        finish();


    }

    /**
     * Joins with commas and no trailing separator, e.g. ["3", "7", "12"] gives "3,7,12". An empty
     * list gives "" and a null list gives null. A null element is appended as the text "null".
     */
    public String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接","
        for (String string : list) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }


}
