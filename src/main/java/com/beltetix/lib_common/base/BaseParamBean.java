/*
 * Holds the mobile number, token and building ID that the request parameter beans inherit; each
 * stays null until its setter is called.
 */
package com.beltetix.lib_common.base;

public class BaseParamBean {
    private String mobile;
    private String token;
    private Long buildingId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }
}
