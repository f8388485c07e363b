/*
 * Forwards view requests to a LikeModel created in start() and relays each model callback to the
 * matching view method. savaLikes on the view side corresponds to saveLikes on the model and
 * listener side.
 */
package com.zy.bvvm.ui.launcher.like;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.LikeBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.List;

public class LikePresenter extends MvpPresenter<LikeContract.View>
        implements LikeContract.Presenter,
        LikeOnListener {
    private LikeModel likeModel;

    @Override
    public void start() {
        // Both getLikeList and savaLikes use this field, so calling either before start()
        // dereferences null.
        likeModel = new LikeModel();
    }

    @Override
    public void getLikeList(String roleId) {
        // Set on every request, so whichever request runs, the model's callbacks reach this
        // presenter.
        likeModel.setListener(this);
        likeModel.getLikeList(roleId);
    }

    @Override
    public void savaLikes(String userId, String questionnaireIds) {
        likeModel.setListener(this);
        likeModel.saveLikes(userId, questionnaireIds);
    }

    @Override
    public void getLikeListSucceed(List<LikeBean.DataBean> likeList) {
        getView().getLikeListSuccess(likeList);
    }

    @Override
    public void getLikeListFail(String msg) {
        getView().getLikeListError(msg);
    }

    @Override
    public void saveLikesSucceed(VerificationCodeBean verificationCodeBean) {
        getView().savaLikesSuccess(verificationCodeBean);
    }
    @Override
    public void saveLikesFail(String msg) {
        getView().savaLikesError(msg);
    }
}
