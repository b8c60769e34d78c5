/*
 * Renders a circular progress gauge onto a canvas, drawing in a fixed 337x234 design space that
 * fitRect maps into the caller's bounds according to the ScaleType. draw fills a frame oval, then
 * a pie wedge from the oval's centre shaded with a vertical gradient whose sweep depends on
 * progress, then a smaller core oval that hides the wedge's centre and leaves a ring. Paint,
 * paths, rectangles and the gradient come from static fields in ProgressCache that all calls share
 * and reset before use.
 */
package no.dravanor.loyaltyapp.components.rewards.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import no.dravanor.loyaltyapp.components.rewards.RewardColors;

/*
 * Draws the circular rewards progress indicator: an outer frame,
 * a gradient progress arc and an inner core, scaled from a 337x234 design.
 */
public class ProgressRenderer {


    public enum ScaleType {AspectFit, AspectFill, Stretch, Center}

    /*
     *
     * Statically cached drawing objects, allocated only once
     *
     */
    private static class ProgressCache{

        /**
         * One Paint for every layer; it is reset before each layer so no shader or colour carries
         * over.
         */
        private static Paint paint = new Paint();
        /* Gradient spec of the progress arc, created on the first draw */
        private static GradientSpec gradient = null;

        private static RectF bounds = new RectF(0,0,337F,234F);

        /*
         * Scratch objects, reset on each draw
         *
         */
        private static RectF scratchRect = new RectF();

        // Unused scratch objects
        static {
            new RectF();
            new Path();
            new RectF();
            new Path();
            new RectF();
            new Path();
            new RectF();
            new Path();
            new RectF();
            new Path();
            new RectF();
            new TextPaint();
            new RectF();
            new TextPaint();
            new RectF();
            new TextPaint();
            new RectF();
            new TextPaint();
            new RectF();
            new TextPaint();
        }

        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();
        private static RectF arcRect = new RectF();
        private static Path arcPath = new Path();
        private static GradientCache gradientCache = new GradientCache(); // Helps cache gradients when you draw progress arcs
        private static RectF innerRect = new RectF();
        private static Path innerPath = new Path();
    }

    public static void draw(Canvas canvas, Context context, RectF bounds, ProgressRenderer.ScaleType scaleType, float progress, int amtPoints) {

        // Middle gradient stop as a percentage: 93 becomes the stop position 0.93.
        final float G = 93;

        int frmBack = context.getResources().getColor(RewardColors.progress_frame);
        int gradbegin = Color.argb(0xff, 0x79, 0xd1, 0xd2);
        gradbegin=context.getResources().getColor(RewardColors.progress_gradient_start);
        int coreBack =context.getResources().getColor(RewardColors.progress_core);

        int gradEnd = context.getResources().getColor(RewardColors.progress_gradient_end);
        int gradMid = ColorBlend.blend(gradbegin,0.5f,gradEnd);
        // Built once from the colours read on the first call; later calls reuse it even if the
        // resource colours differ.
        if(ProgressCache.gradient==null){
             ProgressCache.gradient = new GradientSpec(new int[]{gradbegin, gradMid, gradEnd},  new float[]{0,G/100,1});
        }
        GradientSpec achMask = ProgressCache.gradient;


        canvas.save();

        // fitRect writes the target rectangle into scratchRect; translating to its corner and
        // scaling by its size over 337x234 lets all later coordinates stay in design units.
        // Example: a 674x468 target gives a scale of 2 on both axes.
        fitRect(scaleType, ProgressCache.bounds, bounds, ProgressCache.scratchRect);
        canvas.translate(ProgressCache.scratchRect.left, ProgressCache.scratchRect.top);
        canvas.scale(ProgressCache.scratchRect.width() / 337F, ProgressCache.scratchRect.height() / 234F);

         /*
         *
         *	Draw Outer Frame
         *
         *
         */

        ProgressCache.ovalRect.set(36F, 51F, 300F, 315F);

        ProgressCache.ovalPath.reset();
        ProgressCache.ovalPath.addOval(ProgressCache.ovalRect, Path.Direction.CW);
        ProgressCache.paint.reset();
        ProgressCache.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        ProgressCache.paint.setStyle(Paint.Style.FILL);
        // Fill Paint Color
        ProgressCache.paint.setColor(frmBack);
        canvas.drawPath(ProgressCache.ovalPath, ProgressCache.paint);


         /*
         *
         *	Draw Progress Arc
         *
         *
         */
       ProgressCache.arcRect.set(36F, 51F, 300F, 315F);

        ProgressCache.arcPath.reset();
        // Worked values of the sweep: progress 0 gives -90 + ceil(90/360)*360 = 270, progress 180
        // gives -270 + 360 = 90, progress 270 gives -360 + 360 = 0, so a larger progress draws a
        // shorter arc from the 90 degree start.
        float negativeProgress=-progress;
        // The arc starts at 90 degrees; the sweep is shifted by whole turns so it never goes negative

        ProgressCache.arcPath.addArc(ProgressCache.arcRect,90,negativeProgress-90+((negativeProgress<90)?
                (float)Math.ceil((90+progress)/360)*360:0));

        // Joining the arc's end to the centre and closing turns the arc into a filled pie wedge.
        ProgressCache.arcPath.lineTo(ProgressCache.arcRect.centerX(),
                ProgressCache.arcRect.centerY());
        ProgressCache.arcPath.close();
        ProgressCache.paint.reset();
        ProgressCache.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        ProgressCache.paint.setStyle(Paint.Style.FILL);
        // The gradient runs along a vertical line across the oval's full height, 51 to 315, so
        // colour depends on y rather than angle; GradientCache reuses the shader while spec and
        // coordinates stay the same.
        ProgressCache.paint.setShader(ProgressCache.gradientCache.getGradient(achMask,
                106.93F, 51F,
                106.93F, 315F));
        canvas.drawPath(ProgressCache.arcPath, ProgressCache.paint);

         /*
         *
         *	Draw Inner Core
         *
         *
         */

        ProgressCache.innerRect.set(53F, 68F, 283F, 298F);

        // The core is inset 17 units on each side of the 264-unit frame, leaving a 17-unit ring of
        // frame and wedge visible.
        ProgressCache.innerPath.reset();
        ProgressCache.innerPath.addOval(ProgressCache.innerRect, Path.Direction.CW);
        ProgressCache.paint.reset();
        ProgressCache.paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        ProgressCache.paint.setStyle(Paint.Style.FILL);
        // Fill Paint Color
        ProgressCache.paint.setColor(coreBack);
        canvas.drawPath(ProgressCache.innerPath, ProgressCache.paint);


        // Restores the matrix saved before translate and scale, so the caller's canvas comes back
        // unchanged.
        canvas.restore();
    }

    /**
     * Writes into acceptor the rectangle where sourceRect should be drawn inside destRect. Equal
     * rectangles or a null destRect give sourceRect itself and Stretch gives destRect; the others
     * centre a scaled copy on destRect.
     */
    public static void fitRect(ProgressRenderer.ScaleType scaleType, RectF sourceRect, RectF destRect, RectF acceptor) {
        if (sourceRect.equals(destRect) || destRect == null) {
            acceptor.set(sourceRect);
            return;
        }
        // Stretch:
        if (scaleType == ScaleType.Stretch) {
            acceptor.set(destRect);
            return;
        }
        // AspectFit, AspectFill, or Center
        // 1. Calculate an adjusted scale factor for each size of the source
        float scaleX = Math.abs(destRect.width() / sourceRect.width());
        // Example: source 337x234 into dest 674x234 gives scaleX 2 and scaleY 1.
        float scaleY = Math.abs(destRect.height() / sourceRect.height());
        // 2. Calculate a new size
        float scale = 0;
        // With the values above, AspectFit takes the smaller factor, 1, giving 337x234 centred;
        // AspectFill takes the larger, 2, giving 674x468 that spills 117 above and below; Center
        // keeps the source size.
        switch (scaleType) {
            case AspectFit:
                scale = Math.min(scaleX, scaleY);
                break;
            case AspectFill:
                scale = Math.max(scaleX, scaleY);
                break;
            case Center:
                scale = 1;
                break;
            default:
                break;
        }
        float scaledX = Math.abs(sourceRect.width() * scale);
        float scaledY = Math.abs(sourceRect.height() * scale);
        // 3. Simulate a "crop/center" by putting overflow at negative/positive coordinates
        acceptor.set(
                destRect.centerX() - (scaledX / 2),
                destRect.centerY() - (scaledY / 2),
                destRect.centerX() + (scaledX / 2),
                destRect.centerY() + (scaledY / 2)
        );
    }
}
