/*
 * Holds one vaccination record returned by a detail request. The outer class adds a single data
 * field to whatever BaseDataBean carries, and the nested DataBean holds the record itself. Both
 * are laid out for Gson. Under default naming, each JSON key maps onto the field of the same name,
 * except the one key that the annotation redirects. Every DataBean field is a String, int or
 * boolean, so keys missing from the JSON leave null, 0 or false. DataBean's toString prints every
 * field for logging.
 */
package com.zy.bvvm.ui.bean;

import com.google.gson.annotations.SerializedName;
import com.zy.bvvm.common.BaseDataBean;

import java.io.Serializable;

/**
 * Wrapper whose own content is the one data object; any other response fields come from
 * BaseDataBean.
 */
public class VnDetailBean extends BaseDataBean{

    /**
     * Null until set or parsed, and it stays null when the response has no data key or sends JSON
     * null, so callers must check it before reading any record field.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made through the returned object alter this
     * bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Delegates to DataBean.toString, so the result nests the full record, or shows data=null when
     * nothing was parsed.
     */
    @Override
    public String toString() {
        return "VnDetailBean{" +
                "data=" + data +
                '}';
    }

    /**
     * DataBean implements Serializable and declares no serialVersionUID, so Java derives one from
     * the class shape. Adding, removing or retyping a field changes that value, and copies written
     * before the change no longer read back. Under default Gson naming, field names double as JSON
     * keys, so renaming any field except codeX changes which key it reads.
     */
    public static class DataBean implements Serializable {
        private String chipNumber;//芯片编号
        private String vaccinationCipher;//接种凭证编号
        private String vaccineName;// 疫苗名字
        private String vaccineNumber;//疫苗活动编号

        public String getChipNumber() {
            return chipNumber;
        }

        public void setChipNumber(String chipNumber) {
            this.chipNumber = chipNumber;
        }

        public String getVaccinationCipher() {
            return vaccinationCipher;
        }

        public void setVaccinationCipher(String vaccinationCipher) {
            this.vaccinationCipher = vaccinationCipher;
        }

        public String getVaccineName() {
            return vaccineName;
        }

        public void setVaccineName(String vaccineName) {
            this.vaccineName = vaccineName;
        }

        public String getVaccineNumber() {
            return vaccineNumber;
        }

        public void setVaccineNumber(String vaccineNumber) {
            this.vaccineNumber = vaccineNumber;
        }

        /**
         * Further record fields declared after the first four accessor pairs. Declaration order
         * has no effect on parsing, and toString lists fields in its own fixed order.
         */
        private String inoculatroUserName;
        private String inoculatroIdCard;
        private String inoculatroTelePhone;
        private String inoculatroSex;
        private String inoculatroBirthdate;
        /**
         * Dates and times in this class, such as datetime, vaccinateTime, beginDate and
         * vaccineExpiryDate, are kept as raw Strings. Any parsing, format check or comparison must
         * happen in the caller.
         */
        private String datetime;
        /**
         * An absent factoryId reads as 0, which looks the same as a real id of 0.
         */
        private int factoryId;
        private String factoryName;
        private String gmpName;
        private String gmpPath;
        private String hospitalName;
        private String doctorName;
        private String doctorTelephone;
        private String doctorEmail;
        private String batchCertificate;
        private String sameBatchOtherColdChain;
        private String sameBatchOtherFlow;
        private String sameFactoryOtherVaccines;
        /**
         * type and status are plain ints with no named constants here. An absent key leaves 0, so
         * code that branches on them must treat 0 as a possible value.
         */
        private int type;
        private int status;
        private String hospitalId;
        private String doctorId;
        private String factoryEmail;
        private String vaccinateTime;
        private String vaccineExpiryDate;
        private String vaccineCategory;
        private String batch;
        private String beginDate;
        private String reviewId;
        /**
         * Defaults to false, so a response without this key looks the same as one that sends
         * reviewed as false.
         */
        private boolean reviewed;

        /**
         * The JSON key is code but the Java field is codeX. The annotation takes precedence over
         * any field naming policy, so the field can be renamed while the annotation stays.
         * Dropping the annotation would make Gson look for the name codeX instead.
         */
        @SerializedName("code")
        private String codeX;
        private String chatImageUrl;
        private String inoculatroId;


        /**
         * Named after the Java field, so callers use getCodeX and setCodeX for the value that
         * travels under the code key.
         */
        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public int getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(int factoryId) {
            this.factoryId = factoryId;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getGmpName() {
            return gmpName;
        }

        public void setGmpName(String gmpName) {
            this.gmpName = gmpName;
        }

        public String getGmpPath() {
            return gmpPath;
        }

        public void setGmpPath(String gmpPath) {
            this.gmpPath = gmpPath;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorTelephone() {
            return doctorTelephone;
        }

        public void setDoctorTelephone(String doctorTelephone) {
            this.doctorTelephone = doctorTelephone;
        }

        public String getDoctorEmail() {
            return doctorEmail;
        }

        public void setDoctorEmail(String doctorEmail) {
            this.doctorEmail = doctorEmail;
        }

        public String getBatchCertificate() {
            return batchCertificate;
        }

        public void setBatchCertificate(String batchCertificate) {
            this.batchCertificate = batchCertificate;
        }

        public String getSameBatchOtherColdChain() {
            return sameBatchOtherColdChain;
        }

        public void setSameBatchOtherColdChain(String sameBatchOtherColdChain) {
            this.sameBatchOtherColdChain = sameBatchOtherColdChain;
        }

        public String getSameBatchOtherFlow() {
            return sameBatchOtherFlow;
        }

        public void setSameBatchOtherFlow(String sameBatchOtherFlow) {
            this.sameBatchOtherFlow = sameBatchOtherFlow;
        }

        public String getSameFactoryOtherVaccines() {
            return sameFactoryOtherVaccines;
        }

        public void setSameFactoryOtherVaccines(String sameFactoryOtherVaccines) {
            this.sameFactoryOtherVaccines = sameFactoryOtherVaccines;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getFactoryEmail() {
            return factoryEmail;
        }

        public void setFactoryEmail(String factoryEmail) {
            this.factoryEmail = factoryEmail;
        }

        public String getVaccinateTime() {
            return vaccinateTime;
        }

        public void setVaccinateTime(String vaccinateTime) {
            this.vaccinateTime = vaccinateTime;
        }

        public String getInoculatroUserName() {
            return inoculatroUserName;
        }

        public void setInoculatroUserName(String inoculatroUserName) {
            this.inoculatroUserName = inoculatroUserName;
        }

        public String getInoculatroIdCard() {
            return inoculatroIdCard;
        }

        public void setInoculatroIdCard(String inoculatroIdCard) {
            this.inoculatroIdCard = inoculatroIdCard;
        }

        public String getInoculatroTelePhone() {
            return inoculatroTelePhone;
        }

        public void setInoculatroTelePhone(String inoculatroTelePhone) {
            this.inoculatroTelePhone = inoculatroTelePhone;
        }

        public String getInoculatroSex() {
            return inoculatroSex;
        }

        public void setInoculatroSex(String inoculatroSex) {
            this.inoculatroSex = inoculatroSex;
        }

        public String getInoculatroBirthdate() {
            return inoculatroBirthdate;
        }

        public void setInoculatroBirthdate(String inoculatroBirthdate) {
            this.inoculatroBirthdate = inoculatroBirthdate;
        }

        public String getInoculatroId() {
            return inoculatroId;
        }

        public void setInoculatroId(String inoculatroId) {
            this.inoculatroId = inoculatroId;
        }

        public String getChatImageUrl() {
            return chatImageUrl;
        }

        public void setChatImageUrl(String chatImageUrl) {
            this.chatImageUrl = chatImageUrl;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getReviewId() {
            return reviewId;
        }

        public void setReviewId(String reviewId) {
            this.reviewId = reviewId;
        }

        /**
         * Uses the is prefix for the boolean, so bean-style tools see a property named reviewed.
         */
        public boolean isReviewed() {
            return reviewed;
        }

        public void setReviewed(boolean reviewed) {
            this.reviewed = reviewed;
        }

        public String getVaccineExpiryDate() {
            return vaccineExpiryDate;
        }

        public void setVaccineExpiryDate(String vaccineExpiryDate) {
            this.vaccineExpiryDate = vaccineExpiryDate;
        }

        public String getVaccineCategory() {
            return vaccineCategory;
        }

        public void setVaccineCategory(String vaccineCategory) {
            this.vaccineCategory = vaccineCategory;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        /**
         * Concatenates all 37 fields. Null Strings print as null, and ints and the boolean print
         * their values, so a fresh instance shows nulls, zeros and false. codeX appears under its
         * Java name, not under code. The output includes names, ID card, phone and birthdate
         * fields, so wherever it is logged, those values go with it.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "chipNumber='" + chipNumber + '\'' +
                    ", vaccinationCipher='" + vaccinationCipher + '\'' +
                    ", vaccineName='" + vaccineName + '\'' +
                    ", vaccineNumber=" + vaccineNumber +
                    ", codeX='" + codeX + '\'' +
                    ", datetime='" + datetime + '\'' +
                    ", factoryId=" + factoryId +
                    ", factoryName='" + factoryName + '\'' +
                    ", gmpName='" + gmpName + '\'' +
                    ", gmpPath=" + gmpPath +
                    ", hospitalName='" + hospitalName + '\'' +
                    ", doctorName='" + doctorName + '\'' +
                    ", doctorTelephone='" + doctorTelephone + '\'' +
                    ", doctorEmail=" + doctorEmail +
                    ", batchCertificate=" + batchCertificate +
                    ", sameBatchOtherColdChain=" + sameBatchOtherColdChain +
                    ", sameBatchOtherFlow=" + sameBatchOtherFlow +
                    ", sameFactoryOtherVaccines=" + sameFactoryOtherVaccines +
                    ", type=" + type +
                    ", status=" + status +
                    ", hospitalId=" + hospitalId +
                    ", doctorId=" + doctorId +
                    ", factoryEmail=" + factoryEmail +
                    ", vaccinateTime=" + vaccinateTime +
                    ", inoculatroUserName='" + inoculatroUserName + '\'' +
                    ", inoculatroIdCard=" + inoculatroIdCard +
                    ", inoculatroTelePhone='" + inoculatroTelePhone + '\'' +
                    ", inoculatroSex='" + inoculatroSex + '\'' +
                    ", inoculatroBirthdate='" + inoculatroBirthdate + '\'' +
                    ", inoculatroId=" + inoculatroId +
                    ", chatImageUrl='" + chatImageUrl + '\'' +
                    ", beginDate='" + beginDate + '\'' +
                    ", reviewId=" + reviewId +
                    ", reviewed=" + reviewed +
                    ", vaccineExpiryDate='" + vaccineExpiryDate + '\'' +
                    ", vaccineCategory='" + vaccineCategory + '\'' +
                    ", batch='" + batch + '\'' +
                    '}';
        }
    }
}
