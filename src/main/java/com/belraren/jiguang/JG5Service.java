/*
 * Extends JPushMessageService with an empty body, so the library's own handling applies unchanged.
 */
package com.belraren.jiguang;

import cn.jpush.android.service.JPushMessageService;

public class JG5Service extends JPushMessageService {
}
