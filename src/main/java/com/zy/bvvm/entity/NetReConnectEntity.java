/*
 * Plain data holder for a row kept through NetReConnectDaoOpe: seven private fields with one
 * getter and setter each, an all-fields constructor and an empty one, and no checks on any value.
 * It has the same inoculator, type and isWarning fields as NRCReportEntity, plus the
 * interfaceName, interfaceUrl and jsonmap strings.
 */
package com.zy.bvvm.entity;

/**
 * 断网时保存的数据
 */
public class NetReConnectEntity {
    /**
     * Boxed Long, so the id may be null until one is assigned.
     */
    private Long id;
    private String interfaceName;
    private String interfaceUrl;
    private String jsonmap;
    private String inoculator;
    private int type;
    private boolean isWarning;

    /**
     * Arguments are assigned in the listed order; interfaceName, interfaceUrl and jsonmap are all
     * Strings, so swapping them at a call site would compile unnoticed.
     */
    public NetReConnectEntity(Long id, String interfaceName, String interfaceUrl, String jsonmap,
                              String inoculator, int type, boolean isWarning) {
        this.id = id;
        this.interfaceName = interfaceName;
        this.interfaceUrl = interfaceUrl;
        this.jsonmap = jsonmap;
        this.inoculator = inoculator;
        this.type = type;
        this.isWarning = isWarning;
    }

    /**
     * Fields keep Java defaults: null id and strings, type 0, isWarning false.
     */
    public NetReConnectEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInterfaceName() {
        return this.interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getInterfaceUrl() {
        return this.interfaceUrl;
    }

    public void setInterfaceUrl(String interfaceUrl) {
        this.interfaceUrl = interfaceUrl;
    }

    public String getJsonmap() {
        return this.jsonmap;
    }

    public void setJsonmap(String jsonmap) {
        this.jsonmap = jsonmap;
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
     * As in NRCReportEntity, the boolean getter is named getIsWarning.
     */
    public boolean getIsWarning() {
        return this.isWarning;
    }

    public void setIsWarning(boolean isWarning) {
        this.isWarning = isWarning;
    }


}
