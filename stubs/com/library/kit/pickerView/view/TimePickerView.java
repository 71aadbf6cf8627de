// Stand-in for com.library.kit (a private module, no public coordinates), here its time picker: the caller's layout
// (wheels with ids year, month, day, hour, min, second) shown at the bottom of the Activity over a dimmed backdrop;
// the wheels keep the date inside the range and returnData() hands it to the select callback.
package com.library.kit.pickerView.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.library.kit.pickerView.builder.TimePickerBuilder;
import com.library.kit.wheelView.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final FrameLayout overlay;
    private final View content;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6]; // year, month 1-12, day, hour, minute, second
    private final int[] lows = new int[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        Calendar startDate = builder.startDate;
        Calendar endDate = builder.endDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = fields(startDate);
        end = fields(endDate);
        int[] initial = fields(builder.date != null ? builder.date : Calendar.getInstance());
        System.arraycopy(initial, 0, values, 0, 6);

        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x66000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> dismiss());
        content = LayoutInflater.from(context).inflate(builder.layoutRes, overlay, false);
        content.setClickable(true); // taps on the picker itself don't reach the backdrop
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        overlay.addView(content, params);
        for (int i = 0; i < 6; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            WheelView wheel = id == 0 ? null : content.findViewById(id);
            wheels[i] = wheel;
            if (wheel == null) {
                continue;
            }
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setTextSize(builder.contentTextSize);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setTextXOffset(builder.textXOffsets[i]);
            wheel.setLabel(builder.labels[i]);
            wheel.isCenterLabel(builder.centerLabel);
            int field = i;
            wheel.setOnItemSelectedListener(index -> {
                values[field] = lows[field] + index;
                refresh();
            });
        }
        refresh();
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
    }

    private static int[] fields(Calendar calendar) {
        int[] out = new int[6];
        for (int i = 0; i < 6; i++) {
            out[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return out;
    }

    /** Keeps every field inside the range allowed by the fields before it, and refills the wheels. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int natMax;
            switch (i) {
                case 1: natMax = 12; break;
                case 2: {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(values[0], values[1] - 1, 1);
                    natMax = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                }
                case 3: natMax = 23; break;
                case 0: natMax = end[0]; break;
                default: natMax = 59;
            }
            int natMin = i == 0 ? start[0] : (i == 1 || i == 2) ? 1 : 0;
            int low = atStart ? Math.max(natMin, start[i]) : natMin;
            int high = atEnd ? Math.min(natMax, end[i]) : natMax;
            high = Math.max(low, high);
            values[i] = Math.max(low, Math.min(values[i], high));
            lows[i] = low;
            atStart &= values[i] == start[i];
            atEnd &= values[i] == end[i];
            WheelView wheel = wheels[i];
            if (wheel != null) {
                List<String> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    items.add(i == 0 ? String.valueOf(v) : String.format(Locale.US, "%02d", v));
                }
                wheel.setItems(items);
                wheel.setCurrentItem(values[i] - low);
            }
        }
    }

    private ViewGroup host() {
        Context context = builder.context;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
    }

    public void show() {
        ViewGroup host = host();
        if (host != null && overlay.getParent() == null) {
            host.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /** Hands the date on the wheels to the select callback. */
    public void returnData() {
        if (builder.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        builder.timeSelectListener.onTimeSelect(calendar.getTime(), content);
    }
}
