/*
 * Bridges the view and the model: it creates the model in start, registers itself as the model's
 * listener on each request, and forwards the model's list or error message to the view.
 */
package com.zy.bvvm.ui.vaccination.categoryTimes;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.CategoryTimesBean;

import java.util.List;

public class CategoryTimesPresenter extends MvpPresenter<CategoryTimesContract.View> implements CategoryTimesContract.Presenter, CategoryTimesOnListener {
        private CategoryTimesModel model;

        @Override
        public void start() {
            // start must run before categoryTimesList, since model is only created here.
            model = new CategoryTimesModel();
        }


        @Override
        public void categoryTimesList() {
            model.setListener(this);
            model.categoryTimesList();
        }

        @Override
        public void onSucceed(List<CategoryTimesBean.DataBean>categoryTimesList) {
            getView().categoryTimesListSuccess(categoryTimesList);
        }

        @Override
        public void onFail(String msg) {
            getView().categoryTimesListError(msg);
        }
}
