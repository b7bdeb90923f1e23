/*
 * Two callbacks for an invite's outcome, each given a message string.
 */
package com.cloud.sdk.listeners;

/**
 * 功能描述：邀请监听
 */

public interface IInviteListener {

    void doSucceedInvite(String message);

    void doFillInvite(String message);
}
