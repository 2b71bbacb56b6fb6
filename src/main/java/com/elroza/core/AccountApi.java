/*
 * Declares the account calls that AppManager.init binds to AccountService as a singleton. Callers
 * reach it through ServiceLocator.getAccountApi, which fails until init has run.
 */
package com.elroza.core;

import com.elroza.model.result.ApiResult;
import com.elroza.model.result.ChangeStatus;

/**
 * Account requests: sign-in, sign-up, password and nickname (api.AccountService).
 */
public interface AccountApi {

    ApiResult login(String mobile, String password) throws Exception;

    ApiResult sendCode(String mobile, String type) throws Exception;

    ApiResult register(String mobile, String password, String code) throws Exception;

    ApiResult verifyCode(String mobile, String code, String password) throws Exception;

    ApiResult changePassword(String token, String newPassword, String oldPassword) throws Exception;

    /**
     * The one method here returning ChangeStatus instead of ApiResult.
     */
    ChangeStatus checkAccount(String token) throws Exception;

    ApiResult thirdLogin(String type, String openId) throws Exception;

    ApiResult changeNickname(String token, String nickname) throws Exception;
}
