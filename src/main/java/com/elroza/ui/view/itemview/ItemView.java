/*
 * Builds a list-row style view from a fixed layout with a title, an optional content line, an
 * arrow and two divider lines, and sets them up from ItemView XML attributes. All constructors
 * lead into initView, which reads the attributes once, at construction. Later changes go through
 * the getters. The setters only swap the stored references, not the children shown in the layout.
 * The content text helpers read and write whichever TextView getContent currently returns.
 */
package com.elroza.ui.view.itemview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elroza.R;

/**
 * itemView
 *
 */
public class ItemView extends RelativeLayout {

    private ImageView topLine;
    private ImageView bottomLine;
    private TextView title;
    private TextView content;
    private ImageView arrow;

    public ItemView(Context context) {
        // With no attribute set, initView finds no values, so the arrow ends up invisible and the
        // content line gone.
        super(context, null);
        initView(context, null);
    }

    /**
     * Every constructor inflates the layout and reads the ItemView attributes.
     */
    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The four-argument RelativeLayout constructor exists only from API 21, hence the target
        // API annotation on this constructor and the next one.
        super(context, attrs, defStyleAttr, 0);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemView(Context context, AttributeSet attrs, int defStyleAttr,
                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /***初始化***/
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with no parent, so the root's XML layout params are dropped; the addView call
        // at the end supplies full width and wrap-content height.
        View view = inflater.inflate(R.layout.view_item, null, false);

        topLine = (ImageView) view.findViewById(R.id.iv_top_line);
        bottomLine = (ImageView) view.findViewById(R.id.iv_bottom_line);
        title = (TextView) view.findViewById(R.id.tv_title);
        content = (TextView) view.findViewById(R.id.tv_content);
        arrow = (ImageView) view.findViewById(R.id.iv_arrow);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        //设置值
        if (array.hasValue(R.styleable.ItemView_itemTitle)) {
            this.title.setText(array.getString(R.styleable.ItemView_itemTitle));
        }
        // An absent attribute and false both leave the arrow INVISIBLE, which still keeps its
        // space in the row, unlike GONE.
        if (array.hasValue(R.styleable.ItemView_showArrow) && array.getBoolean(R.styleable.ItemView_showArrow, false)) {
            this.arrow.setVisibility(VISIBLE);

        } else {
            arrow.setVisibility(INVISIBLE);
        }

        // When lineMode is not set, both divider lines keep whatever visibility the layout file
        // gives them. Value 1 shows only the top line, 2 only the bottom one, 3 both, and any
        // other value hides both.
        if (array.hasValue(R.styleable.ItemView_lineMode)) {
            switch (array.getInt(R.styleable.ItemView_lineMode, -1)) {
                case 1:
                    topLine.setVisibility(VISIBLE);
                    bottomLine.setVisibility(INVISIBLE);
                    break;
                case 2:
                    topLine.setVisibility(INVISIBLE);
                    bottomLine.setVisibility(VISIBLE);
                    break;
                case 3:
                    topLine.setVisibility(VISIBLE);
                    bottomLine.setVisibility(VISIBLE);
                    break;
                default://没显示
                    topLine.setVisibility(INVISIBLE);
                    bottomLine.setVisibility(INVISIBLE);
                    break;
            }
        }
        // Without itemContent the content view is GONE, so it takes no room in the row.
        if (array.hasValue(R.styleable.ItemView_itemContent)) {
            content.setVisibility(VISIBLE);
            this.content.setText(array.getString(R.styleable.ItemView_itemContent));
        } else {
            content.setVisibility(GONE);
        }

        // Added last, so the child already carries its attribute-driven state when it joins this
        // layout.
        this.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public String getContentText() {
        return this.getContent().getText().toString();
    }

    /**
     * Goes through getContent, so after setContent a different TextView receives the text.
     */
    public void setContentText(String text) {
        this.getContent().setText(text);
    }


    public ImageView getTopLine() {
        return topLine;
    }

    /**
     * Only replaces the field; the line inflated in initView stays in the layout and can no longer
     * be reached through the getter.
     */
    public void setTopLine(ImageView topLine) {
        this.topLine = topLine;
    }

    public ImageView getBottomLine() {
        return bottomLine;
    }

    public void setBottomLine(ImageView bottomLine) {
        this.bottomLine = bottomLine;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public TextView getContent() {
        return content;
    }

    public void setContent(TextView content) {
        this.content = content;
    }

    public ImageView getArrow() {
        return arrow;
    }

    public void setArrow(ImageView arrow) {
        this.arrow = arrow;
    }
}
