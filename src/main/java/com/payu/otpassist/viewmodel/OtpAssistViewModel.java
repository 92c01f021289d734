/*
 * Drives an OTP-assisted card payment from the first request to a final result, and exposes each
 * piece of UI-facing state as a MutableLiveData. startPayment sends the initiate request through
 * PayUNetworkHandler. onPayUAsyncTaskResponse then receives that reply, and later the submit_otp
 * and resend_otp replies, and picks one of four paths: the native OTP screen, a web fallback
 * through handleWebFlow, an SDK-less hand-off, or ACS template polling. The native path stores
 * submitOtpUrl, referenceId and the CountDownTimers from the initiate reply, so submitOtp sends
 * nothing before that reply arrives. Results go to the callback read from c.a. Paths that end the
 * payment call cleanUp after their callback, because cleanUp clears c.a and c.b.
 */
package com.payu.otpassist.viewmodel;

import android.animation.TimeAnimator;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.URLUtil;

import androidx.browser.customtabs.f;
import androidx.camera.camera2.internal.q1;
import androidx.fragment.app.e0;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.installreferrer.api.c;
import com.google.android.gms.measurement.internal.e1;
import com.google.firebase.messaging.t;
import com.horcrux.svg.g1;
import com.payu.assetprovider.svgHandler.ResponseWrapper;
import com.payu.checkoutpro.layers.DispatchRunnable;
import com.payu.otpassist.OtpAssistStrings;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.apis.OtpAssistApiHolder;
import com.payu.otpassist.apis.PollingTask;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.models.ApiResponse2;
import com.payu.otpassist.models.PayUAcsRequest;
import com.payu.otpassist.models.ResendData;
import com.payu.otpassist.models.ResendResponse;
import com.payu.otpassist.models.ResponseData;
import com.payu.otpassist.models.SdkLessData;
import com.payu.otpassist.models.SubmitData;
import com.payu.otpassist.network.PayUAsyncTaskResponse;
import com.payu.otpassist.network.PayUNetworkData;
import com.payu.otpassist.network.PayUNetworkHandler;
import com.payu.otpassist.utils.Constants;
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Is the PayUAsyncTaskResponse for the requests it sends through networkHandler and for the cancel
 * request. It is also the TimeAnimator.TimeListener whose ticks move the progress value forward.
 */
public final class OtpAssistViewModel extends AndroidViewModel implements PayUAsyncTaskResponse, TimeAnimator.TimeListener {
    /**
     * Holds the a field of initiateResponse.first. It goes into the OTP submit body and into the
     * paytxn cancel URL; cancelTransaction sends no request while this is null or empty.
     */
    public String referenceId;
    /**
     * Taken from the first field of initiateResponse.second on the native path. submitOtp silently
     * does nothing while this is null or empty.
     */
    public String submitOtpUrl;
    /**
     * Filled, together with txnId, from the key and txnid entries of the payload in startPayment;
     * logEvent writes both into every analytics entry.
     */
    public String merchantKey;
    public String txnId;
    /**
     * waitingTimer and the three timers below it are the only countdowns this class starts.
     * cleanUp cancels each of them and sets it back to null.
     */
    public CountDownTimer waitingTimer;
    public CountDownTimer submitOtpTimer;
    public CountDownTimer otpTimeoutTimer;
    public CountDownTimer resendTimer;
    /**
     * Current animation value. onTimeUpdate raises it by progressStep per tick and never lets it
     * pass maxProgress.
     */
    public int progress;
    /**
     * Set to true just before the initiate request is sent, and back to false as soon as its
     * response arrives.
     */
    public boolean isInitiatingPayment;
    /**
     * True only while a submit_otp request is in flight; the submit_otp branch of
     * onPayUAsyncTaskResponse clears it.
     */
    public boolean isSubmittingOtp;
    /**
     * Counts automatic re-initiations after a gateway timeout. Nothing here resets it, so one view
     * model retries at most once.
     */
    public int gatewayTimeoutRetryCount;
    /**
     * Parsed initiate reply. Its first, second, third and fourth parts are read again and again
     * below, with a null check at every level.
     */
    public ResponseWrapper initiateResponse;
    public t messagingHandler;
    public f customTabsSession;
    public boolean isCustomTabOpen;
    public e0 fragmentCallback;
    public final PayUAnalytics analytics;
    public final MutableLiveData errorMessage;
    public final MutableLiveData issuerUrl;
    public final MutableLiveData issuerPostData;
    public final MutableLiveData progressMessage;
    public final MutableLiveData nativeFlowResponse;
    public final MutableLiveData finishEvent;
    public final MutableLiveData otpErrorMessage;
    public final MutableLiveData cancelRequested;
    public final MutableLiveData receivedOtp;
    public final MutableLiveData isResendEnabled;
    public final MutableLiveData toastMessage;
    public final MutableLiveData submitButtonText;
    public final MutableLiveData acsTemplate;
    public final MutableLiveData showProgress;
    public final MutableLiveData isWebFlow;
    public final MutableLiveData showOtpView;
    public final MutableLiveData showResendButton;
    public final MutableLiveData resendCountText;
    public final MutableLiveData cardInfo;
    public final MutableLiveData timerText;
    public final MutableLiveData progressValue;
    public final MutableLiveData progressComplete;
    public final MutableLiveData closeScreen;
    public final MutableLiveData showTimer;
    public final MutableLiveData otpFromSms;
    public final MutableLiveData otpValid;
    public final MutableLiveData showSubmitLoader;
    public final MutableLiveData isOtpInputEnabled;
    public final MutableLiveData hideKeyboard;
    public final MutableLiveData showCancelDialog;
    public final MutableLiveData acsPollingStarted;
    public final MutableLiveData acsPageLoaded;
    public final MutableLiveData webViewUrl;
    public final MutableLiveData paymentResult;
    public final MutableLiveData sdkLessData;
    public final Application application;
    /**
     * Starts at 1 and is replaced by the server's count each time a resend_otp reply carries one.
     */
    public int remainingResendCount;
    /**
     * With a step of 25 and a maximum of 10000, progress needs 400 ticks to go from 0 to the top.
     */
    public final int progressStep;
    public final int maxProgress;
    /**
     * 180000 ms is the three-minute length given to the OTP timeout timer when the native flow
     * starts.
     */
    public final int otpTimeoutMillis;
    /**
     * Kept so the gateway-timeout retry can resend the same request, and so the ACS template
     * fallback can pass it on as issuer post data.
     */
    public String paymentPayload;
    /**
     * Shared handler for the initiate, submit and resend requests. cleanUp cancels it, but
     * cancelTransaction sends its paytxn call through a handler of its own.
     */
    public final PayUNetworkHandler networkHandler;
    /**
     * Decides whether a submit_otp reply is logged as a manual submit or an automatic one.
     */
    public boolean isManualSubmit;
    /**
     * Starts empty. Once a flow is chosen, logEvent appends it to every logged value.
     */
    public String paymentFlow;
    public String acsTemplateUrl;
    public String statusUrl;
    public int customTabsState;
    public final String chromePackageName;
    public final e1 customTabsConnection;

    public OtpAssistViewModel(Application application, PayUAnalytics analytics) {
        super(application);
        this.analytics = analytics;
        errorMessage = new MutableLiveData<>();
        issuerUrl = new MutableLiveData<>();
        issuerPostData = new MutableLiveData<>();
        progressMessage = new MutableLiveData<>();
        nativeFlowResponse = new MutableLiveData<>();
        finishEvent = new MutableLiveData<>();
        otpErrorMessage = new MutableLiveData<>();
        cancelRequested = new MutableLiveData<>();
        receivedOtp = new MutableLiveData<>();
        isResendEnabled = new MutableLiveData<>();
        toastMessage = new MutableLiveData<>();
        submitButtonText = new MutableLiveData<>();
        acsTemplate = new MutableLiveData<>();
        showProgress = new MutableLiveData<>();
        isWebFlow = new MutableLiveData<>();
        showOtpView = new MutableLiveData<>();
        showResendButton = new MutableLiveData<>();
        resendCountText = new MutableLiveData<>();
        cardInfo = new MutableLiveData<>();
        timerText = new MutableLiveData<>();
        progressValue = new MutableLiveData<>();
        progressComplete = new MutableLiveData<>();
        closeScreen = new MutableLiveData<>();
        showTimer = new MutableLiveData<>();
        otpFromSms = new MutableLiveData<>();
        otpValid = new MutableLiveData<>();
        showSubmitLoader = new MutableLiveData<>();
        isOtpInputEnabled = new MutableLiveData<>();
        hideKeyboard = new MutableLiveData<>();
        showCancelDialog = new MutableLiveData<>();
        acsPollingStarted = new MutableLiveData<>();
        acsPageLoaded = new MutableLiveData<>();
        webViewUrl = new MutableLiveData<>();
        paymentResult = new MutableLiveData<>();
        sdkLessData = new MutableLiveData<>();
        this.application = application;
        remainingResendCount = 1;
        progressStep = 25;
        maxProgress = 10000;
        otpTimeoutMillis = 180000;
        // Starts as an empty string rather than null, so the paymentPayload.length() check in the
        // gateway retry works even before startPayment runs.
        paymentPayload = "";
        networkHandler = new PayUNetworkHandler();
        // A submit counts as manual until submitOtp is called with isManual false.
        isManualSubmit = true;
        paymentFlow = "";
        acsTemplateUrl = "";
        statusUrl = "";
        customTabsState = -1;
        chromePackageName = "com.android.chrome";
        customTabsConnection = new e1(this);
    }

    /**
     * Works out the ACS polling URL and starts a repeating PollingTask. response.second.third is
     * read as a Base64 string. It is decoded as UTF-8, and the quoted value after the first
     * action=" becomes acsTemplateUrl.
     */
    public final void startAcsTemplatePolling(ResponseWrapper response) {
        MutableLiveData webFlow = this.isWebFlow;
        Boolean isTrue = Boolean.TRUE;
        webFlow.setValue(isTrue);
        // Stays empty unless a form action is found, so a missing template ends in the error
        // branch.
        String templateUrl = "";
        ResponseWrapper details;
        String encodedTemplate;
        if (response == null || (details = (ResponseWrapper) response.second) == null
                || (encodedTemplate = (String) details.third) == null) {
            // A null response, a null second part or a null template all fall back to an empty
            // string, which decodes to an empty template.
            encodedTemplate = "";
        }
        List parts = null;
        String template = null;
        try {
            // Flag 0 is Base64.DEFAULT. Input that is not Base64 throws IllegalArgumentException
            // and leaves template null.
            template = new String(Base64.decode(encodedTemplate, 0), Charsets.UTF_8);
        } catch (IllegalArgumentException e) {}
        if (template != null) {
            parts = StringsKt.split(template, new String[]{"action=\""}, false, 0);
        }
        // A template that failed to decode becomes an empty list, so the size check below fails
        // and no URL is taken.
        if (parts == null) {
            parts = EmptyList.INSTANCE;
        }
        // The form action of the decoded ACS template is the URL to poll.
        if (parts.size() > 1) {
            // Example: the template <form action="U" method="post"> splits into a part before
            // action=" and the part U" method="post">. Splitting that second part on the quote and
            // keeping element 0 gives U.
            templateUrl = (String) StringsKt.split((CharSequence) parts.get(1), new String[]{"\""}, false, 0).get(0);
        }
        acsTemplateUrl = templateUrl;
        // Only a URL accepted by URLUtil.isValidUrl starts polling. Anything else reports error
        // 1004 to the callback and leaves isWebFlow true.
        if (URLUtil.isValidUrl(templateUrl)) {
            // Cancels any earlier OtpAssistApiHolder timer first, so that timer stops before the
            // new one replaces it.
            OtpAssistApiHolder.INSTANCE.cancelTimer();
            acsPollingStarted.setValue(isTrue);
            (OtpAssistApiHolder.timer = new Timer())
                    .scheduleAtFixedRate(new PollingTask(), 10000L, 10000L);
        } else {
            // Nothing here calls cleanUp on this path, so the timers and c.a stay as they were.
            PayUOtpAssistCallback callback = c.a;
            if (callback != null) {
                callback.onError("1004", "Acs Template url is null or empty, please verify.");
            }
        }
    }

    /**
     * Hands a value to the view model from any thread. The DispatchRunnable is posted to a Handler
     * on the main looper, so it runs on the UI thread.
     */
    public final void postToMainThread(String value) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(8, this, value));
    }

    /**
     * Builds one JSON analytics entry and passes it to analytics.log. The entry holds txnid,
     * merchant_key, the event key, the URL-encoded value, the package name, a timestamp and the
     * app's versionName. For example, the value success with paymentFlow secure_webview_flow is
     * logged as success_secure_webview_flow.
     */
    public final void logEvent(String key, String value) {
        String versionName = "";
        if (!TextUtils.isEmpty(paymentFlow)) {
            value = value + "_" + paymentFlow;
        }
        String merchantKey = this.merchantKey;
        String txnId = this.txnId;
        Context context = application;
        String payload;
        try {
            JSONObject object = new JSONObject();
            object.put("txnid", txnId);
            object.put("merchant_key", merchantKey);
            Constants constants = Constants.INSTANCE;
            object.put(constants.getEVENT_KEY(), key);
            // URLEncoder with UTF-8 turns spaces into + and escapes characters such as | and &.
            // The api messages and the code|source values are therefore stored encoded.
            object.put(constants.getVALUE(), URLEncoder.encode(value, "UTF-8"));
            object.put("package_name", context.getPackageName());
            String timestampKey = constants.getTIMESTAMP();
            String timestamp;
            try {
                Date date = new Date(System.currentTimeMillis());
                // The timestamp uses the device's default time zone, in the form yyyy-MM-dd
                // HH:mm:ss. If formatting fails, the timestamp is left as an empty string.
                timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
            } catch (Exception e) {
                e.printStackTrace();
                timestamp = "";
            }
            object.put(timestampKey, timestamp);
            String versionCodeKey = Constants.INSTANCE.getVERSION_CODE();
            try {
                // If the package cannot be found, versionName stays empty and the entry is still
                // written.
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            object.put(versionCodeKey, versionName);
            payload = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            payload = "{}";
        }
        analytics.log(payload);
    }

    /**
     * Wraps a request as one api event, with its URL, body and method after fixed labels. Callers
     * are expected to mask secrets in the body first, as submitOtp does.
     */
    public final void logApiRequest(String url, String body, String method) {
        logEvent("api", androidx.profileinstaller.c.p("Request URL: ", url, " Request Body: ", body, " Request Method: ")
                .append(method).toString());
    }

    /**
     * Sends the entered OTP to submitOtpUrl as form data. It starts submitOtpTimer and shows the
     * confirming message, and the reply comes back to onPayUAsyncTaskResponse as submit_otp.
     * isManual is stored first, so the reply is logged under the right event even if the request
     * fails.
     */
    public final void submitOtp(String otp, boolean isManual) {
        isManualSubmit = isManual;
        Application application = this.application;
        // When c.d(application) returns false, no request is sent and the no-network toast is
        // shown instead.
        if (com.facebook.common.memory.c.d(application)) {
            String url = submitOtpUrl;
            // Before the native initiate reply has set submitOtpUrl, the call does nothing at all:
            // no toast, no error and no timer.
            if (url != null && url.length() != 0) {
                isSubmittingOtp = true;
                // OtpTimer mode 3 is stored in submitOtpTimer, so both the submit reply and
                // cleanUp can cancel it.
                submitOtpTimer = new OtpTimer(this, 3).start();
                progressMessage.setValue(application.getString(OtpAssistStrings.payu_confirming_your_payment));
                // Example: with referenceId R1 and otp 123456, the body is
                // referenceId=R1&otp=123456. The OTP is not URL-encoded here.
                String request = "referenceId=" + referenceId + "&otp=" + otp;
                PayUNetworkData data = new PayUNetworkData();
                data.setRequest(request);
                data.setUrl(submitOtpUrl);
                data.setType("submit_otp");
                // The OTP is masked before the request is logged.
                logApiRequest(data.getUrl(), "referenceId=" + referenceId + "&otp=****", data.getRequestType());
                // isSubmittingOtp stays true until the submit_otp branch of
                // onPayUAsyncTaskResponse clears it.
                networkHandler.executeApi(data, this);
            }
        } else {
            toastMessage.setValue(application.getString(OtpAssistStrings.payu_otp_no_network));
        }
    }

    /**
     * Tells the server to cancel, if possible, and then ends the session. The paytxn request goes
     * to the payment URL, followed by referenceId and /paytxn, with the payment URL's cookies
     * attached. The view model then reports the cancellation when userCancelled is true and calls
     * cleanUp. Without network it reports error 1001 instead, and still calls cleanUp.
     */
    public final void cancelTransaction(boolean userCancelled) {
        if (com.facebook.common.memory.c.d(application)) {
            String reference = referenceId;
            // Without a referenceId, nothing is sent; the error report and cleanUp below still
            // run.
            if (reference != null && reference.length() != 0) {
                PayUOtpAssistConfig config = c.b;
                String paymentUrl = null;
                // The payment URL comes from c.b. With no config, or no URL in it, the server call
                // is skipped.
                if ((config == null ? null : config.getPaymentUrl()) != null) {
                    PayUNetworkHandler handler = new PayUNetworkHandler();
                    PayUNetworkData data = new PayUNetworkData();
                    StringBuilder builder = new StringBuilder();
                    PayUOtpAssistConfig urlConfig = c.b;
                    // Example: the payment URL P and reference R1 give P + R1/paytxn. No separator
                    // is added between the URL and the reference.
                    data.setUrl(builder.append(urlConfig == null ? (Object) null : (Object) urlConfig.getPaymentUrl())
                            .append((Object) referenceId).append("/paytxn").toString());
                    data.setType("paytxn");
                    PayUOtpAssistConfig cookieConfig = c.b;
                    if (cookieConfig != null) {
                        paymentUrl = cookieConfig.getPaymentUrl();
                    }
                    // Starts empty, so a URL without cookies sends an empty cookie string.
                    String cookies = "";
                    try {
                        String cookie = CookieManager.getInstance().getCookie(paymentUrl);
                        if (cookie != null) {
                            // Example: the cookie a=1; b=2 splits on ; into a=1 and " b=2" (with a
                            // leading space). Each part is split on = and joined again with a
                            // trailing ;, giving a=1; b=2; before the trim below.
                            String[] pairs = (String[]) new kotlin.text.Regex(";").split(cookie, 0).toArray(new String[0]);
                            int length = pairs.length;
                            int index = 0;
                            while (index < length) {
                                String pair = pairs[index];
                                index++;
                                String[] nameValue = (String[]) new kotlin.text.Regex("=").split(pair, 0).toArray(new String[0]);
                                cookies = cookies + nameValue[0] + "=" + nameValue[1] + ";";
                            }
                        }
                        // Removes the last ; added by the loop, so the header does not end in a
                        // separator.
                        if (cookies.length() > 0) {
                            cookies = cookies.substring(0, cookies.length() - 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    data.setCookiesList(cookies);
                    logApiRequest(data.getUrl(), data.getRequest(), data.getRequestType());
                    // The request uses the new handler, so cleanUp's networkHandler.cancel() does
                    // not stop it. Its paytxn reply matches no branch of onPayUAsyncTaskResponse
                    // and is only logged.
                    handler.executeApi(data, this);
                }
            }
            // The report has to come before cleanUp, because cleanUp sets c.a to null and the
            // report reaches the callback through it.
            if (userCancelled) {
                reportError("1004", "User cancelled it, please verify with your server.", "cancelTransactionPayTxn");
            }
            cleanUp();
        } else {
            reportError("1001", "No Internet", "cancelTransactionPayTxn");
            cleanUp();
        }
    }

    /**
     * Cancels and clears the four countdown timers, then fires finishEvent with true and cancels
     * the shared network handler. It then sets c.a and c.b to null. After this, reportError and
     * the payment callbacks reach no listener, and startPayment fails its config check. Calling it
     * twice just repeats these steps.
     */
    public final void cleanUp() {
        CountDownTimer timeoutTimer = otpTimeoutTimer;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        CountDownTimer waitTimer = waitingTimer;
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        CountDownTimer otpResendTimer = resendTimer;
        if (otpResendTimer != null) {
            otpResendTimer.cancel();
        }
        CountDownTimer submitTimer = submitOtpTimer;
        if (submitTimer != null) {
            submitTimer.cancel();
        }
        waitingTimer = null;
        otpTimeoutTimer = null;
        resendTimer = null;
        submitOtpTimer = null;
        // Observers of finishEvent learn here that the session is over. It fires before the
        // callback and config are cleared.
        finishEvent.setValue(Boolean.TRUE);
        networkHandler.cancel();
        // Clearing these makes every later callback lookup in this class return null, so the order
        // of calls before cleanUp matters.
        c.a = null;
        c.b = null;
    }

    /**
     * Logs code|source as an otp_assist_event and then passes code and message to the callback in
     * c.a. Once cleanUp has run, only the log entry is written.
     */
    public final void reportError(String code, String message, String source) {
        logEvent("otp_assist_event", code + "|" + source);
        PayUOtpAssistCallback callback = c.a;
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    /**
     * Chooses a web fallback from initiateResponse.second. A non-empty issuer URL in its second
     * field leads to an issuer form post. Otherwise a non-empty Base64 template in its third field
     * leads to an ACS template page. With neither, nothing happens. In both cases the callback's
     * shouldHandleFallback answer decides: true sends the data to LiveData, while false or no
     * answer ends the session with cleanUp.
     */
    public final void handleWebFlow() {
        ResponseWrapper response = this.initiateResponse;
        String reference = null;
        ResponseWrapper details;
        String issuerUrlValue;
        if (response != null && (details = (ResponseWrapper) response.second) != null) {
            issuerUrlValue = (String) details.second;
        } else {
            issuerUrlValue = null;
        }
        MutableLiveData webFlow = this.isWebFlow;
        if (issuerUrlValue != null && issuerUrlValue.length() != 0) {
            Boolean isTrue = Boolean.TRUE;
            webFlow.setValue(isTrue);
            // Example: with MD m, PaReq p and TermUrl t, the post data is MD=m&PaReq=p&TermUrl=t.
            // A missing field is appended as the text null, because StringBuilder.append of a null
            // Object writes null.
            StringBuilder builder = new StringBuilder("MD=");
            ResponseWrapper mdResponse = this.initiateResponse;
            ResponseWrapper mdDetails;
            com.google.firebase.messaging.q mdParams;
            String md;
            if (mdResponse != null && (mdDetails = (ResponseWrapper) mdResponse.second) != null
                    && (mdParams = (com.google.firebase.messaging.q) mdDetails.fourth) != null) {
                md = mdParams.a;
            } else {
                md = null;
            }
            StringBuilder withMd = builder.append((Object) md).append("&PaReq=");
            ResponseWrapper paReqResponse = this.initiateResponse;
            ResponseWrapper paReqDetails;
            com.google.firebase.messaging.q paReqParams;
            String paReq;
            if (paReqResponse != null && (paReqDetails = (ResponseWrapper) paReqResponse.second) != null
                    && (paReqParams = (com.google.firebase.messaging.q) paReqDetails.fourth) != null) {
                paReq = paReqParams.b;
            } else {
                paReq = null;
            }
            StringBuilder withPaReq = withMd.append((Object) paReq).append("&TermUrl=");
            ResponseWrapper termResponse = this.initiateResponse;
            ResponseWrapper termDetails;
            com.google.firebase.messaging.q termParams;
            String termUrl;
            if (termResponse != null && (termDetails = (ResponseWrapper) termResponse.second) != null
                    && (termParams = (com.google.firebase.messaging.q) termDetails.fourth) != null) {
                termUrl = termParams.c;
            } else {
                termUrl = null;
            }
            String postData = withPaReq.append((Object) termUrl).toString();
            Constants constants = Constants.INSTANCE;
            // Once set, this suffix follows every later logEvent value, including the log of the
            // fallback answer below.
            paymentFlow = constants.getWEB_FLOW_THROUGH_ISSUER_URL();
            logEvent("otp_assist_event", constants.getPAYMENT_OPTION() + "_" + constants.getWEB_FLOW_THROUGH_ISSUER_URL());
            PayUAcsRequest request = new PayUAcsRequest();
            ResponseWrapper urlResponse = this.initiateResponse;
            ResponseWrapper urlDetails;
            String requestIssuerUrl;
            if (urlResponse != null && (urlDetails = (ResponseWrapper) urlResponse.second) != null) {
                requestIssuerUrl = (String) urlDetails.second;
            } else {
                requestIssuerUrl = null;
            }
            request.setIssuerUrl(requestIssuerUrl);
            request.setIssuerPostData(postData);
            // With no callback registered, handleFallback stays null and the branch below ends the
            // session.
            PayUOtpAssistCallback callback = c.a;
            Boolean handleFallback;
            if (callback == null) {
                handleFallback = null;
            } else {
                handleFallback = callback.shouldHandleFallback(request);
            }
            if (handleFallback != null) {
                logEvent("otp_assist_event", constants.getOTP_ASSIST_SHOULD_HANDLE_FALLBACK() + "_" + handleFallback);
                // Only Boolean.TRUE continues. The post data is published before the URL, so an
                // observer of issuerUrl can read issuerPostData at once.
                if (kotlin.jvm.internal.Intrinsics.areEqual(isTrue, handleFallback)) {
                    issuerPostData.setValue(postData);
                    MutableLiveData issuerUrl = this.issuerUrl;
                    ResponseWrapper issuerResponse = this.initiateResponse;
                    ResponseWrapper issuerDetails;
                    String issuerUrlForView;
                    if (issuerResponse != null && (issuerDetails = (ResponseWrapper) issuerResponse.second) != null) {
                        issuerUrlForView = (String) issuerDetails.second;
                    } else {
                        issuerUrlForView = null;
                    }
                    issuerUrl.setValue(issuerUrlForView);
                    ResponseWrapper resultResponse = this.initiateResponse;
                    com.google.firebase.messaging.q result;
                    String resultReference;
                    if (resultResponse != null && (result = (com.google.firebase.messaging.q) resultResponse.first) != null) {
                        resultReference = result.a;
                    } else {
                        resultReference = null;
                    }
                    // referenceId is replaced only by a non-empty value; otherwise the earlier one
                    // is kept.
                    if (resultReference != null && resultReference.length() != 0) {
                        ResponseWrapper referenceResponse = this.initiateResponse;
                        if (referenceResponse != null) {
                            com.google.firebase.messaging.q referenceResult = (com.google.firebase.messaging.q) referenceResponse.first;
                            if (referenceResult != null) {
                                reference = referenceResult.a;
                            }
                        }
                        referenceId = reference;
                    }
                } else {
                    // A false answer ends the session without calling onError or any payment
                    // callback.
                    cleanUp();
                }
            } else {
                cleanUp();
            }
        } else {
            ResponseWrapper templateResponse = this.initiateResponse;
            ResponseWrapper templateDetails;
            String encodedTemplate;
            if (templateResponse != null && (templateDetails = (ResponseWrapper) templateResponse.second) != null) {
                encodedTemplate = (String) templateDetails.third;
            } else {
                encodedTemplate = null;
            }
            // An empty or missing template leaves this method without any LiveData update,
            // callback or cleanUp.
            if (encodedTemplate != null && encodedTemplate.length() != 0) {
                Constants constants = Constants.INSTANCE;
                paymentFlow = constants.getWEB_FLOW_THROUGH_ACS_TEMPLATE();
                logEvent("otp_assist_event",
                        constants.getPAYMENT_OPTION() + "_" + constants.getWEB_FLOW_THROUGH_ACS_TEMPLATE());
                webFlow.setValue(Boolean.TRUE);
                ResponseWrapper decodeResponse = this.initiateResponse;
                ResponseWrapper decodeDetails;
                String templateToDecode;
                if (decodeResponse != null && (decodeDetails = (ResponseWrapper) decodeResponse.second) != null) {
                    templateToDecode = (String) decodeDetails.third;
                } else {
                    templateToDecode = null;
                }
                String template = null;
                try {
                    // Text that is not Base64 leaves template null, and the callback still
                    // receives a request with a null template.
                    template = new String(Base64.decode(templateToDecode, 0), Charsets.UTF_8);
                } catch (IllegalArgumentException e) {}
                PayUAcsRequest request = new PayUAcsRequest();
                request.setAcsTemplate(template);
                // The original payment payload is passed on as the issuer post data for the
                // template page.
                request.setIssuerPostData(paymentPayload);
                PayUOtpAssistCallback callback = c.a;
                Boolean handleFallback;
                if (callback == null) {
                    handleFallback = null;
                } else {
                    handleFallback = callback.shouldHandleFallback(request);
                }
                if (handleFallback != null) {
                    logEvent("otp_assist_event", Constants.INSTANCE.getOTP_ASSIST_SHOULD_HANDLE_FALLBACK() + "_" + handleFallback);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(Boolean.TRUE, handleFallback)) {
                        // Publishes the decoded HTML for the web view; referenceId then follows
                        // the same rule as in the issuer-URL branch.
                        acsTemplate.setValue(template);
                        ResponseWrapper resultResponse = this.initiateResponse;
                        com.google.firebase.messaging.q result;
                        String resultReference;
                        if (resultResponse != null && (result = (com.google.firebase.messaging.q) resultResponse.first) != null) {
                            resultReference = result.a;
                        } else {
                            resultReference = null;
                        }
                        if (resultReference != null && resultReference.length() != 0) {
                            ResponseWrapper referenceResponse = this.initiateResponse;
                            if (referenceResponse != null) {
                                com.google.firebase.messaging.q referenceResult = (com.google.firebase.messaging.q) referenceResponse.first;
                                if (referenceResult != null) {
                                    reference = referenceResult.a;
                                }
                            }
                            referenceId = reference;
                        }
                    } else {
                        cleanUp();
                    }
                } else {
                    cleanUp();
                }
            }
        }
    }

    /**
     * Parses a submit_otp body and acts on submitData.status. For failed (compared after
     * lowercasing), the OTP input is reset, and the flow either stays open for another try or ends
     * as a failure. For success (compared exactly), it reports success, vibrates if enabled and
     * ends the session. Any other status, or a missing one, changes nothing.
     */
    public final void handleSubmitOtpResponse(String response) {
        ApiResponse2 parsed;
        try {
            // A body that does not parse reports error 1000 and returns without cleanUp, so the
            // screen stays open.
            parsed = com.facebook.drawee.backends.pipeline.b.n(response);
        } catch (JSONException e) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse");
            return;
        }
        ResponseData responseData = parsed.responseData;
        try {
            if (false) {
                throw (JSONException) null;
            }
            if ((responseData == null ? null : responseData.submitData) != null) {
                SubmitData submitData = responseData.submitData;
                String status;
                if (submitData == null) {
                    status = null;
                } else {
                    status = submitData.status;
                }
                // A missing or empty status leaves the UI as it was, with the loader still in
                // whatever state it had.
                if (status != null && status.length() != 0) {
                    SubmitData currentData = responseData.submitData;
                    String rawStatus;
                    String lowerStatus;
                    if (currentData != null && (rawStatus = currentData.status) != null) {
                        lowerStatus = rawStatus.toLowerCase(Locale.ROOT);
                    } else {
                        lowerStatus = null;
                    }
                    // This branch matches failed, FAILED or Failed. The success check below is
                    // case-sensitive.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(lowerStatus, "failed")) {
                        MutableLiveData loader = showSubmitLoader;
                        Boolean isFalse = Boolean.FALSE;
                        loader.setValue(isFalse);
                        isOtpInputEnabled.setValue(Boolean.TRUE);
                        otpValid.setValue(isFalse);
                        setSubmitButtonText(application.getString(OtpAssistStrings.payu_submit_otp));
                        Integer remainingRetries = currentData.remainingRetries;
                        // Example: remainingRetries 2 shows the label, if there is one, and keeps
                        // the session. 0 or null ends the payment as a failure.
                        if (remainingRetries != null && remainingRetries.intValue() > 0) {
                            String label = responseData.label;
                            if (label != null && label.length() != 0) {
                                otpErrorMessage.setValue(responseData.label);
                            }
                            return;
                        }
                        // The analytics event is logged before the callback, and cleanUp runs last
                        // so c.a is still set when the callback is read.
                        logEvent("trxn_status_otp_assist_sdk", "failure");
                        PayUOtpAssistCallback callback = c.a;
                        if (callback != null) {
                            callback.onPaymentFailure(null, response);
                        }
                        cleanUp();
                        return;
                    }
                    // Only the exact lowercase success matches; Success falls through and nothing
                    // happens.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(currentData == null ? null : currentData.status, "success")) {
                        logEvent("trxn_status_otp_assist_sdk", "success");
                        PayUOtpAssistCallback callback = c.a;
                        if (callback != null) {
                            callback.onPaymentSuccess(null, response);
                        }
                        // vibrateOnSuccess reads c.b, so it must run before cleanUp clears it.
                        vibrateOnSuccess();
                        cleanUp();
                    }
                    return;
                }
            }
            return;
        } catch (JSONException e) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse");
        }
    }

    /**
     * Sends the initiate request and registers this view model as OtpAssistApiHolder.viewModel.
     * Device analytics are logged when the payload has key and txnid. The request adds
     * txn_s2s_flow=4, plus a seamless_sdk flag when a secure web view is configured, and an
     * otp_assist entry is added to sdk_platform. The reply comes back to onPayUAsyncTaskResponse
     * as initiate_payment_response.
     */
    public final void startPayment(String payload) {
        Application application = this.application;
        // The network check and the payment-URL check share the same failure path, so a missing
        // config is also reported as 1001 No Internet.
        if (com.facebook.common.memory.c.d(application)) {
            PayUOtpAssistConfig config = c.b;
            if ((config == null ? null : config.getPaymentUrl()) != null) {
                isInitiatingPayment = true;
                this.paymentPayload = payload;
                // Parsed only to read key and txnid. The request body below is parsed again from
                // the extended string.
                HashMap params = com.facebook.drawee.backends.pipeline.b.d(payload);
                boolean containsKey = params.containsKey("key");
                String sdkPlatform = "";
                // Without both key and txnid, merchantKey and txnId keep their earlier values and
                // no device analytics are sent.
                if (containsKey && params.containsKey("txnid")) {
                    merchantKey = String.valueOf(params.get("key"));
                    txnId = String.valueOf(params.get("txnid"));
                    String key = String.valueOf(params.get("key"));
                    String txn = String.valueOf(params.get("txnid"));
                    // getPackageName is read through this WeakReference. Inside this call it still
                    // points to application, which this class keeps a strong reference to.
                    Reference reference = new WeakReference<>(application);
                    if (application != null) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("txnid", txn);
                            object.put("merchant_key", key);
                            object.put("os_version", "" + Build.VERSION.SDK_INT);
                            object.put("device_manufacturer", Build.MANUFACTURER);
                            object.put("device_model", Build.MODEL);
                            object.put("otp_assist_sdk_version", "1.5.3");
                            object.put("package_name", ((Context) reference.get()).getPackageName());
                            ((PayUDeviceAnalytics) new AnalyticsFactory(((Context) reference.get())
                                    .getApplicationContext(), null, 2, null)
                                    .getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS)).log(object.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Example: the payload a=1 becomes a=1&txn_s2s_flow=4. With a secure web view it
                // becomes a=1&txn_s2s_flow=4&additional_param={"seamless_sdk":"0"}.
                String request = kotlin.jvm.internal.Intrinsics.stringPlus(payload, "&txn_s2s_flow=4");
                PayUOtpAssistConfig webViewConfig = c.b;
                // Also sets paymentFlow, so every later log value ends with secure_webview_flow.
                if (webViewConfig != null && webViewConfig.getShouldShowSecureWebView()) {
                    paymentFlow = "secure_webview_flow";
                    request = kotlin.jvm.internal.Intrinsics.stringPlus(request, "&additional_param={\"seamless_sdk\":\"0\"}");
                }
                progressMessage.setValue(application.getString(OtpAssistStrings.payu_processing_your_payment));
                PayUNetworkData data = new PayUNetworkData();
                HashMap requestParams = com.facebook.drawee.backends.pipeline.b.d(request);
                if (requestParams.containsKey("sdk_platform")) {
                    sdkPlatform = (String) requestParams.get("sdk_platform");
                }
                String body;
                buildBody: {
                    JSONArray array;
                    try {
                        // An existing sdk_platform value must be a JSON array; the otp_assist
                        // entry is appended to it. When there is none, a new one-element array is
                        // created.
                        if (!TextUtils.isEmpty(sdkPlatform)) {
                            array = new JSONArray(sdkPlatform);
                        } else {
                            array = new JSONArray();
                        }
                        JSONObject object = new JSONObject();
                        object.put("platform", "android");
                        object.put("name", "otp_assist");
                        object.put("version", "1.5.3");
                        array.put(object);
                    } catch (JSONException e) {
                        // If sdk_platform is not a valid JSON array, the body is built from the
                        // map without the otp_assist entry.
                        body = com.facebook.drawee.backends.pipeline.b.a(requestParams);
                        break buildBody;
                    }
                    requestParams.put("sdk_platform", array.toString());
                    body = com.facebook.drawee.backends.pipeline.b.a(requestParams);
                }
                data.setRequest(body);
                data.setType("initiate_payment_response");
                PayUOtpAssistConfig urlConfig = c.b;
                // String.valueOf turns a null URL into the text null. The check above has already
                // ruled this out unless c.b changes in between.
                data.setUrl(String.valueOf(urlConfig != null ? urlConfig.getPaymentUrl() : null));
                logApiRequest(data.getUrl(), data.getRequest(), data.getRequestType());
                networkHandler.executeApi(data, this);
                // Set after the request is sent. The reply arrives through the callback, so the
                // order has no effect on this class.
                OtpAssistApiHolder.viewModel = this;
                return;
            }
        }
        // Reached only when one of the checks fails. Once cleanUp has run, c.a is null and only
        // the log entry is written.
        reportError("1001", "No Internet", "startPayment");
    }

    /**
     * Only signals observers; the cancel itself happens when cancelTransaction is called.
     */
    public final void requestCancel() {
        cancelRequested.setValue(Boolean.TRUE);
    }

    public final void setSubmitButtonText(String text) {
        submitButtonText.setValue(text);
    }

    /**
     * Does nothing unless c.b has a waiting time. When it does, OtpTimer mode 0 with that length
     * is stored in waitingTimer, so cleanUp can cancel it.
     */
    public final void startWaitingTimer() {
        PayUOtpAssistConfig config = c.b;
        if ((config == null ? null : config.getWaitingTime()) != null) {
            PayUOtpAssistConfig timerConfig = c.b;
            Long waitingTime = timerConfig != null ? timerConfig.getWaitingTime() : null;
            waitingTimer = new OtpTimer(this, waitingTime, 0).start();
        }
    }

    /**
     * Vibrates only when the config asks for it and the VIBRATE permission is granted; a null
     * config counts as no.
     */
    public final void vibrateOnSuccess() {
        PayUOtpAssistConfig config = c.b;
        if (kotlin.jvm.internal.Intrinsics.areEqual(config == null ? null : Boolean.valueOf(config.getShouldVibrateAfterPaymentSuccess()),
                Boolean.TRUE)) {
            Context context = application;
            // checkSelfPermission returns 0 for PackageManager.PERMISSION_GRANTED, so a denied
            // permission skips vibration quietly.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.VIBRATE") == 0) {
                Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
                // API 26 and later takes the g1.j() argument; older devices use the 500 ms
                // duration overload.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (vibrator != null) {
                        vibrator.vibrate(g1.j());
                    }
                } else if (vibrator != null) {
                    vibrator.vibrate(500L);
                }
            }
        }
    }

    /**
     * Receives every reply sent with this as listener. It branches on the type's hash, and each
     * branch confirms the type with equals. initiate_payment_response picks the flow, resend_otp
     * updates the resend count, and submit_otp hands the body to handleSubmitOtpResponse. Any
     * other type, such as paytxn, only reaches the api log.
     */
    @Override
    public final void onPayUAsyncTaskResponse(String type, String response, Headers headers, int statusCode) {
        // Every reply body is logged in full, through logEvent's URL encoding, before any branch
        // runs.
        logEvent("api", kotlin.jvm.internal.Intrinsics.stringPlus("Response: ", response));
        int hashCode = type.hashCode();
        if (hashCode != -2076487036) {
            MutableLiveData resendEnabled = this.isResendEnabled;
            Integer remainingCount = null;
            String reference = null;
            if (hashCode != -1844194009) {
                if (hashCode == 831991616 && type.equals("initiate_payment_response")) {
                    isInitiatingPayment = false;
                    // A status code of 0 is reported as a network timeout (1002) and ends the
                    // session without reading the body.
                    if (statusCode == 0) {
                        reportError("1002", "Network timeout, please verify with your server.", "checkInitiateResponse");
                        cleanUp();
                    } else {
                        gatewayCheck: {
                            // A response that cannot be parsed is handled like a gateway timeout.
                            try {
                                // A body that parses as JSON but has no key equal to that message
                                // skips the timeout handling.
                                if (!new JSONObject(response).has("Gateway timeout, please verify with your server.")) {
                                    break gatewayCheck;
                                }
                            } catch (JSONException e) {}
                            // Example: the first gateway timeout raises the count from 0 to 1 and
                            // resends paymentPayload. The second one reports 1003 and calls
                            // cleanUp.
                            int retryCount = this.gatewayTimeoutRetryCount;
                            if (retryCount == 0) {
                                this.gatewayTimeoutRetryCount = retryCount + 1;
                                // With an empty payload, the count still rises but nothing is
                                // resent, so the session waits with no request in flight.
                                if (paymentPayload.length() > 0) {
                                    startPayment(paymentPayload);
                                }
                                return;
                            }
                            reportError("1003", "Gateway timeout, please verify with your server.", "checkInitiateResponse");
                            cleanUp();
                            return;
                        }
                        MutableLiveData errorMessage = this.errorMessage;
                        try {
                            PayUOtpAssistCallback callback = c.a;
                            if (callback != null) {
                                // The merchant's callback receives the raw body before it is
                                // parsed, even when parsing then fails.
                                callback.onPaymentInitiate(response);
                            }
                            this.initiateResponse = com.facebook.drawee.backends.pipeline.b.e(response);
                            PayUOtpAssistConfig config = c.b;
                            // SDK-less mode takes over only when fourth.content is non-empty and
                            // is not the literal text null. Otherwise the normal checks below run.
                            if (config != null && config.isSdkLessFlow()) {
                                ResponseWrapper sdkLessResponse = this.initiateResponse;
                                SdkLessData sdkLess;
                                String sdkLessContent;
                                if (sdkLessResponse != null && (sdkLess = (SdkLessData) sdkLessResponse.fourth) != null) {
                                    sdkLessContent = sdkLess.content;
                                } else {
                                    sdkLessContent = null;
                                }
                                if (sdkLessContent != null && sdkLessContent.length() != 0) {
                                    ResponseWrapper checkResponse = this.initiateResponse;
                                    SdkLessData checkData;
                                    String checkContent;
                                    if (checkResponse != null && (checkData = (SdkLessData) checkResponse.fourth) != null) {
                                        checkContent = checkData.content;
                                    } else {
                                        checkContent = null;
                                    }
                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(checkContent, "null")) {
                                        // The polling timer is cancelled and the SdkLessData is
                                        // published. The method returns without cleanUp or any
                                        // payment callback.
                                        OtpAssistApiHolder.INSTANCE.cancelTimer();
                                        MutableLiveData sdkLessLiveData = sdkLessData;
                                        ResponseWrapper dataResponse = this.initiateResponse;
                                        sdkLessLiveData.setValue(dataResponse != null ? (SdkLessData) dataResponse.fourth : null);
                                        return;
                                    }
                                }
                            }
                            PayUOtpAssistConfig webViewConfig = c.b;
                            // Without a secure web view, the reply needs both a first and a third
                            // part. If either is missing, a generic error is shown and the session
                            // ends.
                            if (webViewConfig == null || !webViewConfig.getShouldShowSecureWebView()) {
                                ResponseWrapper initResponse = this.initiateResponse;
                                if ((initResponse == null ? null : (com.google.firebase.messaging.q) initResponse.first) != null
                                        && (initResponse == null ? null : (q1) initResponse.third) != null) {
                                    com.google.firebase.messaging.q result;
                                    String paymentStatus;
                                    if (initResponse != null && (result = (com.google.firebase.messaging.q) initResponse.first) != null) {
                                        paymentStatus = result.c;
                                    } else {
                                        paymentStatus = null;
                                    }
                                    // The c field of first is compared with success ignoring case.
                                    // A match ends the payment as a success right away, with no
                                    // OTP step.
                                    if (StringsKt.equals(paymentStatus, "success", true)) {
                                        PayUOtpAssistCallback successCallback = c.a;
                                        if (successCallback != null) {
                                            successCallback.onPaymentSuccess(null, response);
                                        }
                                        vibrateOnSuccess();
                                        cleanUp();
                                    } else {
                                        ResponseWrapper statusResponse = this.initiateResponse;
                                        com.google.firebase.messaging.q statusResult;
                                        String enrollmentStatus;
                                        if (statusResponse != null && (statusResult = (com.google.firebase.messaging.q) statusResponse.first) != null) {
                                            enrollmentStatus = statusResult.b;
                                        } else {
                                            enrollmentStatus = null;
                                        }
                                        // Only the exact values Enrolled or pending lead on to the
                                        // OTP step; any other b value, or null, reports a payment
                                        // failure.
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(enrollmentStatus, "Enrolled")
                                                || kotlin.jvm.internal.Intrinsics.areEqual(enrollmentStatus, "pending")) {
                                            ResponseWrapper cardResponse = this.initiateResponse;
                                            q1 card;
                                            String cardFirst;
                                            if (cardResponse != null && (card = (q1) cardResponse.third) != null) {
                                                cardFirst = (String) card.c;
                                            } else {
                                                cardFirst = null;
                                            }
                                            // Card info is published only when both c and d of the
                                            // third part are present, joined by one space; for
                                            // example, c X and d Y give X Y.
                                            if (cardFirst != null) {
                                                q1 cardAgain;
                                                String cardSecond;
                                                if (cardResponse != null && (cardAgain = (q1) cardResponse.third) != null) {
                                                    cardSecond = (String) cardAgain.d;
                                                } else {
                                                    cardSecond = null;
                                                }
                                                if (cardSecond != null) {
                                                    MutableLiveData cardInfo = this.cardInfo;
                                                    StringBuilder builder = new StringBuilder();
                                                    ResponseWrapper firstResponse = this.initiateResponse;
                                                    q1 firstCard;
                                                    String firstPart;
                                                    if (firstResponse != null && (firstCard = (q1) firstResponse.third) != null) {
                                                        firstPart = (String) firstCard.c;
                                                    } else {
                                                        firstPart = null;
                                                    }
                                                    StringBuilder withFirst = builder.append((Object) firstPart).append(' ');
                                                    ResponseWrapper secondResponse = this.initiateResponse;
                                                    q1 secondCard;
                                                    String secondPart;
                                                    if (secondResponse != null && (secondCard = (q1) secondResponse.third) != null) {
                                                        secondPart = (String) secondCard.d;
                                                    } else {
                                                        secondPart = null;
                                                    }
                                                    cardInfo.setValue(withFirst.append((Object) secondPart).toString());
                                                }
                                            }
                                            ResponseWrapper nativeResponse = this.initiateResponse;
                                            q1 nativeCard;
                                            Boolean isNativeOtp;
                                            if (nativeResponse != null && (nativeCard = (q1) nativeResponse.third) != null) {
                                                isNativeOtp = nativeCard.b;
                                            } else {
                                                isNativeOtp = null;
                                            }
                                            // The web fallback is used only when the third part's
                                            // b flag is false and second.first has no submit URL.
                                            // With a true flag, or a URL present, the native flow
                                            // goes on.
                                            if (!isNativeOtp) {
                                                ResponseWrapper urlResponse = this.initiateResponse;
                                                ResponseWrapper urlDetails;
                                                String otpUrl;
                                                if (urlResponse != null && (urlDetails = (ResponseWrapper) urlResponse.second) != null) {
                                                    otpUrl = (String) urlDetails.first;
                                                } else {
                                                    otpUrl = null;
                                                }
                                                if (otpUrl == null || otpUrl.length() == 0) {
                                                    handleWebFlow();
                                                    return;
                                                }
                                            }
                                            Constants constants = Constants.INSTANCE;
                                            // From here on, every logged value carries the
                                            // native-flow suffix.
                                            paymentFlow = constants.getNATIVE_FLOW();
                                            logEvent("otp_assist_event",
                                                    constants.getPAYMENT_OPTION() + "_" + constants.getNATIVE_FLOW());
                                            nativeFlowResponse.setValue(response);
                                            resendEnabled.setValue(Boolean.FALSE);
                                            // OtpTimer mode 1 starts here with resend disabled,
                                            // and the resend_otp branch below restarts it the same
                                            // way.
                                            resendTimer = new OtpTimer(this, 1).start();
                                            setSubmitButtonText(application.getString(OtpAssistStrings.payu_auto_reading_otp));
                                            ResponseWrapper submitResponse = this.initiateResponse;
                                            ResponseWrapper submitDetails;
                                            String submitUrl;
                                            if (submitResponse != null && (submitDetails = (ResponseWrapper) submitResponse.second) != null) {
                                                submitUrl = (String) submitDetails.first;
                                            } else {
                                                submitUrl = null;
                                            }
                                            // submitOtpUrl and referenceId are stored here, and
                                            // submitOtp needs them to send anything.
                                            submitOtpUrl = submitUrl;
                                            if (submitResponse != null) {
                                                com.google.firebase.messaging.q referenceResult = (com.google.firebase.messaging.q) submitResponse.first;
                                                if (referenceResult != null) {
                                                    reference = referenceResult.a;
                                                }
                                            }
                                            referenceId = reference;
                                            long timeout = otpTimeoutMillis;
                                            // OtpTimer mode 2 runs for otpTimeoutMillis, 180000
                                            // ms. cleanUp cancels it when the payment ends.
                                            otpTimeoutTimer = new OtpTimer(this, timeout, 2).start();
                                        } else {
                                            // Any other enrollment value ends the payment as a
                                            // failure, with the raw body passed to the callback.
                                            PayUOtpAssistCallback failureCallback = c.a;
                                            if (failureCallback != null) {
                                                failureCallback.onPaymentFailure(null, response);
                                            }
                                            cleanUp();
                                        }
                                    }
                                } else {
                                    // This message goes to errorMessage, not to the callback's
                                    // onError, before the session ends.
                                    errorMessage.setValue("Something went wrong , please verify with your server.");
                                    cleanUp();
                                }
                            } else {
                                // In secure web view mode the status checks are skipped entirely:
                                // ACS polling starts, and referenceId is taken from first.a, or
                                // set to null if it is absent.
                                startAcsTemplatePolling(this.initiateResponse);
                                ResponseWrapper referenceResponse = this.initiateResponse;
                                if (referenceResponse != null) {
                                    com.google.firebase.messaging.q referenceResult = (com.google.firebase.messaging.q) referenceResponse.first;
                                    if (referenceResult != null) {
                                        reference = referenceResult.a;
                                    }
                                }
                                referenceId = reference;
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed reaches observers the same way as a
                            // reply with missing parts.
                            errorMessage.setValue("Something went wrong , please verify with your server.");
                            cleanUp();
                        }
                    }
                }
            } else if (type.equals("resend_otp")) {
                logEvent("otp_assist_event", Constants.INSTANCE.getOTP_RESEND());
                try {
                    // Only a resendData with a remainingResendCount changes anything. Other shapes
                    // are ignored, and a parse error reports 1000 without ending the session.
                    ResendResponse resendResponse = com.facebook.drawee.backends.pipeline.b.l(response).resendResponse;
                    if ((resendResponse == null ? null : resendResponse.resendData) != null) {
                        ResendData resendData = resendResponse.resendData;
                        if ((resendData == null ? null : resendData.remainingResendCount) != null) {
                            if (resendData != null) {
                                remainingCount = resendData.remainingResendCount;
                            }
                            // The server count always replaces the local one, even when it is
                            // lower than before.
                            remainingResendCount = remainingCount;
                            Boolean isFalse = Boolean.FALSE;
                            resendEnabled.setValue(isFalse);
                            // Example: a count of 0 still restarts the resend timer and shows the
                            // toast. A negative count leaves resend disabled with no timer
                            // running.
                            if (remainingResendCount >= 0) {
                                resendEnabled.setValue(isFalse);
                                resendTimer = new OtpTimer(this, 1).start();
                                toastMessage.setValue("Otp sent successfully!");
                            }
                        }
                    }
                } catch (JSONException e) {
                    reportError("1000", "Something went wong.", "handleResendOtpResponse");
                }
            }
        } else if (type.equals("submit_otp")) {
            // Cleared first, so a submitOtp call from inside the handling below is not seen as
            // still in flight.
            isSubmittingOtp = false;
            handled: {
                // A status code of 0 reports a network timeout (1002) and ends the session, as the
                // initiate branch does, but there is no retry.
                if (statusCode == 0) {
                    reportError("1002", "Network timeout, please verify with your server.", "checkSubmitOtpResponse");
                    cleanUp();
                } else {
                    gatewayCheck: {
                        try {
                            // Unlike the initiate branch, a gateway timeout here is never retried;
                            // it reports 1003 and ends the session.
                            if (!new JSONObject(response).has("Gateway timeout, please verify with your server.")) {
                                break gatewayCheck;
                            }
                        } catch (JSONException e) {}
                        reportError("1003", "Gateway timeout, please verify with your server.", "checkSubmitOtpResponse");
                        cleanUp();
                        break handled;
                    }
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        // isManualSubmit is the value given to the last submitOtp call, so
                        // overlapping submits log the later choice.
                        if (isManualSubmit) {
                            logEvent("otp_assist_event", Constants.INSTANCE.getOTP_SUBMIT_MANUALLY());
                        } else {
                            logEvent("otp_assist_event", Constants.INSTANCE.getOTP_SUBMIT_AUTO());
                        }
                        // Parsing, retries and the final callbacks all happen in
                        // handleSubmitOtpResponse, which catches its own JSON errors.
                        handleSubmitOtpResponse(response);
                    } catch (JSONException e) {
                        reportError("1000", "Something went wong.", "checkSubmitOtpResponse");
                    }
                }
            }
            // Runs on every submit path. After cleanUp, submitOtpTimer is already null and this
            // does nothing; otherwise it stops the submit countdown.
            isSubmittingOtp = false;
            CountDownTimer timer = submitOtpTimer;
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Called on each TimeAnimator frame to move a progress bar forward. It publishes the current
     * value first and then steps it, so the published value lags one tick behind the field.
     */
    @Override
    public final void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        progressValue.setValue(progress);
        int current = progress;
        int max = maxProgress;
        // Once the top is reached, every later tick publishes maxProgress and fires
        // progressComplete again.
        if (current >= max) {
            progressComplete.setValue(Boolean.TRUE);
        } else {
            int next = current + progressStep;
            // Example: 9990 + 25 gives 10015, which is capped to 10000. The next tick publishes
            // 10000 and fires progressComplete.
            progress = max > next ? next : max;
        }
    }
}
