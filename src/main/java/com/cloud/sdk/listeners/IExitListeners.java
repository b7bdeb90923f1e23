package com.cloud.sdk.listeners;

/**
 * 功能描述：退出监听
 */

public interface IExitListeners {

}
