/*
 * Collects the picker's options through chained setters, then show() hands the whole builder to a
 * new PickerDialog. The dialog reads the lists and flags from it while building its views, and
 * calls back into select and cancel. The builder is the only link between dialog and listener,
 * held in a plain field rather than the arguments Bundle, so a dialog recreated by the system has
 * none and closes itself. A choice reports through select; the cancel button and the back key
 * report through cancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solterix.seafarer.trainning.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds and shows the area picker: a dialog with the hot cities (groups) on top and every city
 * (items) below under the first letter of its spelling. A choice or the cancel button closes it
 * and goes to the listener.
 */
public class AddressPickerBuilder {
    /**
     * Fragment tag under which show() adds the dialog to the FragmentManager.
     */
    private static final String TAG = "address_picker";

    /**
     * Must be set before show(), which adds the dialog through it.
     */
    private FragmentManager fragmentManager;
    private boolean cancelable = true;
    private boolean animationEnabled = true;
    /**
     * Both lists start empty, so show() without the setters gives an empty picker. The setters
     * keep the caller's list itself, and the dialog reads it when its view is built.
     */
    private List<AddressGroup> groups = new ArrayList<>();
    private List<AddressItem> items = new ArrayList<>();
    private AddressSelectListener listener;

    /** A new builder each time. */
    public static AddressPickerBuilder getInstance() {
        return new AddressPickerBuilder();
    }

    public AddressPickerBuilder setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** False keeps the picker open on the back key; only a choice or cancel closes it. */
    public AddressPickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Whether the picker slides in and out from the bottom. */
    public AddressPickerBuilder setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        return this;
    }

    public AddressPickerBuilder setStyle(CityPickerStyle style) {
        return this;
    }

    public AddressPickerBuilder setAddressGroups(List<AddressGroup> groups) {
        this.groups = groups;
        return this;
    }

    public AddressPickerBuilder setAddressItems(List<AddressItem> items) {
        this.items = items;
        return this;
    }

    public AddressPickerBuilder setOnSelectListener(AddressSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call makes a new dialog. The builder is set on the instance before show, so the
     * lifecycle callbacks that run after the fragment transaction find it.
     */
    public void show() {
        PickerDialog dialog = new PickerDialog();
        dialog.builder = this;
        dialog.setCancelable(cancelable);
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Both a list click and a hot-city click end here; with no listener the choice is dropped and
     * the dialog still closes.
     */
    private void select(int position, AddressItem item) {
        if (listener != null) {
            listener.onAddressSelected(position, item);
        }
    }

    private void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /** The picker itself; it closes at once when recreated without its builder. */
    public static class PickerDialog extends DialogFragment {
        /**
         * Set only by show(); every callback below checks it before use.
         */
        private AddressPickerBuilder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // No title bar, so the inflated layout is the whole dialog.
            setStyle(STYLE_NO_TITLE, 0);
            if (builder == null) {
                // The state-loss variant does not throw when the host's state is already saved;
                // until the dismissal runs, onCreateView returns the bare layout.
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            Window window = dialog.getWindow();
            if (window != null) {
                // Bottom gravity together with the full-width layout set in onStart turns the
                // dialog into a bottom sheet.
                window.setGravity(Gravity.BOTTOM);
                if (builder != null && builder.animationEnabled) {
                    // Style holding the window's enter and exit animations; not applied when
                    // animation is disabled.
                    window.setWindowAnimations(R.style.mypopwindow_anim_style);
                }
            }
            return dialog;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.address_picker, container, false);
            if (builder == null) {
                return root;
            }
            root.findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told before dismissing. Dismissing from code does not call
                    // onCancel, so the listener hears only this once.
                    builder.cancel();
                    dismissAllowingStateLoss();
                }
            });
            LinearLayout groupRow = root.findViewById(R.id.ll_picker_groups);
            // One cell per hot city, in list order. The loop variable is final so each click
            // handler keeps its own city.
            for (final AddressGroup group : builder.groups) {
                TextView hot = cell(group.getName(), false);
                hot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseGroup(group);
                    }
                });
                groupRow.addView(hot);
            }
            // A flattened list mixing String headers and AddressItem rows. The adapter and the
            // click listener both index it, so they must share this same list.
            final List<Object> rows = rows(builder.items);
            ListView list = root.findViewById(R.id.lv_picker_items);
            // Resource id 0 is never inflated, because getView is overridden and builds every cell
            // itself without reusing convertView.
            list.setAdapter(new ArrayAdapter<Object>(inflater.getContext(), 0, rows) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    Object row = rows.get(position);
                    // Any row that is not an item is a letter header, shown in the header style.
                    return row instanceof AddressItem
                            ? cell(((AddressItem) row).getName(), false) : cell(String.valueOf(row), true);
                }
            });
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object row = rows.get(position);
                    // Taps on headers do nothing. The reported position is the item's index in
                    // builder.items, not in rows: with rows [A, Anqing, B, Beijing] and items
                    // [Beijing, Anqing], tapping Beijing (row 3) reports 0.
                    if (row instanceof AddressItem) {
                        builder.select(builder.items.indexOf(row), (AddressItem) row);
                        dismissAllowingStateLoss();
                    }
                }
            });
            return root;
        }

        @Override
        public void onStart() {
            super.onStart();
            // getDialog may be null when the fragment shows no dialog. MATCH_PARENT width makes
            // the sheet span the screen.
            Window window = getDialog() == null ? null : getDialog().getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Runs for the back key or an outside touch when the dialog is cancelable; the
            // listener is reached only if the builder is still set.
            super.onCancel(dialog);
            if (builder != null) {
                builder.cancel();
            }
        }

        /** A hot city is the item of the same city id, or one made from the group when none is. */
        private void chooseGroup(AddressGroup group) {
            // The first item whose id equals the group's wins, and its index in items is reported.
            // For example, a group matching items[4] reports 4.
            for (int i = 0; i < builder.items.size(); i++) {
                if (builder.items.get(i).getId().equals(group.getId())) {
                    builder.select(i, builder.items.get(i));
                    dismissAllowingStateLoss();
                    return;
                }
            }
            // The made-up item gets an empty firstSpell, since it never appears in the list.
            builder.select(-1, new AddressItem(group.getName(), group.getProvinceId(), "", group.getId()));
            dismissAllowingStateLoss();
        }

        /** The items in the order of their first letters, each letter once before its cities. */
        private static List<Object> rows(List<AddressItem> items) {
            // Collects the distinct letters in first-seen order using a linear contains.
            List<String> letters = new ArrayList<>();
            for (AddressItem item : items) {
                if (!letters.contains(item.getFirstSpell())) {
                    letters.add(item.getFirstSpell());
                }
            }
            // Natural String order, so uppercase letters sort before lowercase ones.
            Collections.sort(letters);
            List<Object> rows = new ArrayList<>();
            // For each letter, a header and then every matching item in input order, scanning the
            // items once per letter. Items Beijing(B), Anqing(A), Baoding(B) give [A, Anqing, B,
            // Beijing, Baoding].
            for (String letter : letters) {
                rows.add(letter);
                for (AddressItem item : items) {
                    if (letter.equals(item.getFirstSpell())) {
                        rows.add(item);
                    }
                }
            }
            return rows;
        }

        private TextView cell(String text, boolean header) {
            // Each call builds a new TextView. Headers get grey text on a light background with
            // 4dp vertical padding, rows get 12dp; both have 16dp sides converted through
            // DensityUtil.
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setTextColor(header ? Color.parseColor("#888888") : Color.parseColor("#333333"));
            view.setBackgroundColor(header ? Color.parseColor("#F2F2F2") : Color.WHITE);
            int pad = DensityUtil.dp2px(header ? 4 : 12);
            view.setPadding(DensityUtil.dp2px(16), pad, DensityUtil.dp2px(16), pad);
            return view;
        }
    }
}
