/*
 * Collects a user's real-name verification details (company, type, position, name, code, email
 * and, for vaccination institutions, license and authorization photos) and submits them through
 * AttctPresenter. Company choice arrives as a sticky CompanyEvent, which sets companyId, the type
 * text and the visibility of the two photo sections. The type text picks the position list through
 * getRoleParentId and getRoleType, and the chosen position becomes a numeric role id through
 * getRoleId at submit time and again on success. Photo picks return through onActivityResult into
 * the nine-photo grid, licensePhotoPaths and provePhotoPaths. attctSuccess and attctError are the
 * presenter callbacks that end the loading state.
 */
package com.zy.bvvm.ui.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.imageloader.BGAImage;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zy.bvvm.R;
import com.zy.bvvm.helper.ImgDonwloads;
import com.zy.bvvm.helper.InputTextHelper;
import com.zy.bvvm.helper.basepicker.DataPickerDialog;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.event.CompanyEvent;
import com.zy.bvvm.ui.launcher.LikeActivity;
import com.zy.bvvm.ui.login.authentication.AttctContract;
import com.zy.bvvm.ui.login.authentication.AttctPresenter;
import com.zy.bvvm.widget.EvvmMsgDiago;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证
 */
public class AuthenticationActivity extends MvpActivity<AttctPresenter> implements AttctContract.View,
        BGASortableNinePhotoLayout.Delegate {
    /**
     * Request codes for the photo picker screens; onActivityResult tells the two gallery results
     * apart by these values, and has no branch for the preview code.
     */
    private static final int REQUEST_LICENSE_PHOTO_PREVIEW = 1324;
    private static final int REQUEST_LICENSE_CHOOSE_FROM_GALLERY = 1325;
    private static final int REQUEST_PROVE_CHOOSE_FROM_GALLERY = 1326;
    @BindView(R.id.attc_et_name)
    EditText attcEtName;
    @BindView(R.id.attc_et_code)
    EditText attcEtCode;
    @BindView(R.id.attc_et_email)
    EditText attcEtEmail;
    @BindView(R.id.tv_information_hospital)
    TextView tvInformationHospital;
    @BindView(R.id.tv_information_factory)
    TextView tvInformationFactory;
    @BindView(R.id.attc_btn_register)
    Button attcBtnRegister;
    @BindView(R.id.attc_et_phone)
    TextView attcEtPhone;
    @BindView(R.id.attc_et_license)
    ImageView attcEtLicense;
    @BindView(R.id.attc_et_prove)
    ImageView attcEtProve;
    @BindView(R.id.attc_ll_license)
    LinearLayout attcLlLicense;
    @BindView(R.id.attc_ll_prove)
    LinearLayout attcLlProve;
    /**
     * Id of the user being verified, read from the "registerUserId" intent extra; it must be a
     * decimal integer string, because submission passes it to Integer.parseInt, which throws
     * NumberFormatException otherwise.
     */
    private String registerUserId;
    /**
     * Folder named "eVVM" on external storage that the picker is given for photos taken with the
     * camera.
     */
    private File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "eVVM");
    /**
     * Grid of license photos, capped at 3 in initView; at submit time its current data is what
     * gets uploaded as the license.
     */
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    //单位ID
    private int companyId = 0;
    /**
     * Holds only the paths returned by the most recent license pick, because each result clears it
     * first; the proof button checks it is non-empty.
     */
    private List<String> licensePhotoPaths = new ArrayList<>();
    /**
     * Holds at most one path, the latest authorization proof photo.
     */
    private List<String> provePhotoPaths = new ArrayList<>();

    /**
     * Back-arrow handler that asks for confirmation before leaving; confirming finishes the
     * activity, and cancelling leaves the user on the form.
     */
    @Override
    public void onLeftClick(View v) {
        new EvvmMsgDiago.Builder(this)
                .setTitle("您未完成实名认证，是否退出?")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new EvvmMsgDiago.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected int getTitleId() {
        return R.id.attc_title;
    }

    @Override
    protected void initData() {

    }


    /**
     * Wires the form: links the register button with the six input views through InputTextHelper,
     * reads the user id, sets up the photo grid and the download button.
     */
    @Override
    protected void initView() {
        //监听
        new InputTextHelper.Builder(this)
                .setMain(attcBtnRegister)
                .addView(attcEtPhone)
                .addView(attcEtName)
                .addView(attcEtCode)
                .addView(attcEtEmail)
                .addView(tvInformationHospital)
                .addView(tvInformationFactory)
                .build();

        registerUserId = getIntent().getStringExtra("registerUserId");
        // A disabled view does not fire click listeners, so the type is normally filled in by
        // onEvent from the company choice rather than by its own picker.
        tvInformationHospital.setEnabled(false);
        mPhotosSnpl.setData(null);
        mPhotosSnpl.setMaxItemCount(3);
        // 是否可以拖拽排序
        mPhotosSnpl.setSortable(false);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setDelegate(this);
        Button downloadcBtn = findViewById(R.id.download_btn);
        // Saves a sample image only when external-storage write permission is held; otherwise it
        // requests the permission with request code 1, and onRequestPermissionsResult starts the
        // same download once granted.
        downloadcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> permissionList = new ArrayList<>();
                //检查文件读写权限
                if (ContextCompat.checkSelfPermission(AuthenticationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!permissionList.isEmpty()) {
                    ActivityCompat.requestPermissions(AuthenticationActivity.this,
                            permissionList.toArray(new String[permissionList.size()]), 1);
                } else {
                    //跳转图片下载
                    ImgDonwloads.donwloadImg(AuthenticationActivity.this, "http://api.example/file/gmp/auth.png");
                }
            }
        });
    }

    /**
     * Handles the reply to the storage request from the download button; one denied entry stops
     * with a toast, and an empty result array, as when the request is interrupted, shows a generic
     * error.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            toast("拒绝了权限");
                            return;
                        }
                    }
                    //跳转图片下载
                    ImgDonwloads.donwloadImg(AuthenticationActivity.this, "http://api.example/file/gmp/auth.png");
                } else {
                    toast("发生未知错误");
                }
                break;
            default:
        }
    }

    /**
     * Single click handler for the submit button, the company, type and position fields and the
     * two photo buttons, told apart by view id.
     */
    @OnClick({R.id.attc_btn_register, R.id.attc_et_phone, R.id.tv_information_hospital, R.id.tv_information_factory, R.id.attc_et_license, R.id.attc_et_prove})
    public void onViewClicked(View view) {
        List<String> uploadimgpaths = new ArrayList<>();
        switch (view.getId()) {
            // Submission requires a chosen company (companyId 0 means none) and a valid email
            // before anything is sent.
            case R.id.attc_btn_register:
                if (companyId == 0) {
                    toast("请选择单位名称");
                    return;
                }
                if (!checkEmail(attcEtEmail.getText().toString())) {
                    toast("请输入正确的邮箱");
                    return;
                }
                //判断是否选择的为"预防接种机构"
                if ("预防接种机构".equals(tvInformationHospital.getText().toString())) {
                    // The license photos are read from the grid, not licensePhotoPaths, so they
                    // include every photo the grid currently shows. The proof photo comes from
                    // provePhotoPaths.
                    if (mPhotosSnpl.getData().size() == 0 || provePhotoPaths.size() == 0) {
                        toast("请选择执业执照及授权证明");
                        return;
                    }
                    // Upload order is grid photos first, then the proof photo; for example two
                    // license photos and one proof give a list of three paths.
                    uploadimgpaths.clear();
                    uploadimgpaths.addAll(mPhotosSnpl.getData());
                    uploadimgpaths.addAll(provePhotoPaths);
                    // With no user id nothing is sent; the collected paths are only logged.
                    if (TextUtils.isEmpty(registerUserId)) {
                        Log.e("getPresenterattct", "" + uploadimgpaths.toString());
                        return;
                    }
                    showLoading();
                    getPresenter().attct(
                            Integer.parseInt(registerUserId),
                            "" + companyId,
                            attcEtName.getText().toString(),
                            attcEtCode.getText().toString(),
                            attcEtEmail.getText().toString(),
                            "" + getRoleId(tvInformationFactory.getText().toString()), 0,
                            Build.BRAND + " " + Build.MODEL,
                            uploadimgpaths
                    );
                } else {
                    // For every other type no photos are collected, so the list passed on stays
                    // empty.
                    if (TextUtils.isEmpty(registerUserId)) {
                        return;
                    }
                    getPresenter().attct(
                            Integer.parseInt(registerUserId),
                            "" + companyId,
                            attcEtName.getText().toString(),
                            attcEtCode.getText().toString(),
                            attcEtEmail.getText().toString(),
                            "" + getRoleId(tvInformationFactory.getText().toString()), 0,
                            Build.BRAND + " " + Build.MODEL,
                            uploadimgpaths
                    );
                }
                break;
            case R.id.tv_information_hospital:
                // Choosing a type clears a previously chosen position, since positions depend on
                // the type, and shows the license and proof sections only for a vaccination
                // institution.
                List<String> listType = Arrays.asList("医药企业", "预防接种机构", "预防接受种者", "物流公司");
                new DataPickerDialog.Builder(AuthenticationActivity.this)
                        .setData(listType)
                        .setSelection(0)
                        .setTitle("标题")
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(String data) {
                                if (!TextUtils.isEmpty(tvInformationHospital.getText().toString())) {
                                    tvInformationFactory.setText("");
                                }
                                tvInformationHospital.setText("" + data);
                                if ("预防接种机构".equals(data)) { // 如果是选择了预防接种机构，就让其填写执业执照和授权证明
                                    attcLlLicense.setVisibility(View.VISIBLE);
                                    attcLlProve.setVisibility(View.VISIBLE);
                                } else {
                                    attcLlLicense.setVisibility(View.GONE);
                                    attcLlProve.setVisibility(View.GONE);
                                }
                            }
                        }).create().show();
                break;
            case R.id.tv_information_factory:
                // Positions come from the type: for example "物流公司" maps to parent id 9 in
                // getRoleParentId, and getRoleType(9) returns "管理人员" and "操作人员".
                if (TextUtils.isEmpty(tvInformationHospital.getText().toString())) {
                    toast("请先选择所属类型");
                    return;
                }
                List<String> list = getRoleType(getRoleParentId(tvInformationHospital.getText().toString()));
                new DataPickerDialog.Builder(AuthenticationActivity.this)
                        .setData(list)
                        .setSelection(0)
                        .setTitle("职务")
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(String data) {
                                tvInformationFactory.setText("" + data);
                            }
                        }).create().show();
                break;
            case R.id.attc_et_phone://选择单位
                // Opens company selection; the choice comes back as a CompanyEvent handled by
                // onEvent.
                startActivity(CompanyChooseActivity.class);
                break;
            case R.id.attc_et_license:
                // The picks are added to the grid, so only its free places (of 3) can be picked.
                if (mPhotosSnpl.getItemCount() >= mPhotosSnpl.getMaxItemCount()) {
                    return;
                }
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()).selectedPhotos(null)
                        .pauseOnScroll(false).build(), REQUEST_LICENSE_CHOOSE_FROM_GALLERY);
                break;
            // The proof photo may be chosen only after at least one license pick has returned;
            // exactly one photo can be picked.
            case R.id.attc_et_prove:
                if (licensePhotoPaths.size() == 0) {
                    toast("请先选择执业执照");
                    return;
                }
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(1).selectedPhotos(null)
                        .pauseOnScroll(false).build(), REQUEST_PROVE_CHOOSE_FROM_GALLERY);
                break;
            default:
                break;
        }
    }

    /**
     * 获取类型  获取parentId
     *
     * @param type
     * @return
     */
    private int getRoleParentId(String type) {
        int roleId = 0;
        switch (type) {
            case "医药企业":
                roleId = 6;
                break;
            case "预防接种机构":
                roleId = 7;
                break;
            case "预防接受种者":
                roleId = 8;
                break;
            case "物流公司":
                roleId = 9;
                break;
            default:
        }
        return roleId;
    }

    /**
     * 选择单位
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CompanyEvent event) {
        attcEtPhone.setText(event.getCompanyName());
        //清空之前选择的职务
        tvInformationFactory.setText("");
        companyId = event.getCompanyId();
        if (event.getType() == 1) { //医药企业
            tvInformationHospital.setText("医药企业");
            attcLlLicense.setVisibility(View.GONE);
            attcLlProve.setVisibility(View.GONE);
        } else if (event.getType() == 2) { //预防接种机构
            tvInformationHospital.setText("预防接种机构");
            attcLlLicense.setVisibility(View.VISIBLE);
            attcLlProve.setVisibility(View.VISIBLE);
        }
    }

    //判断邮箱是否正确
    private static Boolean checkEmail(String email) {
        String regex = "^[a-z0-9A-Z]+[- | a-z0-9A-Z . _]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-z]{2,}$";
        if (email.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取类型
     *
     * @param listType
     * @return
     */
    private List<String> getRoleType(int listType) {
        List<String> list = new ArrayList<>();
        switch (listType) {
            case 6:  //医药企业
                list.clear();
                list.add("管理员");
                list.add("操作员");
                list.add("品控人员");
                list.add("生产人员");
                list.add("物流人员");
                list.add("后台管理员");
                break;
            case 7: //预防接种机构
                list.clear();
                list.add("医生");
                list.add("管理人员");
                list.add("护士");
                break;
            case 8: // 预防接受种者
                list.clear();
                list.add("受种者本人");
                list.add("受种者家属");
                break;
            case 9: //物流公司
                list.clear();
                list.add("管理人员");
                list.add("操作人员");
                break;
            default:
                return null;
        }
        return list;
    }


    /**
     * 职务（1: 超级管理员、 2:医生  3:管理员  4:操作员  5: 受种者本人  6 医药企业，7:预防接种机构，8: 预防接种者
     * ，9：物流公司, 10:其他, 11:品控人员, 12:生产人员, 13:物流人员,  14预防接种机构管理员, 15：护士， 16：受种者家属)
     *
     * @param roleName
     * @return
     */
    private int getRoleId(String roleName) {
        int roleId = 0;
        switch (roleName) {
            case "超级管理员":
                roleId = 1;
                break;
            case "医生":
                roleId = 2;
                break;
            case "管理员":
                roleId = 3;
                break;
            case "操作员":
                roleId = 4;
                break;
            case "受种者本人":
                roleId = 5;
                break;
            case "医药企业":
                roleId = 6;
                break;
            case "预防接种机构":
                roleId = 7;
                break;
            case "预防接种者":
                roleId = 8;
                break;
            case "物流公司":
                roleId = 9;
                break;
            case "其他":
                roleId = 10;
                break;
            case "品控人员":
                roleId = 11;
                break;
            case "生产人员":
                roleId = 12;
                break;
            case "物流人员":
                roleId = 13;
                break;
            case "管理人员":
                if ("预防接种机构".equals(tvInformationHospital.getText().toString())) {
                    roleId = 14;
                } else if ("物流公司".equals(tvInformationHospital.getText().toString())) {
                    roleId = 17;
                }
                break;
            case "护士":
                roleId = 15;
                break;
            case "受种者家属":
                roleId = 16;
                break;
            case "操作人员":
                roleId = 18;
                break;
            case "后台管理员":
                roleId = 19;
                break;
            default:
        }
        return roleId;
    }


    @Override
    protected AttctPresenter createPresenter() {
        return new AttctPresenter();
    }

    /**
     * Presenter failure callback: ends the loading state and shows the server's message.
     */
    @Override
    public void attctError(String error) {
        showComplete();
        toast(error);
    }

    /**
     * Presenter success callback: opens LikeActivity with the new user id and the role id, then
     * finishes this screen.
     */
    @Override
    public void attctSuccess(VerificationCodeBean verificationCodeBean) {
        showComplete();
        toast("注册成功");
        Intent intent = new Intent(AuthenticationActivity.this, LikeActivity.class);
        //体验
        intent.putExtra("LikeUserId", "" + Double.valueOf(String.valueOf(verificationCodeBean.getData())).intValue());
        // The role id is recomputed from the position text as it reads at this moment.
        intent.putExtra("LikeRoleId", "" + getRoleId(tvInformationFactory.getText().toString()));
        startActivityFinish(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 执业执照 照片选择
        if (resultCode == RESULT_OK && requestCode == REQUEST_LICENSE_CHOOSE_FROM_GALLERY) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            licensePhotoPaths.clear();
            licensePhotoPaths.addAll(photos);
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            Log.e("uploadimgpaths1", "" + licensePhotoPaths.toString());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PROVE_CHOOSE_FROM_GALLERY) { // 授权照片选择
            // Only the first selected path is used; the picker was limited to one photo for this
            // request.
            String provePhotoPath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
            provePhotoPaths.clear();
            provePhotoPaths.add(provePhotoPath);
            // Shows the proof photo in its button, with the upload icon as placeholder, decoded at
            // 77 by 43 dp converted to pixels.
            BGAImage.display(attcEtProve, R.mipmap.iv_upload_icon, provePhotoPath, AutoSizeUtils.dp2px(this, 77.0f), AutoSizeUtils.dp2px(this, 43.0f));
            Log.e("uploadimgpaths2", "" + provePhotoPaths.toString());
        }

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * The grid's plus cell opens the same gallery pick as the license button, limited to the
     * grid's free places.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build(), REQUEST_LICENSE_CHOOSE_FROM_GALLERY);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing a photo from the grid does not touch licensePhotoPaths.
        mPhotosSnpl.removeItem(position);
    }

    /**
     * Opens a full-screen preview of all grid photos starting at the tapped one; the result
     * returns under the preview request code, which onActivityResult has no branch for.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), REQUEST_LICENSE_PHOTO_PREVIEW);
    }
}
