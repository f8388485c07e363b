/*
 * Login response carrying the session data for one user: token, role, factory, contact details and
 * the account state flags described on DataBean. The outer object and DataBean both have setters,
 * so code can build or patch a login result. Both classes override toString to print every field.
 */
package com.zy.bvvm.ui.bean;

import com.zy.bvvm.common.BaseDataBean;

public class LoginBean extends BaseDataBean {
    /**
     * Null when the response has no data object. getData then returns null, and toString prints
     * "null" for it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // getCode and getMsg come from BaseDataBean; data is appended through DataBean.toString.
        return "LoginBean{code=" + getCode() + ", msg='" + getMsg() + "', data=" + data + '}';
    }

    /**
     * roleId: 2 医生, 3 厂商管理员, 4 厂商操作员, 0 未分配; status: 0 未提交实名信息, 1 审核中, 2 已通过,
     * 3 未通过; agreeProtocol: 0/1; hasPassword: 0 账号还没有密码, 1 有. telephone is the plain phone number.
     */
    public static class DataBean {
        private int id;
        private String token;
        private int roleId;
        private int factoryId;
        private String telephone;
        private String userName;
        private String email;
        /**
         * Review state, 0 to 3 as listed above. ExamineActivity treats 3 as rejected and loads the
         * reason.
         */
        private int status;
        private int agreeProtocol;
        /**
         * Has only a getter, so unlike the other fields it is set only by deserialization, never
         * from code.
         */
        private int hasPassword;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(int factoryId) {
            this.factoryId = factoryId;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAgreeProtocol() {
            return agreeProtocol;
        }

        public void setAgreeProtocol(int agreeProtocol) {
            this.agreeProtocol = agreeProtocol;
        }

        public int getHasPassword() {
            return hasPassword;
        }

        @Override
        public String toString() {
            // Prints every field, token and telephone included, as plain text.
            return "DataBean{id=" + id + ", token='" + token + "', roleId=" + roleId + ", factoryId=" + factoryId
                    + ", telephone='" + telephone + "', userName='" + userName + "', email='" + email
                    + "', status=" + status + ", agreeProtocol=" + agreeProtocol + ", hasPassword=" + hasPassword + '}';
        }
    }
}
