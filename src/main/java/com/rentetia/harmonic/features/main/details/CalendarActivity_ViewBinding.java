/*
 * Binds a CalendarActivity's view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root,
 * so it has to run after the activity's content view is set. Every lookup is optional, so a layout
 * lacking an id leaves that field null instead of failing.
 */
package com.rentetia.harmonic.features.main.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.rentetia.harmonic.R;

public final class CalendarActivity_ViewBinding implements Unbinder {
    private CalendarActivity target;

    public CalendarActivity_ViewBinding(CalendarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
        this.target = target;

        target.bottomNavigation = Utils.findOptionalViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", MeowBottomNavigation.class);
        target.trendRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerViewTrend, "field 'trendRecyclerView'", RecyclerView.class);
        target.calendarRecyclerViewCalendar = Utils.findOptionalViewAsType(source, R.id.recyclerViewCalendar, "field 'calendarRecyclerViewCalendar'", RecyclerView.class);
        target.calendarTitleContent = source.findViewById(R.id.calendar_title_content);
    }

    @Override
    public void unbind() {
        CalendarActivity target = this.target;
        // Unbind works once: the first call clears target, so a second call throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigation = null;
        target.trendRecyclerView = null;
        target.calendarRecyclerViewCalendar = null;
        target.calendarTitleContent = null;
    }
}
