/*
 * Holds the list form of the same records. The outer class adds a data list to BaseDataBean. Each
 * nested DataBean carries 19 of the fields the detail record holds, reading the same JSON keys
 * under default naming, including code. The two DataBean classes are separate types with no
 * conversion shown between them, so a field added to the detail record is absent from list items
 * until it is added here as well. Unlike the detail record, this DataBean does not implement
 * Serializable.
 */
package com.zy.bvvm.ui.bean;

import com.zy.bvvm.common.BaseDataBean;

import java.util.List;

/**
 * Wrapper for a list response; everything besides data is inherited.
 */
public class VnListBean extends BaseDataBean {
    /**
     * Null when the response lacks data or sends null, and an empty list for an empty JSON array.
     * Gson reads the generic element type from the field, so each array element becomes a
     * DataBean.
     */
    private List<DataBean> data;

    /**
     * Hands out the stored list itself rather than a copy, so callers that add or remove items
     * change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Relies on List.toString, which calls each item's toString, so one line can hold every field
     * of every item.
     */
    @Override
    public String toString() {
        return "VnListBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Plain item with no annotations. Each field reads the JSON key of the same name, so code maps
     * directly here, while the detail class needs an annotation to map the same key onto codeX.
     */
    public static class DataBean {
        private String beginDate;
        private String chatImageUrl;
        private String chipNumber;
        private String code;
        private String datetime;
        private String doctorName;
        private String doctorTelephone;
        /**
         * factoryId and type are ints, so items whose JSON omits them carry 0 rather than null.
         */
        private int factoryId;
        private String factoryName;
        private String gmpName;
        private String gmpPath;
        private String hospitalName;
        private String sameBatchOtherColdChain;
        private String sameBatchOtherFlow;
        private String sameFactoryOtherVaccines;
        private int type;
        private String vaccinationCipher;
        private String vaccineName;
        private String vaccineNumber;

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getChatImageUrl() {
            return chatImageUrl;
        }

        public void setChatImageUrl(String chatImageUrl) {
            this.chatImageUrl = chatImageUrl;
        }

        public String getChipNumber() {
            return chipNumber;
        }

        public void setChipNumber(String chipNumber) {
            this.chipNumber = chipNumber;
        }

        /**
         * Holds the same value the detail record exposes through getCodeX.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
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
         * Lists all 19 fields in declaration order and wraps every String in quotes. A null String
         * therefore prints as 'null', which looks the same as a String whose text is null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "beginDate='" + beginDate + '\'' +
                    ", chatImageUrl='" + chatImageUrl + '\'' +
                    ", chipNumber='" + chipNumber + '\'' +
                    ", code='" + code + '\'' +
                    ", datetime='" + datetime + '\'' +
                    ", doctorName='" + doctorName + '\'' +
                    ", doctorTelephone='" + doctorTelephone + '\'' +
                    ", factoryId=" + factoryId +
                    ", factoryName='" + factoryName + '\'' +
                    ", gmpName='" + gmpName + '\'' +
                    ", gmpPath='" + gmpPath + '\'' +
                    ", hospitalName='" + hospitalName + '\'' +
                    ", sameBatchOtherColdChain='" + sameBatchOtherColdChain + '\'' +
                    ", sameBatchOtherFlow='" + sameBatchOtherFlow + '\'' +
                    ", sameFactoryOtherVaccines='" + sameFactoryOtherVaccines + '\'' +
                    ", type=" + type +
                    ", vaccinationCipher='" + vaccinationCipher + '\'' +
                    ", vaccineName='" + vaccineName + '\'' +
                    ", vaccineNumber='" + vaccineNumber + '\'' +
                    '}';
        }
    }
}
