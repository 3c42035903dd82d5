/*
 * Wraps android.util.Log with a global on/off switch and caller tagging. Each i, d, w and e method
 * returns without writing when isDebug is false, and replaces a null message with NULL. It appends
 * the calling line number in parentheses to the given tag, or builds the tag from the caller's
 * file name when no tag is passed. The caller is found by creating a Throwable and reading frame 1
 * of its stack trace. getStackTrace formats an exception together with the current thread name,
 * and printFullLog splits long text by line before sending each line through d.
 */
package com.rentavel.hunterwallet.utils;

import android.util.Log;

import java.util.Arrays;

public class LogUtil {
    /**
     * printFullLog splits content longer than this many characters into lines; shorter content
     * goes out in one call.
     */
    private final static int LOGCAT_MAX_LENGTH = 2000;
    /**substituted for a null message*/
    public static final String NULL = "NULL";

    public static final String OPENPARENTHESES = "(";
    public static final String CLOSEPARENTHESES = ")";

    /**
     * Global switch read by every logging method here; when false they write nothing, while
     * getStackTrace still builds its string.
     */
    public static boolean isDebug = true;

    /**
     * Tag is suffixed with the caller's line number.
     */
    public static void i(String tag, String msg) {
        if (!isDebug) {
            return;
        }
        int line = new Throwable().getStackTrace()[1].getLineNumber();
        tag = tag + OPENPARENTHESES+ line + CLOSEPARENTHESES;
        if(null==msg) {
            msg=NULL;
        }
        Log.i(tag, msg);
    }

    public static void i(String msg) {
        if (!isDebug) {
            return;
        }
        Throwable exception=new Throwable();
        int line = exception.getStackTrace()[1].getLineNumber();
        // One-argument forms use the caller's source file name as the tag, e.g.
        // "HomeActivity.java(42)".
        String tag = exception.getStackTrace()[1].getFileName() + OPENPARENTHESES+ line + CLOSEPARENTHESES;
        if(null==msg) {
            msg=NULL;
        }
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (null == msg) {
            msg = NULL;
        }
        int line = new Throwable().getStackTrace()[1].getLineNumber();
        tag = tag + OPENPARENTHESES+ line + CLOSEPARENTHESES;
        // Here the null substitution and tag build run before the isDebug test; output is still
        // suppressed when it is false.
        if (!isDebug) {
            return;
        }

        Log.e(tag, msg);
    }

    public static void e(String msg) {
        if (null == msg) {
            msg = NULL;
        }
        if (!isDebug) {
            return;
        }
        Throwable exception=new Throwable();
        int line = exception.getStackTrace()[1].getLineNumber();
        String tag = exception.getStackTrace()[1].getFileName() + OPENPARENTHESES+ line + CLOSEPARENTHESES;
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (!isDebug) {
            return;
        }
        int line = new Throwable().getStackTrace()[1].getLineNumber();
        tag = tag + OPENPARENTHESES+ line + CLOSEPARENTHESES;

        if(null==msg) {
            msg=NULL;
        }
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        if (!isDebug) {
            return;
        }

        Throwable exception=new Throwable();
        int line = exception.getStackTrace()[1].getLineNumber();
        String tag = exception.getStackTrace()[1].getFileName() + OPENPARENTHESES+ line + CLOSEPARENTHESES;
        if(null==msg) {
            msg=NULL;
        }
        Log.d(tag, msg);
    }

    public static void w(String msg) {
        if (!isDebug) {
            return;
        }

        Throwable exception=new Throwable();
        int line = exception.getStackTrace()[1].getLineNumber();
        String tag = exception.getStackTrace()[1].getFileName() + OPENPARENTHESES+ line + CLOSEPARENTHESES;
        if(null==msg) {
            msg=NULL;
        }
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (!isDebug) {
            return;
        }
        int line = new Throwable().getStackTrace()[1].getLineNumber();
        tag = tag + OPENPARENTHESES+ line + CLOSEPARENTHESES;
        if(null==msg) {
            msg=NULL;
        }
        Log.w(tag, msg);
    }

    /**
     * 获取堆栈信息字符串
     */
    public static String getStackTrace(Throwable throwable){
        StringBuilder stackTrace = new StringBuilder();
        // The name is that of the thread calling this method, which need not be the thread where
        // the throwable was created.
        stackTrace.append("ThreadName:"+Thread.currentThread().getName());
        if (throwable != null) {
            stackTrace.append(",\n"+throwable.toString()+",\n");
            // Arrays.toString renders every frame on a single line as [frame, frame, ...].
            stackTrace.append("at:"+Arrays.toString(throwable.getStackTrace()));
        }else {
            stackTrace.append(",\n Throwable is NULL.");
        }
        return stackTrace.toString();
    }

    public static void printFullLog(String TAG, String content) {
        // content must be non-null. Only newlines split it, so a single line longer than the limit
        // still goes out as one entry.
        if (content.length() > LOGCAT_MAX_LENGTH ) {
            try {
                String[] cts = content.split("\n");
                for (int i = 0; i < cts.length; i++) {
                    // Because d reads frame 1, each tag here carries printFullLog's own line
                    // number in LogUtil, not the original caller's.
                    d(TAG,cts[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
                d(TAG,content);
            }
        } else {
            d(TAG,content);
        }
    }


}
