/*
 * Callbacks for an ad's show, completion, cancel or failure, each given a type string.
 */
package com.cloud.sdk.listeners;

/**
 * 功能描述：广告监听
 */

public interface IAdListeners {

    void doShowSuccess(String typeInter);

    void doComplete(String typeInter);

    void doCancel(String typeInter);

    void doFail(String typeInter, String msg);
}
