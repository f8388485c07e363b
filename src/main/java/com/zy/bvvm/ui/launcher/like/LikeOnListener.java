/*
 * Receives the outcomes of the like-list and save-likes requests: the list or the save bean on
 * success, and a message on each failure.
 */
package com.zy.bvvm.ui.launcher.like;

import com.zy.bvvm.ui.bean.LikeBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.List;

public interface LikeOnListener {

    //获取喜好列表
    void getLikeListSucceed(List<LikeBean.DataBean> likeList);

    void getLikeListFail(String msg);

    void saveLikesSucceed(VerificationCodeBean verificationCodeBean);

    void saveLikesFail(String msg);
}
