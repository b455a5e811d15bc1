/*
 * Binds an IndicatorActivity's bottom navigation, time label and trend list by id under a root
 * view, and nulls them again on unbind. All three are optional lookups that leave a field null
 * when the layout lacks its id. The one-argument form uses the window's decor view, so it must
 * come after the content view is set.
 */
package com.rentetia.harmonic.features.main.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.rentetia.harmonic.R;

public final class IndicatorActivity_ViewBinding implements Unbinder {
    private IndicatorActivity target;

    public IndicatorActivity_ViewBinding(IndicatorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IndicatorActivity_ViewBinding(IndicatorActivity target, View source) {
        this.target = target;

        target.bottomNavigation = Utils.findOptionalViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", MeowBottomNavigation.class);
        target.mTime = Utils.findOptionalViewAsType(source, R.id.title_indicator_time, "field 'mTime'", TextView.class);
        target.trendRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerViewTrend, "field 'trendRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IndicatorActivity target = this.target;
        // A second unbind call throws since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigation = null;
        target.mTime = null;
        target.trendRecyclerView = null;
    }
}
