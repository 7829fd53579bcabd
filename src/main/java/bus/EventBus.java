package bus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 简单的事件总线（单例），按事件数据的类型分发给订阅者
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    // 数据类型 -> 订阅者
    private final Map<Class<?>, List<EventSubscriber<?>>> subscribers = new ConcurrentHashMap<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public <T> void register(EventSubscriber<T> subscriber, Class<T> dataType) {
        List<EventSubscriber<?>> list = subscribers.get(dataType);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subscribers.put(dataType, list);
        }
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        for (List<EventSubscriber<?>> list : subscribers.values()) {
            list.remove(subscriber);
        }
    }

    // 在当前线程把事件分发给注册了该数据类型的订阅者
    @SuppressWarnings("unchecked")
    public void post(Event event) {
        if (event == null || event.data == null) {
            return;
        }
        for (Map.Entry<Class<?>, List<EventSubscriber<?>>> entry : subscribers.entrySet()) {
            if (entry.getKey().isInstance(event.data)) {
                for (EventSubscriber subscriber : entry.getValue()) {
                    subscriber.onEvent(event);
                }
            }
        }
    }
}
