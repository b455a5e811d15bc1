/*
 * Binds a DetailsActivity's views by id under a root view, wires two click handlers and undoes
 * both on unbind. Most fields are optional lookups that become null when their id is absent. The
 * current image and the remove-ads button are required, because each carries a listener that
 * forwards clicks to an activity method. Both clickable views are also kept in this binding's own
 * fields, so unbind can detach their listeners after the activity's references are nulled.
 */
package com.rentetia.harmonic.features.main.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.rentetia.harmonic.R;

public final class DetailsActivity_ViewBinding implements Unbinder {
    private DetailsActivity target;

    /**
     * Held only so unbind can still reach this view and remove its click listener after the
     * activity's current_image field is cleared.
     */
    private View currentImageView;

    private View removeAdsButtonView;

    public DetailsActivity_ViewBinding(DetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it and call into it
     * later.
     */
    public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
        this.target = target;

        target.mAdView = Utils.findOptionalViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        View view;
        // Required lookup: a layout without this id throws here. The description names the zoom
        // method, so the error says what needed the view.
        view = Utils.findRequiredView(source, R.id.current_image, "method 'zoom'");
        // castView checks that the same view is an ImageView before assigning it, and throws on a
        // type mismatch.
        target.current_image = Utils.castView(view, R.id.current_image, "field 'current_image'", ImageView.class);
        currentImageView = view;
        // DebouncingOnClickListener drops a click that arrives before its debounce resets, so
        // rapid taps do not call zoom twice; the clicked view is passed through unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.zoom(clickedView);
            }
        });
        target.details_title_text = Utils.findOptionalViewAsType(source, R.id.details_title_text, "field 'details_title_text'", TextView.class);
        // Plain findViewById, unlike the typed lookups: there is no cast check and no error text,
        // and the field is null when the id is missing.
        target.titleDetailsView = source.findViewById(R.id.title_details);
        target.details_title_timeframe = Utils.findOptionalViewAsType(source, R.id.details_title_timeframe, "field 'details_title_timeframe'", TextView.class);
        target.detials_action_text = Utils.findOptionalViewAsType(source, R.id.detials_action_text, "field 'detials_action_text'", TextView.class);
        target.content_open_text = Utils.findOptionalViewAsType(source, R.id.content_open_text, "field 'content_open_text'", TextView.class);
        target.content_tp_1 = Utils.findOptionalViewAsType(source, R.id.content_tp_1, "field 'content_tp_1'", TextView.class);
        target.content_tp_2 = Utils.findOptionalViewAsType(source, R.id.content_tp_2, "field 'content_tp_2'", TextView.class);
        target.content_tp_3 = Utils.findOptionalViewAsType(source, R.id.content_tp_3, "field 'content_tp_3'", TextView.class);
        target.details_stopLoss_text = Utils.findOptionalViewAsType(source, R.id.details_stopLoss_text, "field 'details_stopLoss_text'", TextView.class);
        target.details_pattern_text = Utils.findOptionalViewAsType(source, R.id.details_pattern_text, "field 'details_pattern_text'", TextView.class);
        target.trendRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerViewTrend, "field 'trendRecyclerView'", RecyclerView.class);
        target.calendarRecyclerViewCalendar = Utils.findOptionalViewAsType(source, R.id.recyclerViewCalendar, "field 'calendarRecyclerViewCalendar'", RecyclerView.class);
        target.calendarTitleContent = source.findViewById(R.id.calendar_title_content);
        target.detailsView = source.findViewById(R.id.details_view);
        target.mTime = Utils.findOptionalViewAsType(source, R.id.title_indicator_time, "field 'mTime'", TextView.class);
        target.progress = source.findViewById(R.id.progress);
        // Also required, because the submit handler attaches to it; the same view is cast to
        // Button for mRemove_Ads.
        view = Utils.findRequiredView(source, R.id.remove_ads_for_2_hours, "method 'submit'");
        target.mRemove_Ads = Utils.castView(view, R.id.remove_ads_for_2_hours, "field 'mRemove_Ads'", Button.class);
        removeAdsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submit(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdView = null;
        target.current_image = null;
        target.details_title_text = null;
        target.titleDetailsView = null;
        target.details_title_timeframe = null;
        target.detials_action_text = null;
        target.content_open_text = null;
        target.content_tp_1 = null;
        target.content_tp_2 = null;
        target.content_tp_3 = null;
        target.details_stopLoss_text = null;
        target.details_pattern_text = null;
        target.trendRecyclerView = null;
        target.calendarRecyclerViewCalendar = null;
        target.calendarTitleContent = null;
        target.detailsView = null;
        target.mTime = null;
        target.progress = null;
        target.mRemove_Ads = null;

        // Listeners are removed through the references held here, since the activity's fields were
        // nulled above; this drops the views' links to listeners that capture the activity.
        currentImageView.setOnClickListener(null);
        currentImageView = null;
        removeAdsButtonView.setOnClickListener(null);
        removeAdsButtonView = null;
    }
}
