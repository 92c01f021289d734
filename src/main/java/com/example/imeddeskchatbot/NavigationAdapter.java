package com.example.imeddeskchatbot;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.q;
import androidx.core.view.a1;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.k;
import com.google.android.material.internal.l;
import com.google.android.material.internal.m;
import com.google.android.material.internal.n;
import com.google.android.material.internal.o;
import com.google.android.material.internal.p;
import com.google.android.material.internal.r;
import com.google.android.material.internal.s;
import com.google.android.material.internal.t;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Adapter that lists either yes/no questions with their answer options or the
 * navigation drawer's menu items, depending on the constructor used.
 */
public final class NavigationAdapter extends RecyclerView.Adapter {
    /**
     * View types for the navigation menu mode; the question mode uses the default type from the
     * superclass.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_SUBHEADER = 1;
    private static final int VIEW_TYPE_SEPARATOR = 2;
    private static final int VIEW_TYPE_HEADER = 3;

    /** 0 for the question list, 1 for the navigation menu. */
    public final int mode;

    /** Question texts, or the navigation menu entries. */
    public final List items;

    /**
     * Guards prepareMenuItems against re-entry; while true, a rebuild request returns at once.
     */
    public boolean updating;

    /** Answer options per question, or the checked menu item. */
    public Object checkedItem;

    /** Selected answer per question, or the navigation menu presenter. */
    public final Object presenter;

    /**
     * Question mode. Each question's selected answer starts as null, so no option is checked until
     * one is picked.
     */
    public NavigationAdapter(ArrayList questions, ArrayList options, boolean updating) {
        mode = 0;
        this.items = questions;
        this.checkedItem = options;
        this.updating = updating;
        presenter = new ArrayList<>(Collections.nCopies(questions.size(), null));
    }

    /**
     * Menu mode. The item list is built at once from the presenter's menu, with a header entry
     * first.
     */
    public NavigationAdapter(t presenter) {
        mode = 1;
        this.presenter = presenter;
        items = new ArrayList<>();

        prepareMenuItems();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Question rows ignore viewType, since getItemViewType falls back to the superclass in
        // this mode.
        if (mode == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.item_yes_no_question, parent, false);
            QuestionViewHolder questionHolder = new QuestionViewHolder(view);
            questionHolder.questionText = (TextView) view.findViewById(ViewIds.textViewQuestion);
            questionHolder.radioGroup = (RadioGroup) view.findViewById(ViewIds.radioGroupYesNo);
            return questionHolder;
        }
        t navPresenter = (t) presenter;
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                RecyclerView.ViewHolder normalHolder = new r(navPresenter.f.inflate(
                        com.google.android.material.h.design_navigation_item, parent, false));
                normalHolder.itemView.setOnClickListener(navPresenter.C);
                return normalHolder;
            case VIEW_TYPE_SUBHEADER:
                return new k(2,
                        navPresenter.f, parent);
            case VIEW_TYPE_SEPARATOR:
                return new k(1,
                        navPresenter.f, parent);
            case VIEW_TYPE_HEADER:
                return new k(navPresenter.b);
        }
        // Reached only for a view type outside the four menu constants.
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mode == 0) {
            QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
            questionHolder.questionText.setText((CharSequence) items.get(position));
            // The options list is indexed by the same position as the question list, so both must
            // have the same length.
            List optionList = (List) ((List) checkedItem).get(position);
            ViewGroup group = questionHolder.radioGroup;
            // Rows are recycled, so buttons from an earlier binding are removed before the options
            // are added again.
            group.removeAllViews();
            for (String option : (List<String>) optionList) {
                RadioButton button = new RadioButton(questionHolder.itemView.getContext());
                button.setText(option);
                group.addView(button);
                // Matching ignores case. A null selection matches no option, so nothing is
                // checked.
                if (option.equalsIgnoreCase((String) ((List) presenter).get(position))) {
                    button.setChecked(true);
                }
                button.setOnClickListener(
                        new com.lanrano.aiimsgeneric.RxView.adapter.AdapterClickListener(this, position, option, 5));
            }
            return;
        }

        s viewHolder = (s) holder;
        t navPresenter = (t) presenter;

        switch (getItemViewType(position)) {
            case VIEW_TYPE_NORMAL:
                final NavigationMenuItemView itemView = (NavigationMenuItemView) viewHolder.itemView;
                itemView.setIconTintList(navPresenter.l);

                itemView.setTextAppearance(navPresenter.i);

                if (navPresenter.k != null) {
                    itemView.setTextColor(navPresenter.k);
                }

                // A new drawable is made from the constant state for each row, so rows do not
                // share one background's state.
                Drawable background =
                        navPresenter.m != null
                                ? navPresenter.m.getConstantState().newDrawable()
                                : null;
                WeakHashMap viewCompatMap = a1.a;
                itemView.setBackground(background);

                final RippleDrawable itemForeground = navPresenter.n;
                if (itemForeground != null) {
                    itemView.setForeground(itemForeground.getConstantState().newDrawable());
                }
                final p item = (p) items.get(position);
                // Set by prepareMenuItems when another entry in the same group or submenu has an
                // icon, so the labels line up.
                itemView.setNeedsEmptyIcon(item.b);

                itemView.setPadding(
                        navPresenter.o,
                        navPresenter.p,
                        navPresenter.o,
                        navPresenter.p);
                itemView.setIconPadding(navPresenter.q);

                if (navPresenter.w) {
                    itemView.setIconSize(navPresenter.r);
                }

                itemView.setMaxLines(navPresenter.y);

                itemView.y = navPresenter.j;

                itemView.d(item.a);

                a1.o(itemView,
                        new l(this, position, false));
                break;
            case VIEW_TYPE_SUBHEADER:
                final TextView subHeader = (TextView) viewHolder.itemView;
                subHeader.setText(((p) items.get(position)).a.e);
                subHeader.setTextAppearance(navPresenter.g);
                subHeader.setPadding(
                        navPresenter.u,
                        subHeader.getPaddingTop(),
                        navPresenter.v,
                        subHeader.getPaddingBottom());
                ColorStateList textColor = navPresenter.h;
                if (textColor != null) {
                    subHeader.setTextColor(textColor);
                }
                a1.o(subHeader,
                        new l(this, position, true));
                break;
            case VIEW_TYPE_SEPARATOR:
                final o separator = (o) items.get(position);
                // Separator padding comes from the separator entry itself, so group and submenu
                // separators can differ.
                viewHolder.itemView.setPadding(
                        navPresenter.s, separator.a, navPresenter.t, separator.b);
                break;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Menu rows clear their action area and compound drawables so a recycled row does not keep
        // another item's icon.
        if (mode == 1) {
            s viewholder = (s) holder;
            if (viewholder instanceof r) {
                NavigationMenuItemView itemView = (NavigationMenuItemView) viewholder.itemView;
                ViewGroup actionArea = itemView.A;
                if (actionArea != null) {
                    actionArea.removeAllViews();
                }
                itemView.z.setCompoundDrawables(null, null, null, null);
            }
            return;
        }
        super.onViewRecycled(holder);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only menu mode has several view types.
        if (mode != 1) {
            return super.getItemViewType(position);
        }
        n item = (n) items.get(position);
        if (item instanceof o) {
            return VIEW_TYPE_SEPARATOR;
        } else if (item instanceof m) {
            return VIEW_TYPE_HEADER;
        } else if (item instanceof p) {
            p textItem = (p) item;
            // An item with a submenu is shown as a subheader; its visible children follow as
            // normal rows.
            if (textItem.a.hasSubMenu()) {
                return VIEW_TYPE_SUBHEADER;
            } else {
                return VIEW_TYPE_NORMAL;
            }
        } else {
            // Only separator, header and text entries are expected in the item list.
            throw new RuntimeException("Unknown item type.");
        }
    }

    /**
     * Only used in menu mode, where checkedItem holds a menu item; in question mode that field
     * holds the options list.
     */
    public final void setCheckedItem(q checkedItem) {
        // Reselecting the current item or passing an uncheckable one leaves the current check
        // unchanged.
        if (this.checkedItem == checkedItem || !checkedItem.isCheckable()) {
            return;
        }
        if (this.checkedItem != null) {
            ((q) this.checkedItem).setChecked(false);
        }
        this.checkedItem = checkedItem;
        checkedItem.setChecked(true);
    }

    public final void prepareMenuItems() {
        if (updating) {
            return;
        }
        // Rebuilds the whole list: header, then entries in menu order, with separators between
        // groups and submenus.
        updating = true;
        items.clear();
        items.add(new m());
        t navPresenter = (t) presenter;
        int currentGroupId = -1;
        int currentGroupStart = 0;
        boolean currentGroupCheckable = false;
        final int totalSize = navPresenter.c.l().size();
        for (int i = 0; i < totalSize; i++) {
            q item = (q) navPresenter.c.l().get(i);
            if (item.isChecked()) {
                setCheckedItem(item);
            }
            if (item.isCheckable()) {
                // Called with false on every checkable item before it is listed.
                item.g(false);
            }
            if (item.hasSubMenu()) {
                final androidx.appcompat.view.menu.o submenu = item.o;
                if (submenu.hasVisibleItems()) {
                    // No separator goes before the first menu item, since the header already sits
                    // above it.
                    if (i != 0) {
                        items.add(new o(navPresenter.A, 0));
                    }
                    items.add(new p(item));
                    boolean subMenuHasIcon = false;
                    // Index of the first submenu child, used below when icon space is reserved.
                    final int subMenuItemsSize = items.size();
                    for (int j = 0, size = submenu.f.size(); j < size; j++) {
                        q subMenuItem = (q) submenu.getItem(j);
                        if (subMenuItem.isVisible()) {
                            if (!subMenuHasIcon && subMenuItem.getIcon() != null) {
                                subMenuHasIcon = true;
                            }
                            if (subMenuItem.isCheckable()) {
                                subMenuItem.g(false);
                            }
                            // This checks the parent item, not the child.
                            if (item.isChecked()) {
                                setCheckedItem(item);
                            }
                            items.add(new p(subMenuItem));
                        }
                    }
                    if (subMenuHasIcon) {
                        // Reserve icon space for every entry of this submenu
                        for (int j = subMenuItemsSize, end = items.size(); j < end; j++) {
                            ((p) items.get(j)).b = true;
                        }
                    }
                }
            } else {
                // The first item of a new group starts a group with a separator above it, except
                // at the top.
                int groupId = item.b;
                if (groupId != currentGroupId) {
                    currentGroupStart = items.size();
                    currentGroupCheckable = item.getIcon() != null;
                    if (i != 0) {
                        // The group starts after the separator, so the separator is not marked as
                        // needing an icon.
                        currentGroupStart++;
                        items.add(
                                new o(navPresenter.A, navPresenter.A));
                    }
                } else if (!currentGroupCheckable && item.getIcon() != null) {
                    // An icon partway through a group marks the entries already added, so the
                    // whole group lines up.
                    currentGroupCheckable = true;
                    // Reserve icon space for the earlier entries of this group
                    for (int j = currentGroupStart, end = items.size(); j < end; j++) {
                        ((p) items.get(j)).b = true;
                    }
                }
                p param = new p(item);
                param.b = currentGroupCheckable;
                items.add(param);
                currentGroupId = groupId;
            }
        }
        // Not reset if an exception escapes the loop, and later rebuilds would then be skipped.
        updating = false;
    }

    @Override
    public final long getItemId(int position) {
        // In menu mode the position is the stable id, so the ids change whenever the list is
        // rebuilt.
        if (mode == 1) {
            return position;
        }
        return super.getItemId(position);
    }
}
