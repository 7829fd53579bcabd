package visibility;

/**
 * 页面状态回调（登录状态、可见性、刷新），按需覆写
 */
public interface EventSubscriber {

    default void onLoginStateChanged(boolean isLogin) {
    }

    default void onVisibilityChanged(boolean isVisibleToUser) {
    }

    default void setNeedsLoad(boolean needsLoad) {
    }

    default void onRefresh(boolean ifRefreshUserInfo) {
    }
}
