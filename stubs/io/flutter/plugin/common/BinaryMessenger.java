// Stand-in for the Flutter embedding. The host delivers Dart's calls to the handler set for a
// channel and takes the calls sent back; messages stay objects, with no codec between.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall message);
}
