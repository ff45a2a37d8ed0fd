/*
 * Base for the four ads. It owns the method channel on which each ad both answers calls and sends
 * events, and it routes load, destroy and show to subclass methods. A load call stores its
 * arguments as options for getUserId, getOptions and the listeners. Listeners set ready, send
 * events through invokeEvent and its wrappers, and call invalidateRequests to make earlier
 * requests stale. openChannel must run before any event is sent, since events is null until then.
 */
package com.dream.yx_ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

/**
 * What the four ads share: the ready flag, the events sent back on the ad's channel, the options of
 * the last load, and the request count that makes earlier requests stale.
 */
abstract class YxBaseAd {
    boolean ready = false;
    /**
     * Raised by one on each invalidateRequests and compared with the seq that each banner or
     * native listener captured, so older listeners stop counting as current.
     */
    int requestSeq = 0;
    private MethodChannel events;
    /**
     * Starts empty, so getUserId before any load gives null.
     */
    private Map<String, Object> options = new HashMap<>();

    public abstract void destroyInternal();

    public abstract Object load(MethodCall call);

    // Answers whether a ready ad was shown; null, for ads not shown on call, is notImplemented.
    public Object showAd(MethodCall call) {
        return null;
    }

    MethodChannel openChannel(FlutterPlugin.FlutterPluginBinding binding, String name,
            MethodChannel.MethodCallHandler handler) {
        this.events = new MethodChannel(binding.getBinaryMessenger(), name);
        this.events.setMethodCallHandler(handler);
        return this.events;
    }

    void registerViewType(FlutterPlugin.FlutterPluginBinding binding, String type,
            BiFunction<String, Context, View> make, BiConsumer<String, View> dispose) {
        binding.getPlatformViewRegistry().registerViewFactory(type, new PlatformViewFactory() {
            @Override
            public PlatformView create(Context context, int viewId, Object args) {
                // The numeric view id becomes a string key, and the same key reaches dispose, so
                // make and dispose can pair up one view. Id 0 gives "0".
                View view = make.apply(String.valueOf(viewId), context);
                return new PlatformView() {
                    @Override
                    public View getView() {
                        return view;
                    }

                    @Override
                    public void dispose() {
                        dispose.accept(String.valueOf(viewId), view);
                    }
                };
            }
        });
    }

    @SuppressWarnings("unchecked")
    void handleCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "load":
                // Options are replaced before load runs, so load and the listeners it creates read
                // this call's arguments. The arguments must be a map.
                this.options = (Map<String, Object>) call.arguments;
                result.success(load(call));
                return;
            case "destroy":
                destroyInternal();
                result.success(null);
                return;
            case "show":
                Object shown = showAd(call);
                // When showAd gives null nothing returns here, so control falls through into
                // default.
                if (shown != null) {
                    result.success(shown);
                    return;
                }
            default:
                result.notImplemented();
        }
    }

    void invokeEvent(String method, Map<String, Object> arguments) {
        this.events.invokeMethod(method, arguments);
    }

    void invokeEmptyEvent(String method) {
        invokeEvent(method, null);
    }

    void invokeError(int code, String message) {
        HashMap<String, Object> error = new HashMap<>();
        error.put("code", code);
        error.put("message", message);
        invokeEvent("onAdError", error);
    }

    /**
     * For 320 and 50 this yields the map printed as {width=320, height=50}, which the banner and
     * native events carry.
     */
    HashMap<String, Object> createSizeArgs(int width, int height) {
        HashMap<String, Object> size = new HashMap<>();
        size.put("width", width);
        size.put("height", height);
        return size;
    }

    void invalidateRequests() {
        this.requestSeq++;
    }

    Map<String, Object> getOptions() {
        return this.options;
    }

    String getUserId() {
        return (String) this.options.get("userId");
    }

    static void detachFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
