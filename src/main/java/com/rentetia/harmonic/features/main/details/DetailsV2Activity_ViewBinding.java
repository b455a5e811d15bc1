/*
 * Binds the view fields of a DetailsV2Activity by id under a root view and nulls them on unbind.
 * Unlike the DetailsActivity binding, every lookup here is optional and no click listeners are
 * attached. A layout missing any id therefore leaves that field null rather than throwing, and
 * unbind only has field references to clear. The one-argument constructor takes the window's decor
 * view as root, so the activity's content view has to be set before it runs.
 */
package com.rentetia.harmonic.features.main.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.rentetia.harmonic.R;

public final class DetailsV2Activity_ViewBinding implements Unbinder {
    private DetailsV2Activity target;

    public DetailsV2Activity_ViewBinding(DetailsV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailsV2Activity_ViewBinding(DetailsV2Activity target, View source) {
        this.target = target;

        target.bottomNavigation = Utils.findOptionalViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", MeowBottomNavigation.class);
        // current_image is an optional typed lookup here, so the activity gets null instead of an
        // exception when the layout has no such id, and no zoom handler is wired to it.
        target.current_image = Utils.findOptionalViewAsType(source, R.id.current_image, "field 'current_image'", ImageView.class);
        target.details_title_text = Utils.findOptionalViewAsType(source, R.id.details_title_text, "field 'details_title_text'", TextView.class);
        // Untyped findViewById: the field receives whatever view has this id, with no type check.
        target.titleDetailsView = source.findViewById(R.id.title_details);
        target.details_title_timeframe = Utils.findOptionalViewAsType(source, R.id.details_title_timeframe, "field 'details_title_timeframe'", TextView.class);
        target.detials_action_text = Utils.findOptionalViewAsType(source, R.id.detials_action_text, "field 'detials_action_text'", TextView.class);
        target.content_open_text = Utils.findOptionalViewAsType(source, R.id.content_open_text, "field 'content_open_text'", TextView.class);
        target.content_tp_1 = Utils.findOptionalViewAsType(source, R.id.content_tp_1, "field 'content_tp_1'", TextView.class);
        target.content_tp_2 = Utils.findOptionalViewAsType(source, R.id.content_tp_2, "field 'content_tp_2'", TextView.class);
        target.content_tp_3 = Utils.findOptionalViewAsType(source, R.id.content_tp_3, "field 'content_tp_3'", TextView.class);
        target.details_stopLoss_text = Utils.findOptionalViewAsType(source, R.id.details_stopLoss_text, "field 'details_stopLoss_text'", TextView.class);
        target.details_pattern_text = Utils.findOptionalViewAsType(source, R.id.details_pattern_text, "field 'details_pattern_text'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailsV2Activity target = this.target;
        // Calling unbind twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigation = null;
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
    }
}
