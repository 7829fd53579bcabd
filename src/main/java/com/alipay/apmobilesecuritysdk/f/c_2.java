/*
 * Runnable that, at default thread priority, takes each task from the front of its owner's shared
 * list, runs it if non-null, repeats until the list is empty, then calls back into the owner.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.os.Process;

// 依次执行队列中的任务，直到队列为空

final class c_2 implements Runnable {


    c_2(final b_2 paramOwner) {

        a = paramOwner;
    }


    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

            while ((!a.c.isEmpty()))
            {
                Runnable task = (Runnable) a.c.get(0);
                a.c.remove(0);
                if (task != null)
                    task.run();
            }
        } catch (Exception e) {}
        finally
        {
            b_2.access$4800(a);
        }
    }


    final b_2 a;
}
