/*
 * Two callbacks for a share's outcome, each given a message string.
 */
package com.cloud.sdk.listeners;

/**
 * 功能描述：分享监听
 */

public interface IShareListeners {

    void doSuccessShare(String message);

    void doFillShare(String message);
}
