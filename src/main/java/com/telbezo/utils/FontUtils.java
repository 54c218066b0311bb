/*
 * Walks a view tree and swaps in bundled asset fonts. Each font is loaded on first need and kept
 * in a static field for reuse. Buttons get the icon font, other TextViews get the bold or regular
 * text font according to their current style, and any other ViewGroup is walked recursively.
 */
package com.telbezo.utils;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class FontUtils {

    private static Typeface boldTypeface;
    private static Typeface regularTypeface;
    private static Typeface iconTypeface;

    public static void applyFonts(View rootView) {
        // Button extends TextView, so this test has to come before the TextView branch or buttons
        // would get text fonts.
        if (rootView instanceof Button) {
            if (iconTypeface == null) {
                iconTypeface = Typeface.createFromAsset(rootView.getContext().getAssets(), "icons.ttf");
            }
            ((Button) rootView).setTypeface(iconTypeface);
        } else if (rootView instanceof TextView) {
            TextView textView = (TextView) rootView;
            // Only an exact BOLD style counts as bold; a BOLD_ITALIC or null typeface gets the
            // regular font.
            if (((TextView) rootView).getTypeface() != null && textView.getTypeface().getStyle() == Typeface.BOLD) {
                if (boldTypeface == null) {
                    boldTypeface = Typeface.createFromAsset(rootView.getContext().getAssets(), "text_bold.otf");
                }
                ((TextView) rootView).setTypeface(boldTypeface);
            } else {
                if (regularTypeface == null) {
                    regularTypeface = Typeface.createFromAsset(rootView.getContext().getAssets(), "text_regular.otf");
                }
                ((TextView) rootView).setTypeface(regularTypeface);
            }
        } else if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyFonts(viewGroup.getChildAt(i));
            }
        }
    }
}
