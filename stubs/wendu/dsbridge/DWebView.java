// Stand-in for DSBridge-Android (wendu.dsbridge), not served by Maven Central: a WebView with a JS <-> Java bridge.
package wendu.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Objects registered with {@link #addJavascriptObject} expose their public
 * {@code @JavascriptInterface} methods as "namespace.method" (or "method" for a null/empty namespace):
 * {@code m(Object args, CompletionHandler h)} answers through h, {@code m(Object args)} answers with its
 * return value. {@link #dispatch} calls one from Java (tests); pages call
 * {@code window._dsbridge.call(name, JSON.stringify({data: args, _dscbstub: cbName}))}, which returns
 * {@code {"code":0,"data":...}} and delivers async answers by calling {@code window[cbName](data)}.
 * {@link #callHandler} runs {@code window._handleMessageFromNative({method, callbackId, data})} in the page;
 * the page answers through the built-in {@code _dsb.returnValue({id, data, complete})}.
 */
public class DWebView extends WebView {
    private static final String TAG = "DWebView";

    private final Map<String, Object> objects = new HashMap<>();
    private final Map<Integer, b_2<Object>> pendingAnswers = new HashMap<>();
    private int nextCallbackId;

    public DWebView(Context context) {
        super(context);
        setUp();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new JsEntry(), "_dsbridge");
        addJavascriptObject(new InternalApi(), "_dsb");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) {
            return;
        }
        synchronized (objects) {
            objects.put(namespace == null ? "" : namespace, object);
        }
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    @SuppressWarnings("unchecked")
    public <T> void callHandler(String method, Object[] args, b_2<T> answer) {
        final JSONObject message = new JSONObject();
        try {
            int id;
            synchronized (pendingAnswers) {
                id = nextCallbackId++;
                if (answer != null) {
                    pendingAnswers.put(id, (b_2<Object>) answer);
                }
            }
            message.put("method", method);
            message.put("callbackId", id);
            message.put("data", new JSONArray(args == null ? Arrays.asList() : Arrays.asList(args)).toString());
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + method, e);
            return;
        }
        // Runs at once, even before the page has loaded, whereas DSBridge holds such calls until
        // the page's bridge reports it is ready.
        runJs("window._handleMessageFromNative&&window._handleMessageFromNative(" + message + ")");
    }

    /**
     * Calls the bridge method "namespace.method" with the JSON text {@code jsonArgs} (null: no args)
     * parsed into a JSONObject/JSONArray/String/Number/Boolean, and hands its answer to {@code answer}
     * ({@code complete()} answers null). Returns false when no such bridge method is registered.
     * An exception thrown by the method is rethrown.
     */
    public boolean dispatch(String name, String jsonArgs, b_2<Object> answer) {
        // DSBridge's own DWebView has no such method; only this stub lets Java call a bridge
        // method directly.
        return invoke(name, parseArgs(jsonArgs), answer, true) != NOT_FOUND;
    }

    private static final Object NOT_FOUND = new Object();
    private static final Object ASYNC = new Object();

    /** Returns NOT_FOUND, ASYNC (answer comes through the handler) or the sync method's return value. */
    private Object invoke(String name, Object args, final b_2<Object> answer, boolean answerSync) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String namespace = dot < 0 ? "" : name.substring(0, dot);
        String methodName = dot < 0 ? name : name.substring(dot + 1);
        Object target;
        synchronized (objects) {
            target = objects.get(namespace);
        }
        if (target == null || methodName == null) {
            return NOT_FOUND;
        }
        Method async = null;
        Method sync = null;
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(methodName) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 2 && p[0] == Object.class && p[1] == CompletionHandler.class) {
                async = m;
            } else if (p.length == 1 && p[0] == Object.class) {
                sync = m;
            }
        }
        try {
            if (async != null) {
                async.setAccessible(true);
                async.invoke(target, args, new CompletionHandler<Object>() {
                    @Override
                    public void complete() {
                        if (answer != null) {
                            answer.b(null);
                        }
                    }

                    @Override
                    public void b(Object value) {
                        if (answer != null) {
                            answer.b(value);
                        }
                    }
                });
                return ASYNC;
            }
            if (sync != null) {
                sync.setAccessible(true);
                Object value = sync.invoke(target, args);
                if (answerSync && answer != null) {
                    answer.b(value);
                }
                return value;
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return NOT_FOUND;
    }

    private static Object parseArgs(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONTokener(json).nextValue();
        } catch (JSONException e) {
            return json;
        }
    }

    private void runJs(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }

    private static String answerJson(int code, Object data) {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code);
            o.put("data", data == null ? JSONObject.NULL : JSONObject.wrap(data));
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
        return o.toString();
    }

    /** The object pages reach as window._dsbridge. */
    private class JsEntry {
        @JavascriptInterface
        public String call(String name, String argStr) {
            Object data = null;
            String cbName = null;
            try {
                JSONObject arg = new JSONObject(argStr == null ? "{}" : argStr);
                data = arg.opt("data");
                cbName = arg.optString("_dscbstub", null);
            } catch (JSONException e) {
                Log.e(TAG, "bad arguments for " + name, e);
            }
            final String callback = cbName;
            try {
                Object result = invoke(name, data, value -> {
                    if (callback != null) {
                        // Every answer deletes the page callback, so a second answer to one call
                        // is lost; DSBridge can keep it open through setProgressData, which this
                        // stub lacks.
                        runJs("try{window[" + JSONObject.quote(callback) + "](" + answerJson(0, value)
                                + ".data);delete window[" + JSONObject.quote(callback) + "];}catch(e){}");
                    }
                }, false);
                if (result == NOT_FOUND) {
                    Log.w(TAG, "no bridge method " + name);
                    return answerJson(-1, "");
                }
                return answerJson(0, result == ASYNC ? null : result);
            } catch (RuntimeException e) {
                Log.e(TAG, "bridge method " + name + " failed", e);
                return answerJson(-1, "");
            }
        }
    }

    /** Namespace "_dsb": the page's answers to {@link #callHandler}. */
    private class InternalApi {
        /**
         * Only returnValue is offered here; DSBridge's "_dsb" object also has hasNativeMethod,
         * closePage, dsinit and disableJavascriptDialogBlock.
         */
        @JavascriptInterface
        public Object returnValue(Object args) {
            if (!(args instanceof JSONObject)) {
                return null;
            }
            JSONObject o = (JSONObject) args;
            int id = o.optInt("id", -1);
            boolean complete = o.optBoolean("complete", true);
            b_2<Object> answer;
            synchronized (pendingAnswers) {
                answer = complete ? pendingAnswers.remove(id) : pendingAnswers.get(id);
            }
            if (answer != null) {
                Object data = o.opt("data");
                answer.b(data == JSONObject.NULL ? null : data);
            }
            return null;
        }
    }
}
