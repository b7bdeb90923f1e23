package com.cloud.sdk.listeners;

/**
 * Callback set for one purchase; the int index and productId passed to pay are echoed back so the
 * caller can match results.
 */
public interface IPayListeners {

    /**
     * 支付成功
     *
     * @param index      序号
     * @param productId  产品ID
     * @param orderIdCom 订单号
     */
    void doSuccess(int index, String productId, Object orderIdCom);

    /**
     * 支付失败
     *
     * @param index      序号
     * @param productId  产品ID
     * @param errorMsg 错误信息
     */
    void doFail(int index, String productId, String errorMsg);

    /**
     * 主动关闭
     */
    void doCancel(int index, String productId);

    /**
     * 支付结束
     */
    void doClose(String productId);
}
