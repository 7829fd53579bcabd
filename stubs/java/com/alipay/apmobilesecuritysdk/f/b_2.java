// Stand-in for an internal task queue of the Alipay security SDK (its obfuscated class beside the
// stray runner c_2 of the first commit; real name unknown): only what c_2 touches, the pending
// task list c and the hook c_2 calls once the list is drained.
package com.alipay.apmobilesecuritysdk.f;

import java.util.LinkedList;
import java.util.List;

final class b_2 {

    // 待执行的任务
    final List<Runnable> c = new LinkedList<>();

    // 队列执行完毕时由 c_2 调用
    static void access$4800(b_2 owner) {
    }
}
