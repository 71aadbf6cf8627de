package ca.jalvabex.android.payment.business.pay.rm.payment.util;

import android.text.TextUtils;

import ca.jalvabex.android.payment.business.pay.rm.payment.constant.Env;
import ca.jalvabex.android.payment.business.pay.rm.payment.constant.Method;

public class RmUtil {

    /**
     * get env
     * @param env   ENV in string format
     * @return  Env, SANDBOX if can not resolve
     */
    public static Env getEnv(String env){
        // Only the exact string "PRODUCTION" selects production; null, other casing or any other
        // value falls back to SANDBOX.
        if(TextUtils.equals(env,"PRODUCTION")){
           return  Env.PRODUCTION;
        }else{
            return Env.SANDBOX;
        }
    }

    /**
     * get method
     * @param method    Method in string format
     * @return  Method, null if can not resolve
     */
    public static Method getMethod(String method){
        // Switching on a null string throws NullPointerException; unlisted method names return
        // null.
        switch(method){
            case "WECHATPAY_MY":
               return Method.WECHATPAY_MY;
            case "TNG_MY":
                return Method.TNG_MY;
            case "BOOST_MY":
                return Method.BOOST_MY;
            case "GRABPAY_MY":
                return Method.GRABPAY_MY;
            case "ALIPAY_CN":
                return Method.ALIPAY_CN;
        }
        return null;
    }
}
