/*
 * Tracks live BaseActivity instances in one static Stack shared by all callers. Screens join with
 * pushActivity and leave with popActivity, while instance methods reached through getInstance read
 * the top or finish and remove entries matched by class, class name or simple name. The stack is
 * created lazily on the first push, so every method first checks it for null.
 */
package com.calretor.ehscheck.utils;

import android.app.Activity;

import com.calretor.ehscheck.base.BaseActivity;

import java.util.Iterator;
import java.util.Stack;

/**
 * descripton:activityStack工具类
 */

public class ActivityStack {

    /**
     * Lazily created under the class lock; it holds no state of its own, since the stack is
     * static.
     */
    private static ActivityStack instance;

    /**
     * The most recently pushed activity is last; the field stays null until the first push.
     */
    public static Stack<BaseActivity> stack;

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public static void pushActivity(BaseActivity activity) {
        if (stack == null) {
            stack = new Stack<>();
        }
        stack.add(activity);
    }

    /**
     * Removes only the first equal entry; null or unknown activities are ignored.
     */
    public static void popActivity(Activity activity) {
        if (activity != null && stack != null) {
            if (stack.contains(activity)) {
                stack.remove(activity);
            }
        }
    }

    /**
     * 获得当前栈顶Activity
     */
    public BaseActivity currentActivity() {
        BaseActivity activity = null;
        if (stack != null && stack.size() > 0) {
            // The top is the last element, i.e. the latest pushed activity still present.
            activity = stack.lastElement();
        }
        return activity;
    }

    /**
     * 除了参数以外，全部弹出堆栈
     *
     * @param cls
     */
    public void popAllActivityExceptOne(Class cls) {
        if (stack != null && stack.size() > 0) {
            Iterator<BaseActivity> it = stack.iterator();
            while (it.hasNext()) {
                BaseActivity activity = it.next();
                if (null == activity) {
                    continue;
                }
                // An exact class match keeps every instance of that class. All other non-null
                // activities are finished and removed through the iterator, which avoids a
                // ConcurrentModificationException.
                if (activity.getClass().equals(cls)) {
                    continue;
                } else {
                    activity.finish();
                    it.remove();
                }
            }
        }
    }

    public void popAllActivityExceptOne(String className) {
        if (stack != null && stack.size() > 0) {
            Iterator<BaseActivity> it = stack.iterator();
            while (it.hasNext()) {
                BaseActivity activity = it.next();
                if (null == activity) {
                    continue;
                }
                // Matches on the fully qualified class name rather than the Class object.
                if (activity.getClass().getName().equals(className)) {
                    continue;
                } else {
                    activity.finish();
                    it.remove();
                }
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (stack != null && stack.size() > 0) {
            // Finishes everything first, then clears in one step, because removing inside a
            // for-each loop would throw.
            for (BaseActivity activity : stack) {
                activity.finish();
            }
            stack.clear();
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Class<?> cls) {
        if (stack != null && stack.size() > 0) {
            Iterator<BaseActivity> it = stack.iterator();
            while (it.hasNext()) {
                BaseActivity activity = it.next();
                if (null == activity) {
                    continue;
                }
                // Only the first match, oldest first, is finished; the return stops the scan.
                if (activity.getClass().equals(cls)) {
                    activity.finish();
                    it.remove();
                    return;
                }
            }

        }
    }

    public void finishActivityByName(String className) {
        if (stack != null && stack.size() > 0) {
            Iterator<BaseActivity> it = stack.iterator();
            while (it.hasNext()) {
                BaseActivity activity = it.next();
                if (null == activity) {
                    continue;
                }
                // Same as finishActivity but matched by fully qualified name; break ends the scan
                // after the first match.
                if (activity.getClass().getName().equals(className)) {
                    activity.finish();
                    it.remove();
                    break;
                }
            }

        }
    }

    /**
     * 判断activity是否已入栈
     */
    public boolean hadActivity(Class cls) {
        if (stack != null && stack.size() > 0) {
            for (BaseActivity activity : stack) {
                // Compares simple names, so classes with the same simple name in different
                // packages also count as present.
                if (activity != null && activity.getClass().getSimpleName().equals(cls.getSimpleName())) {
                    return true;
                }
            }
        }
        return false;
    }

}
