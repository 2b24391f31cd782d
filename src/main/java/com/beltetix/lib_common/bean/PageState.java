package com.beltetix.lib_common.bean;

/**
 * BaseMvpActivity sets NORMAL or ERROR depending on network availability.
 */
public enum PageState {

    NORMAL,//视图正常展示
    EMPTY,//视图为空
    ERROR//视图请求失败
}
