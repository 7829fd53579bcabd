package bus;

/**
 * 事件总线传递的事件，data 为携带的数据
 */
public class Event<T> {
    public T data;

    public Event(T data) {
        this.data = data;
    }
}
