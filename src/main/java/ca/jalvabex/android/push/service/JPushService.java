/*
 * Subclass of JPush's JCommonService that adds and overrides nothing.
 */
package ca.jalvabex.android.push.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
