/*
 * Checks that HookBizResultObserver defers to the observer it wraps when a response carries a code
 * registered as a captcha error. The wrapped observer says it does not handle captcha, so the code
 * must reach its onBusinessError rather than the registered handler. Both paths write to one calls
 * list, and the assertion demands the business entry and nothing else. The handler is registered
 * on BusinessErrorHunter's shared instance and removed in finally, so later tests do not see it.
 */
package ca.jalvabex.common.net.observer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import ca.jalvabex.common.net.BusinessErrorHunter;
import ca.jalvabex.common.net.BusinessErrorInterface;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A wrapping observer hands every decision, the captcha check included, to the observer it wraps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HookBizResultObserverTest {

    @Test
    public void aWrappedObserverWithoutCaptchaHandlingGetsTheCaptchaCodeAsABusinessError() {
        int captchaCode = 40001;
        List<String> calls = new ArrayList<>();
        BusinessErrorInterface captcha = new BusinessErrorInterface() {
            @Override
            public int errorCode() {
                return captchaCode;
            }

            @Override
            public void onCatchError(int error, String desc) {
                calls.add("captcha " + error);
            }
        };
        // Registered under the same code it reports, so a lookup by 40001 finds it if the captcha
        // path is taken.
        BusinessErrorHunter.getInstance().registerBusinessErrorInterface(captchaCode, captcha);
        try {
            BizResultObserver<Object, ExtraData> wrapped = new BizResultObserver<Object, ExtraData>() {
                @Override
                protected void onBusinessError(int code, String message, BaseResponse2<Object, ExtraData> data) {
                    calls.add("business " + code);
                }

                @Override
                protected void success(BaseResponse2<Object, ExtraData> data) {
                }

                @Override
                protected void onApiError(int code, String message, Throwable e) {
                }

                // This false is the decision under test: the wrapper must ask this observer rather
                // than decide for itself.
                @Override
                protected boolean isSupportCaptchaError() {
                    return false;
                }

                @Override
                protected boolean isBizCommonToast(int code) {
                    return false;
                }
            };
            BaseResponse2<Object, ExtraData> response = new BaseResponse2<>();
            response.setCode(captchaCode);
            response.setMessage("x");

            // Only onNext is called; no onComplete or onError follows.
            new HookBizResultObserver<>(wrapped).onNext(response);

            // Exactly one entry; a "captcha 40001" entry would mean the wrapper applied its own
            // captcha rule.
            assertEquals(List.of("business " + captchaCode), calls);
        } finally {
            BusinessErrorHunter.getInstance().unregisterBusinessErrorInterface(captcha);
        }
    }
}
