/*
 * Connects a CellHolder's view fields to child views of a given root view, and later clears them.
 * The constructor looks up each field by resource ID. unbind() releases the holder and nulls the
 * same fields, and each binding can be unbound only once.
 */
package com.rentetia.harmonic.features.main.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetia.harmonic.R;

public final class CellHolder_ViewBinding implements Unbinder {
  private CellHolder target;

  public CellHolder_ViewBinding(CellHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so a layout without this ID leaves the field null instead of
    // failing. The quoted text names the field in the error raised if the found view is not the
    // expected type.
    target.pair = Utils.findOptionalViewAsType(source, R.id.title_pair, "field 'pair'", TextView.class);
    target.day_label = Utils.findOptionalViewAsType(source, R.id.title_day_label, "field 'day_label'", TextView.class);
    target.time_label = Utils.findOptionalViewAsType(source, R.id.title_time_label, "field 'time_label'", TextView.class);
    target.title_open = Utils.findOptionalViewAsType(source, R.id.title_open, "field 'title_open'", TextView.class);
    target.title_tp1 = Utils.findOptionalViewAsType(source, R.id.title_tp1, "field 'title_tp1'", TextView.class);
    target.pattern_name = Utils.findOptionalViewAsType(source, R.id.title_pattern_name, "field 'pattern_name'", TextView.class);
    target.title_timeframe = Utils.findOptionalViewAsType(source, R.id.title_timeframe, "field 'title_timeframe'", TextView.class);
    target.title_content = Utils.findOptionalViewAsType(source, R.id.title_content, "field 'title_content'", RelativeLayout.class);
    target.title_details = Utils.findOptionalViewAsType(source, R.id.title_details, "field 'title_details'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CellHolder target = this.target;
    // A second call finds target already null and throws, so a repeated unbind is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pair = null;
    target.day_label = null;
    target.time_label = null;
    target.title_open = null;
    target.title_tp1 = null;
    target.pattern_name = null;
    target.title_timeframe = null;
    target.title_content = null;
    target.title_details = null;
  }
}
