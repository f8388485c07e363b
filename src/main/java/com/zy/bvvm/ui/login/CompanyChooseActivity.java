/*
 * Walks the user through picking a province, then a city, then a county, and finally a unit in
 * that county, and sends the chosen unit out on the default EventBus before closing. Clicking a
 * region row records the level in areaType and asks the CityPresenter for the areas under the id
 * chosen one level up, where 0 means the top level. The presenter answers through getCitySuccess
 * or getCityError; success opens a picker, and the choice fills the row's text and stores the
 * chosen area's id in the field for that level. areaType is shared between the request and the
 * reply, so the reply is always applied to whichever level was clicked last. The unit row sends
 * the county id to getCompany, and the picked unit becomes a CompanyEvent.
 */
package com.zy.bvvm.ui.login;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.widget.SettingBar;
import com.zy.bvvm.R;
import com.zy.bvvm.helper.basepicker.DataPickerDialog;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.CityBean;
import com.zy.bvvm.ui.bean.CompanyBean;
import com.zy.bvvm.ui.event.CompanyEvent;
import com.zy.bvvm.ui.login.city.CityContract;
import com.zy.bvvm.ui.login.city.CityPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompanyChooseActivity extends MvpActivity<CityPresenter> implements CityContract.View {

    @BindView(R.id.company_sheng)
    SettingBar companySheng;
    @BindView(R.id.company_shi)
    SettingBar companyShi;
    @BindView(R.id.company_xian)
    SettingBar companyXian;
    @BindView(R.id.company_cname)
    SettingBar companyCname;
    /**
     * 0 before any click, then 1, 2 or 3 for province, city or county; getCitySuccess reads it to
     * decide which row and which id field the picked item belongs to.
     */
    private int areaType=0;
    /**
     * Each of these holds the id of the area picked at that level and stays 0 until a pick. For
     * example, picking a province with id 11 sets shengParentId to 11, and the next city click
     * then calls getCity(11).
     */
    private int shengParentId=0;
    private int shiParentId=0;
    private int xianParentId=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_choose;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_cpmpany_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
    @OnClick({R.id.company_sheng, R.id.company_shi, R.id.company_xian, R.id.company_cname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_sheng:
                areaType=1;
                getCityDiago(1);
                break;
            case R.id.company_shi:
                areaType=2;
                getCityDiago(2);
                break;
            case R.id.company_xian:
                areaType=3;
                getCityDiago(3);
                break;
            case R.id.company_cname:
                // All three region rows must show text before units can be requested. A row is
                // cleared whenever a higher level is re-picked, so this forces the user to
                // complete the chain again.
                if (TextUtils.isEmpty(companySheng.getLeftText()) || TextUtils.isEmpty(companyShi.getLeftText())
                        || TextUtils.isEmpty(companyXian.getLeftText())) {
                    toast("请先选择地区");
                    return;
                }
                // A zero county id only shows a message here; the request below is still sent with
                // that id.
                if(xianParentId==0){
                    toast("程序逻辑有误");
                }
                getPresenter().getCompany(xianParentId);
                break;
        }
    }
    /**
     * 选择省市县
     */
    private void getCityDiago(int type) {
        switch (type){
            case 1:
                getPresenter().getCity(0);
                break;
            case 2:
                if(TextUtils.isEmpty(companySheng.getLeftText().toString())){
                    toast("请先选择省份");
                    return;
                }
                getPresenter().getCity(shengParentId);
                break;
            case 3:
                if(TextUtils.isEmpty(companySheng.getLeftText().toString())){
                    toast("请先选择省份");
                    return;
                }
                if(TextUtils.isEmpty(companyShi.getLeftText().toString())){
                    toast("请先选择城市");
                    return;
                }
                getPresenter().getCity(shiParentId);
                break;
        }
    }
    /**
     * 设置省市县
     */
    private void setCityText(String sheng, String shi, String xian) {
        companySheng.setLeftText(sheng);
        companyShi.setLeftText(shi);
        companyXian.setLeftText(xian);
    }

    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter();
    }

    @Override
    public void getCityError(String error) {
        toast(error);
    }

    @Override
    public void getCitySuccess(CityBean bean) {
        final List<CityBean.DataBean> areaList = bean.getData();
        // An empty list shows a message and opens no picker, so the row text and the stored id for
        // that level keep their earlier values.
        if (areaList.size()==0){
            toast("请更换其他地区");
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            list.add(areaList.get(i).getAreaName());
        }
        new DataPickerDialog.Builder(this)
                .setData(list).setSelection(0).setTitle("区域选择")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item) {
                        // Picking at a higher level blanks the rows below it, but it does not
                        // reset their stored ids.
                        if(areaType==1){
                            companySheng.setLeftText(item);
                            companyShi.setLeftText("");
                            companyXian.setLeftText("");
                        }else if(areaType==2){
                            companyShi.setLeftText(item);
                            companyXian.setLeftText("");
                        }else if(areaType==3){
                            companyXian.setLeftText(item);
                        }
                        // The id is found by matching the picked name. The loop does not stop at
                        // the first match, so when two areas share a name the last one's id is
                        // stored.
                        for (int i=0;i<areaList.size();i++){
                            if(areaList.get(i).getAreaName().equals(item)){
                                int id=areaList.get(i).getId();
                                if(areaType==1){
                                    shengParentId=id;
                                }else if(areaType==2){
                                    shiParentId=id;
                                }else if(areaType==3){
                                    xianParentId=id;
                                }
                            }
                        }
                    }
                }).create().show();
    }
    @Override
    public void getCompanyError(String error) {
        toast(error);
    }

    @Override
    public void getCompanySuccess(CompanyBean bean) {
        final List<CompanyBean.DataBean> companyList = bean.getData();
        // With no units, a message is shown and the screen stays open.
        if (companyList.size()==0){
            toast("该地区暂无单位");
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < companyList.size(); i++) {
            list.add(companyList.get(i).getName());
        }
        new DataPickerDialog.Builder(this)
                .setData(list).setSelection(0).setTitle("单位选择")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item) {
                        companyCname.setLeftText(item);
                        // An event is posted for each unit whose name equals the pick, so
                        // duplicate names produce several events. The screen closes after the loop
                        // either way.
                        for (int i=0;i<companyList.size();i++){
                            if(companyList.get(i).getName().equals(item)){
                                EventBus.getDefault().post(new CompanyEvent(item,companyList.get(i).getId(),companyList.get(i).getType()));
                            }
                        }
                        finish();
                    }
                }).create().show();
    }

}
