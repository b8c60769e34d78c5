package no.dravanor.loyaltyapp.components.rewards.graphics;

import android.graphics.LinearGradient;

/**
 * Keeps one gradient and rebuilds it only when something changes. On the first call the null
 * gradient ends the check early, so the null spec is never compared. Specs compare by content, so
 * an equal new spec reuses the gradient.
 */
class GradientCache {

    private LinearGradient gradient;
    private float x1,y1,x2,y2;
    private GradientSpec spec;
    /**
     * Returns the cached linear gradient, recreating it only when the spec or coordinates change.
     */
    LinearGradient getGradient(GradientSpec _spec, float _x1, float _y1, float _x2, float _y2){
        // Created a new gradient only if need it...
        /* New gradient if gradient never created, or
            x1/y1/x2/y2 changed different from before, or
            GradientSpec (colors/positions)
            changed from before
        */
       if(
               this.gradient==null
                        || this.x1!=_x1
                        || this.y1!=_y1
                        || this.x2!=_x2
                        || this.y2!=_y2
                        || !this.spec.equals(_spec)
       ){
           // New gradient required:
           this.x1=_x1;
           this.y1=_y1;
           this.x2=_x2;
           this.y2=_y2;
           this.spec=_spec;
           this.gradient=spec.createGradient(_x1, _y1, _x2, _y2);
       }
       // Return the cached gradient
        return this.gradient;
    };
}
