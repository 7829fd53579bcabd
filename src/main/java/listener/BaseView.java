package listener;

/**
 * 订单操作回调
 */
public interface BaseView {
    void deleteOrder(String id);

    void cancelOrder(String orderId);

    void buyAgain(String orderId);

    void cancelRefund(String refundId);
}
