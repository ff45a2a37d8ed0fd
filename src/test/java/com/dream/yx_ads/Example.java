/*
 * Runnable walkthrough that stands in for Flutter. Host implements the messenger and the view
 * registry that the plugin registers with, attaches YxAdsPlugin to a Robolectric Activity, and
 * lets the test call channels and read the events sent back. run drives interstitial, reward
 * video, banner and native in turn, showing or clicking each one and printing the answers and
 * events. print clears each event list it prints, so every section shows only its own events.
 */
package com.dream.yx_ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The README's example: a host doing Flutter's part attaches YxAdsPlugin, drives each ad as Dart
 * would and prints what Dart receives. The tests reuse its Host.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /** Delivers Dart's calls to the channels and records every event sent back. */
    static class Host implements BinaryMessenger, PlatformViewRegistry {
        final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
        final Map<String, PlatformViewFactory> factories = new HashMap<>();
        final List<String> events = new ArrayList<>();
        /**
         * setup brings the Activity up to resumed, so dialogs and content views can be shown on
         * it.
         */
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FlutterPlugin.FlutterPluginBinding binding =
                new FlutterPlugin.FlutterPluginBinding(this.activity.getApplicationContext(), this, this);
        final YxAdsPlugin plugin = new YxAdsPlugin();

        Host() {
            this.plugin.onAttachedToEngine(this.binding);
            // The lambda stands in for the activity binding and answers getActivity with the
            // host's Activity.
            this.plugin.onAttachedToActivity(() -> this.activity);
        }

        @Override
        public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
            this.handlers.put(channel, handler);
        }

        @Override
        public void send(String channel, MethodCall message) {
            // The channel name is dropped, so events from every channel, including ads built
            // outside the plugin, share one list. Arguments follow after a space, giving entries
            // such as onAdClose or onAdSucceed {width=320, height=50}.
            this.events.add(message.method + (message.arguments == null ? "" : " " + message.arguments));
        }

        @Override
        public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
            // True only the first time a type is registered. A later factory replaces the earlier
            // one.
            return this.factories.put(viewTypeId, factory) == null;
        }

        /** Calls a method on a channel and answers what came back. */
        Object call(String channel, String method, Object arguments) {
            Object[] answer = new Object[1];
            this.handlers.get(channel).onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    answer[0] = result;
                }

                @Override
                public void notImplemented() {
                    answer[0] = "notImplemented";
                }
            });
            // Stays null when the handler answers nothing before onMethodCall returns.
            return answer[0];
        }

        /** Makes a platform view of the type; shown puts it on the Activity. */
        ViewGroup view(String type, boolean shown) {
            // Every view is created with id 0. Adding it to the Activity attaches it to the
            // window, which banner and native loads wait for.
            ViewGroup view = (ViewGroup) this.factories.get(type).create(this.activity, 0, null).getView();
            if (shown) {
                this.activity.addContentView(view, new ViewGroup.LayoutParams(320, 50));
            }
            return view;
        }

        /** The events so far, once the SDK has answered. */
        List<String> events() {
            // Running the main looper's queued tasks lets posted SDK callbacks send their events
            // before the list is read. The live list is returned, so callers clear it.
            shadowOf(Looper.getMainLooper()).idle();
            return this.events;
        }
    }

    @Test
    public void run() {
        Host host = new Host();
        host.call("yx_ads/interstitial", "load", Map.of("adId", "interstitial-1"));
        host.events();
        print("interstitial show", host.call("yx_ads/interstitial", "show", null));
        ShadowDialog.getLatestDialog().dismiss();
        print("interstitial", host.events());

        host.call("yx_ads/reward_video", "load", Map.of("adId", "reward-1", "userId", "user-1", "extraData", "level=3"));
        host.events();
        print("reward video show", host.call("yx_ads/reward_video", "show", null));
        ShadowDialog.getLatestDialog().dismiss();
        print("reward video", host.events());

        ViewGroup banner = host.view("yx_ads/banner", true);
        host.call("yx_ads/banner", "load", Map.of("adId", "banner-1", "width", 320, "height", 50));
        host.events();
        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
        print("banner", host.events());

        View nativeView = host.view("yx_ads/native", true);
        host.call("yx_ads/native", "load", Map.of("adId", "native-1", "width", 300, "height", 200));
        print("native", host.events());
        print("native getAppInfo", host.call("yx_ads/native", "getAppInfo", null));
    }

    private static void print(String what, Object value) {
        System.out.println(what + ": " + value);
        if (value instanceof List) {
            ((List<?>) value).clear();
        }
    }
}
