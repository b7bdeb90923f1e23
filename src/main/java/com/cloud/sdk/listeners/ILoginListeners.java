/*
 * Two callbacks for a login's outcome, each given a message string.
 */
package com.cloud.sdk.listeners;

/**
 * 功能描述：登录监听
 */

public interface ILoginListeners {

    void doSucceedLogin(String message);

    void doFillLogin(String message);
}
