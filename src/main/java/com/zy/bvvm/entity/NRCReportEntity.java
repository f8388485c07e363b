/*
 * Plain data holder for a report row stored through NRCReportDaoOpe: five private fields, a full
 * constructor, a no-arg constructor and a getter and setter for each field, with no validation
 * anywhere.
 */
package com.zy.bvvm.entity;

public class NRCReportEntity {
    /**
     * Boxed Long, so an unsaved record can carry a null id.
     */
    private Long id;
    private String vnDetailBean;
    private String inoculator;
    private int type;
    private boolean isWarning;

    public NRCReportEntity(Long id, String vnDetailBean, String inoculator,
            int type, boolean isWarning) {
        this.id = id;
        this.vnDetailBean = vnDetailBean;
        this.inoculator = inoculator;
        this.type = type;
        this.isWarning = isWarning;
    }

    /**
     * Leaves the references null, type 0 and isWarning false.
     */
    public NRCReportEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVnDetailBean() {
        return this.vnDetailBean;
    }

    public void setVnDetailBean(String vnDetailBean) {
        this.vnDetailBean = vnDetailBean;
    }

    public String getInoculator() {
        return this.inoculator;
    }

    public void setInoculator(String inoculator) {
        this.inoculator = inoculator;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The boolean getter is named getIsWarning, not isWarning; code that looks it up by name must
     * use this form.
     */
    public boolean getIsWarning() {
        return this.isWarning;
    }

    public void setIsWarning(boolean isWarning) {
        this.isWarning = isWarning;
    }
}
