package no.dravanor.loyaltyapp.components.rewards.graphics;

import android.graphics.Color;

/*
* Helper method for blending two colors according to "fraction"
* (0.0 gives the first color, 1.0 gives the second)
*/
class ColorBlend extends Color {

    /**
     * fraction is not clamped; keep it within 0 to 1. Channels are truncated, e.g. red 0 and 255
     * at 0.5 gives 127.
     */
    public static int blend(int c1, float fraction, int c2){
        int a1 = Color.alpha(c1);
        int a2 = Color.alpha(c2);
        int a = (int)((1.0f - fraction) * a1 + fraction * a2);

        int r = (int)(Color.red( c1) * (1.0f-fraction) + Color.red( c2) * fraction);
        int g = (int)(Color.green(c1) * (1.0f-fraction) + Color.green(c2) * fraction);
        int b = (int)(Color.blue( c1) * (1.0f-fraction) + Color.blue( c2) * fraction);
        return Color.argb(a, r, g, b);
    }
}
