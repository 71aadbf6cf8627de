// Stand-in for the Flutter engine (io.flutter:flutter_embedding_release), which no registry here serves and
// whose native engine and Dart code can't run here: the channel on which Dart asks the platform for sounds, haptics, system UI, clipboard and back
// navigation; its handler gets those requests (none come here, as no Dart runs).
package io.flutter.embedding.engine.systemchannels;

import java.util.List;

public class PlatformChannel {
    private PlatformMessageHandler handler;

    public void setPlatformMessageHandler(PlatformMessageHandler handler) {
        this.handler = handler;
    }

    public enum SoundType {
        CLICK, ALERT
    }

    public enum HapticFeedbackType {
        STANDARD, LIGHT_IMPACT, MEDIUM_IMPACT, HEAVY_IMPACT, SELECTION_CLICK
    }

    public enum SystemUiMode {
        LEAN_BACK, IMMERSIVE, IMMERSIVE_STICKY, EDGE_TO_EDGE
    }

    public enum SystemUiOverlay {
        TOP_OVERLAYS, BOTTOM_OVERLAYS
    }

    public enum ClipboardContentFormat {
        PLAIN_TEXT
    }

    public static class AppSwitcherDescription {
        public final int color;
        public final String label;

        public AppSwitcherDescription(int color, String label) {
            this.color = color;
            this.label = label;
        }
    }

    public static class SystemChromeStyle {
    }

    public interface PlatformMessageHandler {
        void playSystemSound(SoundType soundType);

        void vibrateHapticFeedback(HapticFeedbackType feedbackType);

        void setPreferredOrientations(int androidOrientation);

        void setApplicationSwitcherDescription(AppSwitcherDescription description);

        void showSystemOverlays(List<SystemUiOverlay> overlays);

        void showSystemUiMode(SystemUiMode mode);

        void setSystemUiChangeListener();

        void restoreSystemUiOverlays();

        void setSystemUiOverlayStyle(SystemChromeStyle systemUiOverlayStyle);

        void setFrameworkHandlesBack(boolean frameworkHandlesBack);

        void popSystemNavigator();

        CharSequence getClipboardData(ClipboardContentFormat format);

        void setClipboardData(String text);

        boolean clipboardHasStrings();

        void share(String text);

        void updateSystemUiOverlays();
    }
}
