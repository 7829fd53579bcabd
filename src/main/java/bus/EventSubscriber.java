package bus;

/**
 * 事件订阅者，接收注册类型的事件
 */
public interface EventSubscriber<T> {
    void onEvent(Event<T> event);
}
