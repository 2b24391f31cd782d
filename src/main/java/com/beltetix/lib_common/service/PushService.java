package com.beltetix.lib_common.service;

import cn.jpush.android.service.JCommonService;

/**
 * <p>  极光推送服务  </p>
 */
public  class PushService extends JCommonService {
}
