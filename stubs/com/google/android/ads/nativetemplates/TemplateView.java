// Stands in for the native ads template view (Google's native templates, not served): shows a
// native ad's headline, body and call to action.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends LinearLayout {
    private final TextView headline;
    private final TextView body;
    private final TextView callToAction;
    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        headline = text(context, Color.BLACK);
        body = text(context, Color.DKGRAY);
        callToAction = text(context, Color.BLUE);
        setVisibility(GONE);
    }

    private TextView text(Context context, int color) {
        TextView view = new TextView(context);
        view.setTextColor(color);
        addView(view);
        return view;
    }

    /**
     * Fills only headline, body and call to action; the native templates' view also fills icon,
     * media, rating and store fields.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        callToAction.setText(ad.getCallToAction());
        setVisibility(VISIBLE);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
