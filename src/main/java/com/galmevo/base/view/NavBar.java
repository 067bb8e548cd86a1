package com.galmevo.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milu.avatar.ai.creator.android.cn.R;

/**
 * Title bar of the inner screens: a left (back) button, the layout's title and a right action.
 */
public class NavBar extends FrameLayout {

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_nav_bar, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavBar);
        ((TextView) findViewById(R.id.base_tv_title)).setText(a.getText(R.styleable.NavBar_title));
        ((TextView) findViewById(R.id.tv_right)).setText(a.getText(R.styleable.NavBar_rightTitle));
        a.recycle();
        // Until a screen sets its own, the left button goes back like the system Back key.
        setLeftClick(v -> {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).onBackPressed();
            }
        });
    }

    public void setLeftClick(View.OnClickListener listener) {
        findViewById(R.id.iv_left).setOnClickListener(listener);
    }

    public void setRightClick(View.OnClickListener listener) {
        findViewById(R.id.iv_right).setOnClickListener(listener);
        findViewById(R.id.tv_right).setOnClickListener(listener);
    }
}
