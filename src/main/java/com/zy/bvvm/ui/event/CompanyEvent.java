/*
 * Immutable event carrying one chosen unit from the company chooser to the authentication screen.
 * Name, id and type are all fixed in the constructor, and there are no setters.
 */
package com.zy.bvvm.ui.event;

/**
 * 选择的单位 (CompanyChooseActivity -> AuthenticationActivity); type 1 医药企业, 2 预防接种机构.
 */
public class CompanyEvent {
    private final String companyName;
    private final int companyId;
    private final int type;

    public CompanyEvent(String companyName, int companyId, int type) {
        this.companyName = companyName;
        this.companyId = companyId;
        this.type = type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getType() {
        return type;
    }
}
