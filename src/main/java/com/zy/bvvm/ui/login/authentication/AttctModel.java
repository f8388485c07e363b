/*
 * Builds a multipart form from the profile fields and local image files, posts it, and reports the
 * outcome to the listener set on this model. attct turns each argument into a string field and
 * passes them to uploadFilesWithParamsByNewName, which builds the parts and returns an Observable
 * from the upload API. attct then subscribes and parses the raw body with Gson. The listener must
 * be set before attct runs, since both callbacks call getListener().
 */
package com.zy.bvvm.ui.login.authentication;

import com.allen.library.factory.ApiFactory;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.upload.UploadFileApi;
import com.google.gson.Gson;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AttctModel extends MvpModel<AttctOnListener> {

    public void attct(int userId,
                      String companyId,
                      String userName ,
                      String idCard,
                      String email,
                      String roleId,
                      int phoneType,
                      String phoneModel,
                      List<String> files) {
        // Each value is concatenated with "" so the String cast in the uploader holds; a null
        // string argument becomes the text "null".
        Map<String, Object> map = new HashMap<>();
        map.put("userId", "" + userId);
        map.put("companyId", "" + companyId);
        map.put("userName", "" + userName);
        map.put("idCard", "" + idCard);
        map.put("email", "" + email);
        map.put("roleId", "" + roleId);
        map.put("phoneType", "" + phoneType);
        map.put("phoneModel", "" + phoneModel);

        uploadFilesWithParamsByNewName("http://backend.example:81/api/auth/perfectinfo", "files", map, files)
                .compose(Transformer.<ResponseBody>switchSchedulers())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResponseBody response) {
                        try {
                            // The body is read as raw text and parsed here, so an IOException
                            // while reading is reported through onFail with its message.
                            String jsonData = response.string();
                            VerificationCodeBean bean = new Gson().fromJson(jsonData,VerificationCodeBean.class);
                            // A reply whose code is not 200 counts as a failure even though the
                            // HTTP call succeeded, and the server's msg is passed on.
                            if (bean.getCode()==200){
                                getListener().onSucceed(bean);
                            }else {
                                getListener().onFail(bean.getMsg());
                            }
                        }catch (IOException e) {
                            e.printStackTrace();
                            getListener().onFail(e.getMessage());

                        }
                    }
                });
    }

    /**
     * Every params value must be a String or the cast throws ClassCastException. A null params
     * adds no text fields, but files must not be null.
     */
    public static Observable<ResponseBody> uploadFilesWithParamsByNewName(String url, String key, Map<String, Object> params, List<String> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //添加其它信息
        if (null != params) {
            Set<String> keys = params.keySet();
            for (String paramsKey : keys) {
                builder.addFormDataPart(paramsKey, (String) params.get(paramsKey));
            }
        }
        //添加文件数据
        for (int i = 0; i < files.size(); i++) {
            File file = new File(files.get(i));
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            if (i==files.size()-1){
                builder.addFormDataPart(key, "authImage"+file.getName(), imageBody);
            }else {
                builder.addFormDataPart(key, file.getName(), imageBody);
            }

        }

        // Only the parts list is kept, because uploadFiles takes the parts and not a built body.
        List<MultipartBody.Part> parts = builder.build().parts();
        return ApiFactory.getInstance().createApi("defaultUploadUrlKey",
                "https://api.github.com/", UploadFileApi.class).uploadFiles(url, parts);
    }
}
