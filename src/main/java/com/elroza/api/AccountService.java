/*
 * Implements the account calls that AppManager.init binds to AccountApi as a singleton. Each
 * method creates an empty result, builds one POST with its form parameters, attaches a handler
 * that is given both this service and that result, and returns the result once post() returns. The
 * service keeps no fields of its own, and every call owns a fresh result object, so two calls
 * never write into the same instance.
 */
package com.elroza.api;

import com.elroza.core.BaseService;
import com.elroza.core.AccountApi;
import com.elroza.model.result.ApiResult;
import com.elroza.model.result.ChangeStatus;
import com.elroza.net.HttpRequestBuilder;

/**
 * Account requests, each one POST over the SSL client like LeftMenuService's. Sign-in, sign-up, the
 * third-party sign-in and the nickname change answer with the account's data (token_id, nickname,
 * headimgurl and counters).
 */
public class AccountService extends BaseService implements AccountApi {

    /**
     * Sends the mobile number and password unchanged. The same handler type also serves thirdLogin
     * and changeNickname, so any change to it affects all three replies.
     */
    @Override
    public ApiResult login(String mobile, String password) throws Exception {
        // Created before the request so the handler can be given the very instance that is
        // returned below.
        final ApiResult result = new ApiResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/login")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("mobile", mobile)
                .addParam("password", password).setResponseHandler(new PhoneLoginCallback(this, result))
                .post();
        // Returned only after post() returns. If building or posting throws, the exception reaches
        // the caller and no result is returned.
        return result;
    }

    /**
     * The type argument is passed through unchanged under the key type; this method never checks
     * its value.
     */
    @Override
    public ApiResult sendCode(String mobile, String type) throws Exception {
        final ApiResult result = new ApiResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/sendSms")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("mobile", mobile)
                .addParam("type", type).setResponseHandler(new SendSmsCallback(this, result))
                .post();
        return result;
    }

    /**
     * Uses its own registration handler rather than the sign-in handler that thirdLogin reuses.
     */
    @Override
    public ApiResult register(String mobile, String password, String code) throws Exception {
        final ApiResult result = new ApiResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/register")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("mobile", mobile)
                .addParam("password", password)
                .addParam("code", code).setResponseHandler(new MobileRegistCallback(this, result))
                .post();
        return result;
    }

    /**
     * The argument order is mobile, code, password, while register takes mobile, password, code.
     * All three go to the forgotten-password request.
     */
    @Override
    public ApiResult verifyCode(String mobile, String code, String password) throws Exception {
        final ApiResult result = new ApiResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/forgotPassword")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("password", password).setResponseHandler(new ForgotPasswordCallback(this, result))
                .post();
        return result;
    }

    /**
     * newPassword is sent as password and oldPassword as old_password, so swapping the two
     * arguments silently swaps the fields.
     */
    @Override
    public ApiResult changePassword(String token, String newPassword, String oldPassword) throws Exception {
        final ApiResult result = new ApiResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/changePassword")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("token_id", token)
                .addParam("password", newPassword)
                .addParam("old_password", oldPassword).setResponseHandler(new ChangePasswordCallback(this, result))
                .post();
        return result;
    }

    /**
     * The only account call whose result type is ChangeStatus. It posts just the token_id.
     */
    @Override
    public ChangeStatus checkAccount(String token) throws Exception {
        final ChangeStatus result = new ChangeStatus();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/checkAccount")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("token_id", token).setResponseHandler(new CheckCallback(this, result))
                .post();
        return result;
    }

    /**
     * openId is sent under the key openid, together with the platform type exactly as given.
     */
    @Override
    public ApiResult thirdLogin(String type, String openId) throws Exception {
        final ApiResult result = new ApiResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/thirdLogin")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("type", type)
                .addParam("openid", openId).setResponseHandler(new PhoneLoginCallback(this, result))
                .post();
        return result;
    }

    /**
     * Reuses the sign-in handler, so the reply is handled the same way as a login reply.
     */
    @Override
    public ApiResult changeNickname(String token, String nickname) throws Exception {
        final ApiResult result = new ApiResult();
        new HttpRequestBuilder()
                .setUrl("https://api.example/a/api.php/Api/ClientPublic/modifyNickname")
                .setPriority(HttpRequestBuilder.ConnectPriority.High)
                .setUseSslClient(true)
                .addParam("token_id", token)
                .addParam("nickname", nickname).setResponseHandler(new PhoneLoginCallback(this, result))
                .post();
        return result;
    }
}
