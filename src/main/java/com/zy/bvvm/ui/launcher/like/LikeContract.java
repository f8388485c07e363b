/*
 * Pairs the view callbacks for a like list, a save result and their errors with presenter requests
 * to load likes for a role and to save a user's questionnaire ids.
 */
package com.zy.bvvm.ui.launcher.like;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.LikeBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.List;

public class LikeContract {

    public interface View extends IMvpView {

        void getLikeListSuccess(List<LikeBean.DataBean> likeList);

        void getLikeListError(String msg);

        void savaLikesSuccess(VerificationCodeBean verificationCodeBean);

        void savaLikesError(String msg);
    }


    public interface Presenter {
        void getLikeList(String roleId);

        //用户喜好
        void savaLikes(String userId, String questionnaireIds);
    }
}
