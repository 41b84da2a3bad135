/*
 * Draws a one- or two-character value as split-flap cards and animates the change from a previous
 * value to a new one. The caller sets style through setColor, setTypeface, setTextSize and
 * setAlpha, sets the previous value with setOldTime, and then calls setTextTime, which redraws and
 * starts the flip. Colour, typeface, text size and alpha are read only when bitmaps are painted,
 * so new values reach the characters on the next setTextTime. Each character uses four images from
 * the inflated layout: static top and bottom halves underneath, and two flip halves on top that
 * carry a card background. The top flip folds down first, then the bottom flip unfolds, and last
 * the bottom static half is redrawn with the new character.
 */
package com.pelteria.app.huge80sclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

public class FlipClock extends RelativeLayout {

    /**
     * Read by every bitmap painter when setTextTime runs; setColor alone does not repaint
     * anything.
     */
    private int color = Color.WHITE;
    /**
     * Kept here as well as applied to timeBackLayout; the painters turn it into a 0 to 255 paint
     * alpha, e.g. 0.5 gives 127.
     */
    private float alpha = 1;
    private Typeface typeface = Typeface.DEFAULT;
    /**
     * Paint text size in pixels; setTextSize also sizes flipClockView to 1.1 times this value.
     */
    private float textSize = 1;
    /**
     * Value being shown; exactly 2 characters gives two half-width cards, and any other non-empty
     * length shows only its first character at full width.
     */
    private String textTime = "  ";
    /**
     * Value shown before the flip; only setOldTime changes it, so the caller sets it before each
     * setTextTime. When textTime has two characters this needs at least two as well, since both
     * positions are read.
     */
    private String oldTime = "  ";



    /**
     * Root of the inflated flip_clock layout; its measured height and width set the size of every
     * painted bitmap.
     */
    private View flipClockView;
    /**
     * Static halves: the tops already hold the new character, and the bottoms keep the old one
     * until the bottom flip has finished.
     */
    private ImageView topLeftStaticImage;
    private ImageView bottomLeftStaticImage;
    private ImageView topRightStaticImage;
    private ImageView bottomRightStaticImage;
    /**
     * Flip halves carry the card background: the tops show the old character and fold away, the
     * bottoms show the new character and unfold.
     */
    private ImageView topLeftFlipImage;
    private ImageView bottomLeftFlipImage;
    private ImageView flipTopRightImage;
    private ImageView flipBottomRightImage;
    /**
     * Divider across the middle of the cards; setTextSize sets its height to shadowOffset.
     */
    private View lineView;
    /**
     * Pixel offset of the text shadow and height of lineView, set to the minScreen preference
     * divided by 120 (e.g. 1080 gives 9) and replaced by 5 in setTextSize when that gives 0.
     */
    private int shadowOffset;
    /**
     * Target of setAlpha, so alpha fades this layout rather than the whole FlipClock.
     */
    private RelativeLayout timeBackLayout;

    /**
     * Inflates and looks up all child views during construction, so every setter can use them
     * immediately.
     */
    public FlipClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context, attrs);
    }

    /**
     * Returns the stored value; the view's own alpha is not changed by setAlpha below.
     */
    @Override
    public float getAlpha() {
        return alpha;
    }

    public int getColor() {
        return color;
    }

    public String getOldTime() {
        return oldTime;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getTextTime() {
        return textTime;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public void setAlpha(float alpha) {
        // super.setAlpha is not called: only timeBackLayout and the next painted characters take
        // the new value.
        this.alpha=alpha;
        timeBackLayout.setAlpha(alpha);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setOldTime(String oldTime) {
        this.oldTime = oldTime;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // Makes the root a square 10% larger than the text, e.g. textSize 200 gives 220 by 220 px;
        // the painters take their sizes from this root once it is laid out.
        RelativeLayout.LayoutParams layouparams = new RelativeLayout.LayoutParams((int)((int)(textSize*1.1)), (int)((int)(textSize*1.1)));
        flipClockView.setLayoutParams(layouparams);

        // shadowOffset is 0 when minScreen is below 120, including the default of 100, so 5 px is
        // used for the shadow and the divider.
        if(shadowOffset==0) shadowOffset=5;
        // Divider is shadowOffset pixels tall and centred on the join between the top and bottom
        // halves.
        RelativeLayout.LayoutParams liniaLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, shadowOffset);
        liniaLayout.addRule(RelativeLayout.CENTER_IN_PARENT);

        liniaLayout.setMargins(0, 0, 0, 0);

        lineView.setLayoutParams(liniaLayout);

    }

    public void setTextTime(String textTime) {
        this.textTime = textTime;
        // Redraws every half from textTime and oldTime and starts the flip; oldTime is not updated
        // here.
        animateTimeChange();

    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }


    /**
     * Paints one character of a two-character value as a flip half, with card background and text.
     * The bitmap is half as wide as flipClockView and as tall as it, and the top half is cut out
     * for position 0 and the bottom half for any other position.
     */
    private Bitmap drawHalfDigitWithBackground(Character c, int position){

        TextPaint paint = new TextPaint();
        paint.setColor(color);
        paint.setTypeface(typeface);
        // Set after setColor, which also takes its alpha from the colour, so this line decides the
        // final text alpha.
        paint.setAlpha((int)(alpha*255));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);

        Rect bounds = new Rect();
        // The height of "8" centres every character vertically, so all characters share one
        // baseline.
        paint.getTextBounds("8", 0, 1, bounds);
        int size1 = flipClockView.getHeight();
        int size2 = flipClockView.getWidth()/2;
        // Before layout the view measures 0, so any side under 10 px falls back to a 50 by 50
        // bitmap instead of asking createBitmap for a zero size.
        if (size1 <10 || size2 <10)
        {
            size1 = 50;
            size2 = 50;
        }
        paint.setShadowLayer(2, shadowOffset, shadowOffset, getResources().getColor(R.color.blackWrite));
        Bitmap myBitmap = Bitmap.createBitmap(size2, size1, Bitmap.Config.ARGB_4444);

        Drawable flipBackGroundDrawable;
        if(position==0) {
            flipBackGroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.flip_back_single_top);
        }else {
            flipBackGroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.flip_back_single_bottom);
        }
        // The card background fills the full width but only the middle 80% of the height, e.g. for
        // a height of 220 it spans y 22 to 198.
        flipBackGroundDrawable.setBounds(0, (int) (size1 * 0.1), size2, (int) (size1 * 0.9));
        Canvas myCanvas = new Canvas(myBitmap);
        flipBackGroundDrawable.draw(myCanvas);
        // The text is centred at half width, and its baseline sits half an "8" below the middle.
        // E.g. a height of 220 and an "8" 100 px tall give a baseline at y 160, so the glyph spans
        // about 60 to 160.
        myCanvas.drawText(c.toString(), (float)(size2)/2.f, size1 / 2 + bounds.height()/2, paint);

        // Cropping at size1 / 2 splits the card through its centre; an odd height such as 221
        // gives two 110 px halves and drops the last row.
        if(position==0) {
            return Bitmap.createBitmap(myBitmap, 0, 0, size2, size1 / 2);
        }else{
            return Bitmap.createBitmap(myBitmap, 0, size1 / 2, size2, size1 / 2);
        }

    }

    /**
     * Same steps as drawHalfDigitWithBackground but over the full width of flipClockView, for
     * values that are not two characters long.
     */
    private Bitmap drawFullDigitWithBackground(Character c, int position){

        TextPaint paint = new TextPaint();
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setAlpha((int)(alpha*255));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);

        Rect bounds = new Rect();
        paint.getTextBounds("8", 0, 1, bounds);
        int size1 = flipClockView.getHeight();
        int size2 = flipClockView.getWidth();
        if (size1 <10 || size2 <10)
        {
            size1 = 50;
            size2 = 50;
        }
        paint.setShadowLayer(2, shadowOffset, shadowOffset, getResources().getColor(R.color.blackWrite));
        Bitmap myBitmap = Bitmap.createBitmap(size2, size1, Bitmap.Config.ARGB_4444);

        Drawable flipBackGroundDrawable;
        if(position==0) {
            flipBackGroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.flip_back_single_top);
        }else {
            flipBackGroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.flip_back_single_bottom);
        }
        flipBackGroundDrawable.setBounds(0, (int) (size1 * 0.1), size2, (int) (size1 * 0.9));
        Canvas myCanvas = new Canvas(myBitmap);
        flipBackGroundDrawable.draw(myCanvas);
        myCanvas.drawText(c.toString(), (float)(size2)/2.f, size1 / 2 + bounds.height()/2, paint);

        if(position==0) {
            return Bitmap.createBitmap(myBitmap, 0, 0, size2, size1 / 2);
        }else{
            return Bitmap.createBitmap(myBitmap, 0, size1 / 2, size2, size1 / 2);
        }

    }

    /**
     * Paints a static half: text only, with no card background, at half the width of
     * flipClockView, for two-character values.
     */
    private Bitmap drawHalfDigitBitmap(Character c, int position){

        TextPaint paint = new TextPaint();
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setAlpha((int)(alpha*255));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize((int)textSize);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);

        Rect bounds = new Rect();
        paint.getTextBounds("8", 0, 1, bounds);
        int size1 = flipClockView.getHeight();
        int size2 = flipClockView.getWidth()/2;

        if (size1 <10 || size2 <10)
        {
            size1 = 50;
            size2 = 50;
        }
        paint.setShadowLayer(2, shadowOffset, shadowOffset, getResources().getColor(R.color.blackWrite));

        Bitmap myBitmap = Bitmap.createBitmap(size2, size1, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(myBitmap);

        myCanvas.drawText(c.toString(), size2 / 2, size1 / 2 + bounds.height()/2, paint);
        if(position==0) {
            return Bitmap.createBitmap(myBitmap, 0, 0, size2, size1/2);
        }else{
            return Bitmap.createBitmap(myBitmap, 0, size1/2, size2, size1/2);
        }

    }

    /**
     * Static half, text only, over the full width of flipClockView, for values that are not two
     * characters long.
     */
    private Bitmap drawFullDigitBitmap(Character c, int position){

        TextPaint paint = new TextPaint();
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setAlpha((int)(alpha*255));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize((int)(textSize*1));
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);

        Rect bounds = new Rect();
        paint.getTextBounds("8", 0, 1, bounds);
        int size1 = flipClockView.getHeight();
        int size2 = flipClockView.getWidth();

        if (size1 <10 || size2 <10)
        {
            size1 = 50;
            size2 = 50;
        }
        paint.setShadowLayer(2, shadowOffset , shadowOffset , getResources().getColor(R.color.blackWrite));

        Bitmap myBitmap = Bitmap.createBitmap(size2, size1, Bitmap.Config.ARGB_4444);
        Canvas myCanvas = new Canvas(myBitmap);

        myCanvas.drawText(c.toString(), (float)(size2)/2.f, size1 / 2 + bounds.height()/2,paint);
        if(position==0) {
            return Bitmap.createBitmap(myBitmap, 0, 0, size2, size1/2);
        }else{
            return Bitmap.createBitmap(myBitmap, 0, size1/2, size2, size1/2);
        }

    }

    /**
     * Builds the child tree once: inflates flip_clock, reads the shadow offset, and looks up the
     * eight halves, the divider and the back layout before adding the root to this layout.
     */
    private void inflateViews(Context context, AttributeSet attrs) {
        flipClockView = inflate(context, R.layout.flip_clock, null);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Integer division rounds down, so a stored 239 gives 1, and with no stored value 100 /
        // 120 gives 0.
        shadowOffset = sharedPreferences.getInt("minScreen", 100)/120;

        topLeftStaticImage = flipClockView.findViewById(R.id.TimeHalfTopLeftStaticImage);
        bottomLeftStaticImage = flipClockView.findViewById(R.id.TimeHalfBottomLeftStaticImage);
        topRightStaticImage = flipClockView.findViewById(R.id.TimeHalfTopRightStaticImage);
        bottomRightStaticImage = flipClockView.findViewById(R.id.TimeHalfBottomRightStaticImage);

        topLeftFlipImage = flipClockView.findViewById(R.id.TimeHalfTopLeftImage);
        bottomLeftFlipImage = flipClockView.findViewById(R.id.TimeHalfBottomLeftImage);
        flipTopRightImage = flipClockView.findViewById(R.id.TimeHalfTopRightImage);
        flipBottomRightImage = flipClockView.findViewById(R.id.TimeHalfBottomRightImage);
        lineView = flipClockView.findViewById(R.id.lineImage);
        timeBackLayout = flipClockView.findViewById(R.id.TimeBack);

        addView(flipClockView);
    }

    /**
     * Runs the flip in three stages. All bitmaps are set at once, then the top flip halves shrink
     * to nothing toward their bottom edge, and when that ends the bottom flip halves grow down
     * from their top edge before the bottom static halves take the new character.
     */
    private void  animateTimeChange() {

        // Until layout gives the images at least 10 px, every half and the divider are hidden, so
        // the 50 px fallback bitmaps never show.
        if(topLeftStaticImage.getHeight()<10 || topLeftStaticImage.getWidth()<10)
        {
            lineView.setVisibility(View.INVISIBLE);
            topLeftStaticImage.setVisibility(View.INVISIBLE);
            bottomLeftStaticImage.setVisibility(View.INVISIBLE);
            topRightStaticImage.setVisibility(View.INVISIBLE);
            bottomRightStaticImage.setVisibility(View.INVISIBLE);
            topLeftFlipImage.setVisibility(View.INVISIBLE);
            bottomLeftFlipImage.setVisibility(View.INVISIBLE);
            flipTopRightImage.setVisibility(View.INVISIBLE);
            flipBottomRightImage.setVisibility(View.INVISIBLE);
        }else{
            lineView.setVisibility(View.VISIBLE);
            topLeftStaticImage.setVisibility(View.VISIBLE);
            bottomLeftStaticImage.setVisibility(View.VISIBLE);
            topRightStaticImage.setVisibility(View.VISIBLE);
            bottomRightStaticImage.setVisibility(View.VISIBLE);
            topLeftFlipImage.setVisibility(View.VISIBLE);
            bottomLeftFlipImage.setVisibility(View.VISIBLE);
            flipTopRightImage.setVisibility(View.VISIBLE);
            flipBottomRightImage.setVisibility(View.VISIBLE);
        }

        // Two-character mode: the static tops show the new characters and the static bottoms the
        // old ones, while the flips hold the old top and the new bottom ready to animate.
        if(textTime.length()==2) {
            topLeftStaticImage.setImageBitmap(drawHalfDigitBitmap(textTime.charAt(0), 0));
            bottomLeftStaticImage.setImageBitmap(drawHalfDigitBitmap(oldTime.charAt(0), 1));
            topRightStaticImage.setImageBitmap(drawHalfDigitBitmap(textTime.charAt(1), 0));
            bottomRightStaticImage.setImageBitmap(drawHalfDigitBitmap(oldTime.charAt(1), 1));

            topLeftFlipImage.setImageBitmap(drawHalfDigitWithBackground(oldTime.charAt(0),0));
            bottomLeftFlipImage.setImageBitmap(drawHalfDigitWithBackground(textTime.charAt(0),1));
            flipTopRightImage.setImageBitmap(drawHalfDigitWithBackground(oldTime.charAt(1), 0));
            flipBottomRightImage.setImageBitmap(drawHalfDigitWithBackground(textTime.charAt(1), 1));

            // The right flip halves wait hidden for their animation; the right static halves are
            // shown only once the view is laid out.
            flipTopRightImage.setVisibility(View.INVISIBLE);
            flipBottomRightImage.setVisibility(View.INVISIBLE);

            if (topLeftStaticImage.getHeight() > 10 && topLeftStaticImage.getWidth() > 10) {
                bottomRightStaticImage.setVisibility(View.VISIBLE);
                topRightStaticImage.setVisibility(View.VISIBLE);
            }
        }else{
            // Any other length: only the first character is drawn at full width, and the
            // right-hand halves are GONE so they take no space.
            topLeftStaticImage.setImageBitmap(drawFullDigitBitmap(textTime.charAt(0), 0));
            bottomLeftStaticImage.setImageBitmap(drawFullDigitBitmap(oldTime.charAt(0), 1));
            topRightStaticImage.setVisibility(View.GONE);
            bottomRightStaticImage.setVisibility(View.GONE);

            topLeftFlipImage.setImageBitmap(drawFullDigitWithBackground(oldTime.charAt(0), 0));
            bottomLeftFlipImage.setImageBitmap(drawFullDigitWithBackground(textTime.charAt(0), 1));
            flipTopRightImage.setVisibility(View.GONE);
            flipBottomRightImage.setVisibility(View.GONE);
        }
        // The left flip halves start hidden; the animations below make them appear only for a
        // character that changed.
        topLeftFlipImage.setVisibility(View.INVISIBLE);
        bottomLeftFlipImage.setVisibility(View.INVISIBLE);


        // Scales the height from 1 to 0 around the bottom edge over 150 ms, folding the top half
        // down; fillAfter keeps it collapsed so the old top does not show again.
        final Animation halfHideAnim = new ScaleAnimation(1f,1f,1f,0f, Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF, 1.0f);
        halfHideAnim.setFillAfter(true);
        halfHideAnim.setDuration(150);

        // Grows the height from 0 to 1 from the top edge over 80 ms; without fillAfter the view
        // snaps back to full size, after which its end handler hides it.
        final Animation halfShowAnim = new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF, 0f);
        halfShowAnim.setFillAfter(false);
        halfShowAnim.setDuration(80);

        // A flip starts only after layout and only for a position whose character differs, so an
        // unchanged character keeps its static halves still.
        if (topLeftStaticImage.getHeight() > 10 && topLeftStaticImage.getWidth() > 10)
        {
            if(textTime.charAt(0)!=oldTime.charAt(0)) topLeftFlipImage.startAnimation(halfHideAnim);
            if(textTime.length()==2) if(textTime.charAt(1)!=oldTime.charAt(1)) flipTopRightImage.startAnimation(halfHideAnim);
        }

        // When the fold ends, each changed position starts its bottom unfold, and the bottom
        // static halves are shown; they still hold the old bottoms until halfShowAnim ends.
        halfHideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                topLeftFlipImage.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {


                if(textTime.charAt(0)!=oldTime.charAt(0)) {
                    bottomLeftFlipImage.startAnimation(halfShowAnim);
                    bottomLeftFlipImage.setVisibility(View.VISIBLE);
                }
                if(textTime.length()==2) {
                    if (textTime.charAt(1) != oldTime.charAt(1)) {
                        flipBottomRightImage.startAnimation(halfShowAnim);
                        flipBottomRightImage.setVisibility(View.VISIBLE);
                    }
                }
                bottomLeftStaticImage.setVisibility(View.VISIBLE);
                if(textTime.length()==2) bottomRightStaticImage.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        halfShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the unfold, the bottom static half is redrawn with the new character in
                // the same width mode and the flip half is hidden, so only static halves show the
                // new value.
                if(textTime.charAt(0)!=oldTime.charAt(0)) {
                    bottomLeftStaticImage.setVisibility(View.VISIBLE);
                    bottomLeftStaticImage.setImageBitmap(textTime.length()==2 ? drawHalfDigitBitmap(textTime.charAt(0),1) : drawFullDigitBitmap(textTime.charAt(0),1));
                    bottomLeftFlipImage.setVisibility(View.INVISIBLE);
                }
                if(textTime.length()==2) {
                    if (textTime.charAt(1) != oldTime.charAt(1)) {
                        bottomRightStaticImage.setVisibility(View.VISIBLE);
                        bottomRightStaticImage.setImageBitmap(drawHalfDigitBitmap(textTime.charAt(1),1));
                        flipBottomRightImage.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

}
