package no.dravanor.loyaltyapp.components.rewards.graphics;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.Arrays;

/*
* A wrapper class for creating a LinearGradient shader with the possibility
* of comparing it to other gradient specs,
* So that the LinearGradient can be cached (by GradientCache)
*/
class GradientSpec{

    private int[] colors;
    private float[] positions;

    public GradientSpec(int[] colors, float[] positions){

        // Without positions, the stops are spaced evenly: 3 colors give 0, 0.5 and 1.
        if(positions==null){
            // If there were no "positions" passed in...
            // We make up our own and space stops equidistant
            positions = new float[colors.length];
            for (int i = 0; i < positions.length; i++) {
                positions[i] = (float)i/(float)(positions.length-1);
            }
        }
        // The arrays are stored as given. LinearGradient needs positions to be the same length as
        // colors.
        this.colors=colors;
        this.positions=positions;
    }

    public LinearGradient createGradient(float x1, float y1, float x2, float y2) {
        return new LinearGradient(x1, y1, x2, y2, colors, positions, Shader.TileMode.CLAMP);
    }

    /**
     * Two specs are equal when colors and positions match element by element, which lets
     * GradientCache reuse a gradient for a new but identical spec.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof GradientSpec)){
            return false;
        }
        GradientSpec other = (GradientSpec)obj;
        return (
                Arrays.equals(this.colors, other.colors)
                && Arrays.equals(this.positions, other.positions)
        );
    }
}
