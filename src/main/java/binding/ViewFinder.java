package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * *_ViewBinding 用的查找控件工具，交给 ButterKnife 的 Utils 处理
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    // 必须存在的控件，找不到时抛异常
    public static View findRequiredView(View source, int id, String desc) {
        return Utils.findRequiredView(source, id, desc);
    }

    public static <T> T findRequiredView(View source, int id, String desc, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, desc, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String desc, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, desc, cls);
    }

    // 可选控件，找不到时返回 null
    public static View findView(View source, int id, String desc) {
        return source.findViewById(id);
    }

    public static <T> T findViewAsType(View source, int id, String desc, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, desc, cls);
    }

    public static <T> T find(View source, int id, String desc, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, desc, cls);
    }

    // 把已找到的控件转换成指定类型
    public static <T> T castView(View view, int id, String desc, Class<T> cls) {
        return Utils.castView(view, id, desc, cls);
    }
}
