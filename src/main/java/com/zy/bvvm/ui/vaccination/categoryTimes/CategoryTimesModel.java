/*
 * Fetches the category-times list over HTTP and reports the outcome to the listener the presenter
 * installs. A response with code 200 delivers its data list to onSucceed; any other code, or an
 * error from the observer, delivers a message to onFail instead.
 */
package com.zy.bvvm.ui.vaccination.categoryTimes;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.CategoryTimesBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryTimesModel extends MvpModel<CategoryTimesOnListener> {


    public void categoryTimesList() {

        // The request goes out with an empty parameter map.
        Map<String, String> parameter = new HashMap<>();


        RxHttpUtils.createApi(ApiService.class).categoryTimesList(parameter)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<CategoryTimesBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CategoryTimesBean bean) {

                        // Only code 200 counts as success; for example, a body with code 500 sends
                        // its msg to onFail even though it arrived through onSuccess.
                        if (bean.getCode()==200){
                            List<CategoryTimesBean.DataBean>categoryTimesList=bean.getData();
                            getListener().onSucceed(categoryTimesList);
                        }else {
                            getListener().onFail(bean.getMsg());
                        }

                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }
}
