package com.valvatec.album.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatec.album.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab with an icon over a title; the icon and the title color follow the checked state.
 */
public class SpecialTab extends BaseTabItem {

    private final ImageView icon;
    private final TextView title;
    private int normalIcon;
    private int selectedIcon;
    private int defaultColor;
    private int checkedColor;
    private boolean checked;

    public SpecialTab(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_normal, this, true);
        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        findViewById(R.id.messages).setVisibility(GONE);
    }

    public void initialize(int normalIcon, int selectedIcon, String title) {
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.title.setText(title);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        icon.setImageResource(checked ? selectedIcon : normalIcon);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }
}
