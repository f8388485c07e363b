/*
 * Post-login routing shared by both login pages and by profile completion. signedIn first writes
 * the session fields through SPUtils. It then picks exactly one destination from the account
 * state, in a fixed priority order. goHome chooses a role's home page or that role's guide page,
 * and confirmSignOut asks for confirmation before returning to code login. All members are static
 * and act on the MyActivity passed in.
 */
package com.zy.bvvm.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.zy.bvvm.common.MyActivity;
import com.zy.bvvm.helper.ActivityStackManager;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.ui.My.ExamineActivity;
import com.zy.bvvm.ui.My.InformationActivity;
import com.zy.bvvm.ui.bean.LoginBean;
import com.zy.bvvm.ui.home.FactorAdminActivity;
import com.zy.bvvm.ui.home.FactoryOperatorActivity;
import com.zy.bvvm.ui.launcher.guide.GuideActivity;
import com.zy.bvvm.ui.login.newPassword.NewPassword;
import com.zy.bvvm.ui.vaccination.ReadingActivity;
import com.zy.bvvm.widget.EvvmMsgDiago;

/**
 * 登录后的公共流程：保存会话，再按账号状态和角色跳转（验证码登录、密码登录、完善信息共用）。
 */
public final class LoginRouter {

    private LoginRouter() {
    }

    /**
     * 保存会话；账号未完成的步骤（实名认证、协议/审核、完善信息）压在登录页之上；验证码登录（code 不为 null）
     * 而账号还没有密码时先设密码，否则进入角色首页。
     */
    public static void signedIn(MyActivity activity, LoginBean.DataBean data, String code) {
        // The text helper turns null into an empty string, so later SPUtils.get(..., "") casts to
        // String always see a String. Numeric ids are stored as strings; for example, id 15
        // becomes "15".
        SPUtils.put("USER_TOKEN", text(data.getToken()));
        SPUtils.put("USER_ID", "" + data.getId());
        SPUtils.put("USER_ROLEID", "" + data.getRoleId());
        SPUtils.put("USER_FACTORY_ID", "" + data.getFactoryId());
        SPUtils.put("USER_PHONE", text(data.getTelephone()));
        // USER_CALLNUM holds the same telephone number as USER_PHONE.
        SPUtils.put("USER_CALLNUM", text(data.getTelephone()));
        SPUtils.put("USER_NAME", text(data.getUserName()));
        SPUtils.put("USER_EMAIL", text(data.getEmail()));

        Intent intent;
        // Branch order matters. Status 0 is checked before agreeProtocol, so an account with
        // status 0 and agreeProtocol 0 goes to authentication, not to ExamineActivity.
        if (data.getStatus() == 0) {                                           //未提交实名信息
            intent = new Intent(activity, AuthenticationActivity.class);
            intent.putExtra("registerUserId", "" + data.getId());
        } else if (data.getAgreeProtocol() == 0 || data.getStatus() == 3) {    //未同意协议或审核未通过
            intent = new Intent(activity, ExamineActivity.class);
            intent.putExtra("userId", "" + data.getId());
            intent.putExtra("status", data.getStatus());
            intent.putExtra("agreeProtocol", data.getAgreeProtocol());
        } else if (data.getStatus() == 1) {                                    //审核中
            // An account under review has no next page, so the caller stays where it is and only
            // sees a toast.
            activity.toast("账号审核中，请耐心等待");
            return;
        } else if (data.getRoleId() == 2
                && (TextUtils.isEmpty(data.getUserName()) || TextUtils.isEmpty(data.getEmail()))) {
            intent = new Intent(activity, InformationActivity.class);          //医生信息不全
        } else if (code != null && data.getHasPassword() == 0) {              //验证码登录，还没有密码
            activity.startActivityFinish(new Intent(activity, NewPassword.class).putExtra("phone", text(data.getTelephone()))
                    .putExtra("code", code).putExtra("roleId", data.getRoleId()));
            return;
        } else {
            goHome(activity, data.getRoleId());
            return;
        }
        // The pending-step pages are started without finishing the caller, so the login page stays
        // underneath. LoginActivity depends on this when the user returns and it refreshes the
        // account.
        activity.startActivity(intent);
    }

    /**
     * 按角色进入首页，未看过引导页的先进引导页（同 GuideActivity.gohome）。
     */
    public static void goHome(MyActivity activity, int roleId) {
        // Each known role reads its own guide flag, and only the value 1 counts as seen. The
        // default of 0 sends a first-time user to GuideActivity with the role id.
        switch (roleId) {
            case 2:                                //医生
                if ((int) SPUtils.get("GUIDE_DOCTOR", 0) == 1) {
                    activity.startActivityFinish(ReadingActivity.class);
                    return;
                }
                break;
            case 3:                                //管理员
                if ((int) SPUtils.get("GUIDE_ADMIN", 0) == 1) {
                    activity.startActivityFinish(FactorAdminActivity.class);
                    return;
                }
                break;
            case 4:                                //操作员
                if ((int) SPUtils.get("GUIDE_OPERA", 0) == 1) {
                    // An operator reaches the home page only when checkGpsAndNfc returns true.
                    // Otherwise nothing starts, and the guide page is not shown either.
                    if (activity.checkGpsAndNfc()) {
                        activity.startActivityFinish(FactoryOperatorActivity.class);
                    }
                    return;
                }
                break;
            // Roles other than 2, 3 and 4 get a toast and stay on the current page.
            default:
                activity.toast("当前版本不支持本角色登录");
                return;
        }
        // Reached only through a break, meaning a known role whose guide flag is not 1.
        Intent intent = new Intent(activity, GuideActivity.class);
        intent.putExtra("guideRoleId", roleId);
        activity.startActivityFinish(intent);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * 询问后退出登录：回到验证码登录页并关闭其余页面（同 HomeActivity 的退出）。
     */
    public static void confirmSignOut(final MyActivity activity) {
        new EvvmMsgDiago.Builder(activity)
                .setTitle("您确定要退出吗？")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new EvvmMsgDiago.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        activity.startActivity(LoginActivity.class);
                        ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                }).show();
    }
}
