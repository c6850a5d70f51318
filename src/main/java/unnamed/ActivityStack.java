/*
 * Keeps a process-wide stack of Activity objects that callers push and pop as screens open and
 * close, and uses it to finish every tracked screen or end the app. The stack lives in a static
 * field that the private constructor creates, so getInstance must run before any other member
 * touches it. The top of the stack is what currentActivity returns and what removeActivity checks
 * first.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Stack;

/**
 * description: Activity管理
 */
public class ActivityStack {
    /**
     * Static and shared by every caller; it stays null until the first getInstance call runs the
     * constructor.
     */
    private static Stack<Activity> activityStack;

    private static ActivityStack instance;

    private ActivityStack() {
        activityStack = new Stack<>();
    }

    /**
     * Checks for null both outside and inside the class lock, so only the first caller builds the
     * instance and later calls skip the lock.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * 添加对象到栈
     *
     * @param activity 要添加的activity
     */
    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * 移除栈中的对象
     *
     * @return 移除的activity
     */
    public Activity popActivity() {
        // Returns null on an empty stack instead of letting Stack.pop throw EmptyStackException.
        if (activityStack.isEmpty())
            return null;
        return activityStack.pop();
    }

    /**
     * 获取当前栈顶的activity
     *
     * @return 当前栈顶的activity
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty())
            return null;
        return activityStack.peek();
    }


    /**
     * 清空Activity栈
     */
    public void clearStack() {
        // Only drops the references; unlike finishAll, the activities are not finished.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
        }
    }


    /**
     * 移除Activity出栈
     *
     * @param activity Activity
     */
    public void removeActivity(Activity activity) {
        // The top entry is popped directly. Any other entry is removed by its first match anywhere
        // in the stack, and an activity not in the stack leaves it unchanged.
        if (activityStack.size() > 0 && activity == activityStack.peek()) {
            activityStack.pop();
        } else {
            activityStack.remove(activity);
        }
    }

    /**
     * 判断是否包含Activity
     */
    public boolean containsActivity(Activity activity) {
        return activityStack.contains(activity);
    }


    /**
     * 结束所用Activtiy
     */
    public void finishAll() {
        // Each activity is popped before finish is called, so the stack is empty once the loop
        // ends.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }


    /**
     * 退出应用
     */
    public void exitApp(Context context) {
        try {
            // The steps run in order inside one try. An exception from any step silently skips the
            // rest, so the process may stay alive.
            finishAll();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(context.getPackageName());

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception ignored) {
        }
    }
}
