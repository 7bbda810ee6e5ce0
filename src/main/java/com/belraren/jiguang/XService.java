/*
 * An empty JCommonService subclass that gives the app its own JPush service class.
 */
package com.belraren.jiguang;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
    public XService() {
    }
}
