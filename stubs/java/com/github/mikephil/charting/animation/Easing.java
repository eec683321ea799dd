// Stand-in for MPAndroidChart's Easing (not served by any registry): only the option the project
// passes to LineChart.animateX/animateY. The stand-in chart animates linearly.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear
    }
}
