package backend;

/**
 * 本地后端的接口组：购物车、订单、优惠券、支付、退款、钱包、充值、返现。
 */
public class CommerceApi {

    private final LocalServer s;

    CommerceApi(LocalServer s) {
        this.s = s;
    }
}
