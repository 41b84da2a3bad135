/*
 * Draws one or two characters as a split-flap card with an animated flip. init inflates the layout
 * and reads the "minScreen" preference into min, which sets the shadow offset and the divider
 * height. Each setTextTime stores the new text and calls updateTime, which renders top and bottom
 * half bitmaps for the new text and for oldTime. It then folds the old top half down and unfolds
 * the new bottom half. Color, typeface, alpha and size are read only when bitmaps are built, so
 * set them before setTextTime; oldTime changes only through setOldTime.
 */
package com.pelteria.app.huge80sclock.utility;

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

import com.pelteria.app.huge80sclock.R;

public class FlipClock extends RelativeLayout {

    private View view;
    private RelativeLayout TimeBackImage;
    /**
     * The static images hold each card's resting halves, and the non-static images below are the
     * flaps drawn over them during a flip.
     */
    private ImageView TimeHalfTopLeftStaticImage;
    private ImageView TimeHalfBottomLeftStaticImage;
    private ImageView TimeHalfTopRightStaticImage;
    private ImageView TimeHalfBottomRightStaticImage;
    private ImageView TimeHalfTopLeftImage;
    private ImageView TimeHalfBottomLeftImage;
    private ImageView TimeHalfTopRightImage;
    private ImageView TimeHalfBottomRightImage;
    private View lineImage;
    /**
     * Integer divisor result used as the shadow's x and y offset in pixels and as the divider
     * line's height.
     */
    private int min;

    /**
     * Its own alpha byte is discarded, because every builder calls setAlpha after setColor.
     */
    private int color = Color.WHITE;
    private float alpha = 1.0f;
    private Typeface myTypeface = Typeface.DEFAULT;
    private float textSize = 1f;
    /**
     * Two spaces keep both strings at length 2, so updateTime can read index 1 before any time is
     * set.
     */
    private String textTime = "  ";
    private String oldTime = "  ";


    /**
     * Two-argument constructor of the kind used when the view is inflated from XML; init must run
     * here because every setter relies on the views it finds.
     */
    public FlipClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Builds one half of a two-character card, at half the view's width, with the card background,
     * for the flap images.
     */
    private Bitmap BuildHalfTime(Character txttime, int seq) {
        TextPaint paint = new TextPaint();
        paint.setColor(color);
        paint.setTypeface(myTypeface);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        Rect boundsc = new Rect();
        // The bounds of "8" give a digit height used to centre the glyph vertically on the fold
        // line, whichever character is drawn.
        paint.getTextBounds("8", 0, 1, boundsc);
        int height = view.getHeight() - 0;
        int width = view.getWidth() / 2;
        // Before layout the view measures 0, so a 50x50 bitmap is used instead, because
        // createBitmap throws on a zero size.
        if (height < 10 || width < 10) {
            height = 50;
            width = 50;
        }
        // Shadow with blur radius 2, offset min pixels right and down.
        paint.setShadowLayer(2, min, min, getResources().getColor(R.color.blackWrite));
        Bitmap bufferedImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Drawable drawable;
        if (seq == 0) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.flip_back_single_top);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.flip_back_single_bottom);
        }
        // The card background covers the middle 80% of the height, e.g. rows 20 to 180 for a
        // height of 200.
        drawable.setBounds(0, (int) ((double) height * 0.1), width, (int) ((double) height * 0.9));
        Canvas canvas = new Canvas(bufferedImage);
        drawable.draw(canvas);

        // The baseline sits half a digit below the centre: with height 200 and a digit 120 tall, y
        // = 100 + 60 = 160, so the glyph spans 40..160 around the cut at 100.
        canvas.drawText(txttime.toString(), ((float) width) / 2, (height / 2) + (boundsc.height() / 2), paint);
        // seq 0 keeps the top half and any other value keeps the bottom; with an odd height such
        // as 201 both crops take 100 rows and the last row is dropped.
        if (seq == 0) {
            return Bitmap.createBitmap(bufferedImage, 0, 0, width, height / 2);
        } else {
            return Bitmap.createBitmap(bufferedImage, 0, height / 2, width, height / 2);
        }
    }

    /**
     * Same as BuildHalfTime but uses the full view width, for a single-character card.
     */
    private Bitmap BuildHalfTimeSingle(Character txttime, int seq) {
        TextPaint paint = new TextPaint();
        paint.setColor(color);
        paint.setTypeface(myTypeface);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        Rect boundsc = new Rect();
        paint.getTextBounds("8", 0, 1, boundsc);
        int height = view.getHeight() - 0;
        int width = view.getWidth();
        if (height < 10 || width < 10) {
            height = 50;
            width = 50;
        }
        paint.setShadowLayer(2, min, min, getResources().getColor(R.color.blackWrite));
        Bitmap bufferedImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Drawable drawable;
        if (seq == 0) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.flip_back_single_top);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.flip_back_single_bottom);
        }
        drawable.setBounds(0, (int) ((double) height * 0.1), width, (int) ((double) height * 0.9));
        Canvas canvas = new Canvas(bufferedImage);
        drawable.draw(canvas);

        canvas.drawText(txttime.toString(), ((float) width) / 2, (height / 2) + (boundsc.height() / 2), paint);
        if (seq == 0) {
            return Bitmap.createBitmap(bufferedImage, 0, 0, width, height / 2);
        } else {
            return Bitmap.createBitmap(bufferedImage, 0, height / 2, width, height / 2);
        }
    }

    /**
     * Renders text only, with no card background, at half width, for the static images of a
     * two-character card.
     */
    private Bitmap BuildStaticTime(Character txttime, int seq) {
        TextPaint paint = new TextPaint();
        paint.setColor(color);
        paint.setTypeface(myTypeface);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is cast to int, so 90.7 renders at 90 here but at 90.7 in the flap builders.
        paint.setTextSize((int) textSize);
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        Rect boundsc = new Rect();
        paint.getTextBounds("8", 0, 1, boundsc);
        int height = view.getHeight() - 0;
        int width = view.getWidth() / 2;
        if (height < 10 || width < 10) {
            height = 50;
            width = 50;
        }
        paint.setShadowLayer(2, min, min, getResources().getColor(R.color.blackWrite));
        Bitmap bufferedImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bufferedImage);
        canvas.drawText(txttime.toString(), width / 2, (height / 2) + (boundsc.height() / 2), paint);
        if (seq == 0) {
            return Bitmap.createBitmap(bufferedImage, 0, 0, width, height / 2);
        } else {
            return Bitmap.createBitmap(bufferedImage, 0, height / 2, width, height / 2);
        }
    }

    /**
     * Full-width, text-only version used when textTime is not two characters long.
     */
    private Bitmap BuildStaticTimeSingle(Character txttime, int seq) {
        TextPaint paint = new TextPaint();
        paint.setColor(color);
        paint.setTypeface(myTypeface);
        paint.setAlpha((int) (alpha * 255));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize((int) (1f * textSize));
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        Rect boundsc = new Rect();
        paint.getTextBounds("8", 0, 1, boundsc);
        int height = view.getHeight() - 0;
        int width = view.getWidth();
        if (height < 10 || width < 10) {
            height = 50;
            width = 50;
        }
        paint.setShadowLayer(2, min, min, getResources().getColor(R.color.blackWrite));
        Bitmap bufferedImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bufferedImage);
        canvas.drawText(txttime.toString(), ((float) width) / 2, (height / 2) + (boundsc.height() / 2), paint);
        if (seq == 0) {
            return Bitmap.createBitmap(bufferedImage, 0, 0, width, height / 2);
        } else {
            return Bitmap.createBitmap(bufferedImage, 0, height / 2, width, height / 2);
        }
    }

    /**
     * Inflates the card layout, reads the preference that sets min, and caches every image view
     * that updateTime and the listeners change.
     */
    private void init(Context context, AttributeSet attrs) {
        // Inflated with no parent, so the layout's root params are not applied; setTextSize sets
        // them later.
        view = inflate(context, R.layout.flip_clock, null);
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Integer division: a stored 1080 gives 9, and the default 100 gives 0 until setTextSize
        // raises it to 5.
        min = defaultPrefs.getInt("minScreen", 100) / 120;
        TimeBackImage = view.findViewById(R.id.TimeBack);
        TimeHalfTopLeftStaticImage = view.findViewById(R.id.TimeHalfTopLeftStaticImage);
        TimeHalfBottomLeftStaticImage = view.findViewById(R.id.TimeHalfBottomLeftStaticImage);
        TimeHalfTopRightStaticImage = view.findViewById(R.id.TimeHalfTopRightStaticImage);
        TimeHalfBottomRightStaticImage = view.findViewById(R.id.TimeHalfBottomRightStaticImage);
        TimeHalfTopLeftImage = view.findViewById(R.id.TimeHalfTopLeftImage);
        TimeHalfBottomLeftImage = view.findViewById(R.id.TimeHalfBottomLeftImage);
        TimeHalfTopRightImage = view.findViewById(R.id.TimeHalfTopRightImage);
        TimeHalfBottomRightImage = view.findViewById(R.id.TimeHalfBottomRightImage);
        lineImage = view.findViewById(R.id.lineImage);
        addView(view);
    }

    /**
     * Stages the bitmaps so that, at rest, the static top shows the new text and the static bottom
     * shows the old text. The flap top holds the old top and the flap bottom holds the new bottom,
     * ready to fold over the statics.
     */
    private void updateTime() {

        // Under 10 pixels the layout has not settled yet, so every half and the divider is hidden
        // rather than showing the 50x50 fallback bitmaps.
        if (TimeHalfTopLeftStaticImage.getHeight() < 10 || TimeHalfTopLeftStaticImage.getWidth() < 10) {
            lineImage.setVisibility(View.INVISIBLE);
            TimeHalfTopLeftStaticImage.setVisibility(View.INVISIBLE);
            TimeHalfBottomLeftStaticImage.setVisibility(View.INVISIBLE);
            TimeHalfTopRightStaticImage.setVisibility(View.INVISIBLE);
            TimeHalfBottomRightStaticImage.setVisibility(View.INVISIBLE);
            TimeHalfTopLeftImage.setVisibility(View.INVISIBLE);
            TimeHalfBottomLeftImage.setVisibility(View.INVISIBLE);
            TimeHalfTopRightImage.setVisibility(View.INVISIBLE);
            TimeHalfBottomRightImage.setVisibility(View.INVISIBLE);
        } else {
            lineImage.setVisibility(View.VISIBLE);
            TimeHalfTopLeftStaticImage.setVisibility(View.VISIBLE);
            TimeHalfBottomLeftStaticImage.setVisibility(View.VISIBLE);
            TimeHalfTopRightStaticImage.setVisibility(View.VISIBLE);
            TimeHalfBottomRightStaticImage.setVisibility(View.VISIBLE);
            TimeHalfTopLeftImage.setVisibility(View.VISIBLE);
            TimeHalfBottomLeftImage.setVisibility(View.VISIBLE);
            TimeHalfTopRightImage.setVisibility(View.VISIBLE);
            TimeHalfBottomRightImage.setVisibility(View.VISIBLE);
        }
        // Two characters are split into a left and a right card; any other length uses only index
        // 0 at full width, and an empty textTime or a shorter oldTime throws on charAt.
        if (textTime.length() == 2) {
            TimeHalfTopLeftStaticImage.setImageBitmap(BuildStaticTime(textTime.charAt(0), 0));
            TimeHalfBottomLeftStaticImage.setImageBitmap(BuildStaticTime(oldTime.charAt(0), 1));
            TimeHalfTopRightStaticImage.setImageBitmap(BuildStaticTime(textTime.charAt(1), 0));
            TimeHalfBottomRightStaticImage.setImageBitmap(BuildStaticTime(oldTime.charAt(1), 1));
            TimeHalfTopLeftImage.setImageBitmap(BuildHalfTime(oldTime.charAt(0), 0));
            TimeHalfBottomLeftImage.setImageBitmap(BuildHalfTime(textTime.charAt(0), 1));
            TimeHalfTopRightImage.setImageBitmap(BuildHalfTime(oldTime.charAt(1), 0));
            TimeHalfBottomRightImage.setImageBitmap(BuildHalfTime(textTime.charAt(1), 1));
            // The right flaps start hidden, and the static right halves are shown again only once
            // the view is past the size check.
            TimeHalfTopRightImage.setVisibility(View.INVISIBLE);
            TimeHalfBottomRightImage.setVisibility(View.INVISIBLE);
            if (TimeHalfTopLeftStaticImage.getHeight() > 10 && TimeHalfTopLeftStaticImage.getWidth() > 10) {
                TimeHalfBottomRightStaticImage.setVisibility(View.VISIBLE);
                TimeHalfTopRightStaticImage.setVisibility(View.VISIBLE);
            }
        } else {
            TimeHalfTopLeftStaticImage.setImageBitmap(BuildStaticTimeSingle(textTime.charAt(0), 0));
            TimeHalfBottomLeftStaticImage.setImageBitmap(BuildStaticTimeSingle(oldTime.charAt(0), 1));
            // GONE rather than INVISIBLE, so the unused right halves take no space in the
            // single-card layout.
            TimeHalfTopRightStaticImage.setVisibility(View.GONE);
            TimeHalfBottomRightStaticImage.setVisibility(View.GONE);
            TimeHalfTopLeftImage.setImageBitmap(BuildHalfTimeSingle(oldTime.charAt(0), 0));
            TimeHalfBottomLeftImage.setImageBitmap(BuildHalfTimeSingle(textTime.charAt(0), 1));
            TimeHalfTopRightImage.setVisibility(View.GONE);
            TimeHalfBottomRightImage.setVisibility(View.GONE);
        }
        // Both left flaps start hidden and are shown by the animation listeners only for
        // characters that change.
        TimeHalfTopLeftImage.setVisibility(View.INVISIBLE);
        TimeHalfBottomLeftImage.setVisibility(View.INVISIBLE);

        // Scales height from 1 to 0 about the view's own bottom edge, so the top flap folds down
        // onto the fold line in 150 ms; fillAfter keeps it collapsed afterwards.
        Animation animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setFillAfter(true);
        animation.setDuration(150);


        // Scales height from 0 to 1 about the view's own top edge, so the bottom flap unfolds
        // downward from the fold line in 80 ms.
        final Animation animBottom = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animBottom.setFillAfter(false);
        animBottom.setDuration(80);


        // At exactly 10 pixels the halves are shown but nothing animates, because this check uses
        // <= while the visibility check uses <.
        if (!(TimeHalfTopLeftStaticImage.getHeight() <= 10 || TimeHalfTopLeftStaticImage.getWidth() <= 10)) {
            if (textTime.charAt(0) != oldTime.charAt(0)) {
                TimeHalfTopLeftImage.startAnimation(animation);
            }
            if (textTime.length() == 2 && textTime.charAt(1) != oldTime.charAt(1)) {
                TimeHalfTopRightImage.startAnimation(animation);
            }
        }
        // startAnimation only schedules the animation for a later frame, so listeners attached
        // after it still receive start and end.
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                TimeHalfTopLeftImage.setVisibility(View.INVISIBLE);
            }


            @Override
            public void onAnimationEnd(Animation animation) {
                // The fields are read when the callback runs, so a setTextTime during a flip makes
                // these checks use the newer text.
                if (textTime.charAt(0) != oldTime.charAt(0)) {
                    TimeHalfBottomLeftImage.startAnimation(animBottom);
                    TimeHalfBottomLeftImage.setVisibility(View.VISIBLE);
                }
                if (textTime.length() == 2 && textTime.charAt(1) != oldTime.charAt(1)) {
                    TimeHalfBottomRightImage.startAnimation(animBottom);
                    TimeHalfBottomRightImage.setVisibility(View.VISIBLE);
                }
                // The old bottom is shown again under the unfolding flap so the card keeps a lower
                // half while the flap grows.
                TimeHalfBottomLeftStaticImage.setVisibility(View.VISIBLE);
                if (textTime.length() == 2) {
                    TimeHalfBottomRightStaticImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animBottom.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the flip ends, the static bottom is redrawn with the new character and the
                // flap is hidden, so the card rests fully on the static images.
                if (textTime.charAt(0) != oldTime.charAt(0)) {
                    TimeHalfBottomLeftStaticImage.setVisibility(View.VISIBLE);
                    TimeHalfBottomLeftStaticImage.setImageBitmap(textTime.length() == 2 ? BuildStaticTime(textTime.charAt(0), 1) : BuildStaticTimeSingle(textTime.charAt(0), 1));
                    TimeHalfBottomLeftImage.setVisibility(View.INVISIBLE);
                }
                if (textTime.length() == 2 && textTime.charAt(1) != oldTime.charAt(1)) {
                    TimeHalfBottomRightStaticImage.setVisibility(View.VISIBLE);
                    TimeHalfBottomRightStaticImage.setImageBitmap(BuildStaticTime(textTime.charAt(1), 1));
                    TimeHalfBottomRightImage.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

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
        return myTypeface;
    }

    @Override
    public void setAlpha(float alpha) {
        // Does not call super, so only TimeBackImage fades here; the digits take the new alpha at
        // the next render.
        this.alpha = alpha;
        TimeBackImage.setAlpha(alpha);
    }

    public void setColor(int color) {
        // Takes effect only at the next setTextTime, since bitmaps are rendered there.
        this.color = color;
    }

    /**
     * The flip runs from this value to the next text, so it should hold the characters currently
     * shown before setTextTime is called.
     */
    public void setOldTime(String oldTime) {
        this.oldTime = oldTime;
    }

    public void setTextSize(float textSize) {
        // Makes the card square at 1.1 times the text size, e.g. 200 gives a 220x220 view.
        this.textSize = textSize;
        int timeTitleWidth = (int) (textSize * 1.1);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) timeTitleWidth, (int) timeTitleWidth);
        view.setLayoutParams(params);
        // Raises a zero min to 5 so the divider has a height; the shadow offset then also becomes
        // 5 in later renders.
        if (min == 0) min = 5;
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, min);
        lineParams.addRule(CENTER_IN_PARENT, TRUE);
        lineParams.setMargins(0, 0, 0, 0);
        lineImage.setLayoutParams(lineParams);
    }

    public void setTextTime(String textTime) {
        // Each call rebuilds all the half bitmaps and starts a flip for every character that
        // differs from oldTime.
        this.textTime = textTime;
        updateTime();
    }

    public void setTypeface(Typeface myTypeface) {
        // Used only at the next render, like color and size.
        this.myTypeface = myTypeface;
    }
}
