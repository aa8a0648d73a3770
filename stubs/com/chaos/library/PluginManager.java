// Stand-in for the JS-bridge framework (not served by any registry): the host registers its
// plugins here by class name; a call runs the plugin's public method that takes the call's
// argument string, and answers its result or an error.
package com.chaos.library;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginManager {

    private final Map<String, Object> plugins = new ConcurrentHashMap<>();
    private NativeToEngineQueue queue;

    public void registerPlugin(String className, Object plugin) {
        plugins.put(className, plugin);
    }

    public void setNativeToEngineQueue(NativeToEngineQueue queue) {
        this.queue = queue;
    }

    public NativeToEngineQueue getQueue() {
        return queue;
    }

    public String exec(String className, String methodName, String arguments) {
        Object plugin = className == null ? null : plugins.get(className);
        if (plugin == null) {
            return error("no plugin " + className);
        }
        Method method;
        try {
            method = plugin.getClass().getMethod(methodName, String.class);
        } catch (NoSuchMethodException | NullPointerException e) {
            return error("no method " + className + "." + methodName);
        }
        try {
            Object result = method.invoke(plugin, arguments);
            return result == null ? "" : result.toString();
        } catch (InvocationTargetException e) {
            return error(String.valueOf(e.getCause()));
        } catch (IllegalAccessException e) {
            return error(e.toString());
        }
    }

    private static String error(String message) {
        return new JSONObject(Map.of("error", message)).toString();
    }
}
