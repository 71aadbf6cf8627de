/*
 * Requests a verification code and drives the resend countdown. createRequestObserver picks the
 * endpoint from the request's send kind. subscribeToCountDown is independent of the request and
 * only needs an Observer for the remaining seconds.
 */
package ca.jalvabex.android.login.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.login.usecase.api.LoginApiService;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.model.user.SendAuthCodeRequest;
import com.ca.jalvabex.model.user.SendVerifyCodeResultBean;
import com.ca.jalvabex.model.user.VerifyCodeType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class GetSMSCodeUseCase extends AutoCheckCaptchaUseCase<SendAuthCodeRequest, SendVerifyCodeResultBean, ExtraData> {

    /**
     * Default countdown length in seconds, used when subscribeToCountDown receives null.
     */
    public static final long COUNT_DOWN_TOTAL = 60;

    public GetSMSCodeUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void subscribeToCountDown(Long countTotal, Observer<Long> observer) {
        if (countTotal == null) countTotal = COUNT_DOWN_TOTAL;
        final long count = countTotal;
        // intervalRange emits 0 to count-1, the first at once and then one per second, and the map
        // turns these into count down to 1; with 60, the observer sees 60, 59 … 1 but never 0,
        // then completion, all on the Android main thread.
        Observable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .map(aLong -> count - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public Observable<BaseResponse2<SendVerifyCodeResultBean, ExtraData>> createRequestObserver(SendAuthCodeRequest request) {
        // Send kinds are compared with Objects.equals: SMS selects the text endpoint, PHONE
        // selects voice, and any other value falls through to requestSendAuthCode.
        if (Objects.equals(request.getSendKind(), VerifyCodeType.SMS_CODE.getType())) {//短信验证
            return FTRetrofitClientV3.INSTANCE.getService(LoginApiService.class).requestSendSMSCode(request);
        } else if (Objects.equals(request.getSendKind(), VerifyCodeType.PHONE_CODE.getType())) {//语音验证
            return FTRetrofitClientV3.INSTANCE.getService(LoginApiService.class).requestSendVoiceCode(request);
        } else {
            return FTRetrofitClientV3.INSTANCE.getService(LoginApiService.class).requestSendAuthCode(request);
        }
    }
}
