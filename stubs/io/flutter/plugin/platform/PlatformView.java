// Stand-in for the Flutter embedding: only what the plug-in calls.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
