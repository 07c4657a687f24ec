/*
 * Builds a title bar from the include_title_view layout, fills its two right-hand image and text
 * slots from XML attributes, and offers setters that show or hide the bar's parts. Taps on the
 * back area, the title text and the two right-hand areas reach the bound click methods. Each click
 * method forwards the tap to the current methodInTitle handler. That handler is this view itself
 * until initMyTitle installs the caller's handler. Only the attribute constructor inflates and
 * binds, so the setters rely on a view built from XML.
 */
package com.evdelix.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdelix.app.R;
import com.evdelix.app.myInterface.MethodInTitle;
import com.evdelix.app.util.T;

public class TitleView extends RelativeLayout implements MethodInTitle{

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rl_right_two)
    RelativeLayout rl_right_two;

    @BindView(R.id.iv_title)
    ImageView iv_title;

    @BindView(R.id.ll_title)
    LinearLayout ll_title;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_city)
    ImageView iv_city;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.ll_city)
    LinearLayout ll_city;

    @BindView(R.id.iv_title_text)
    ImageView iv_title_text;

    @BindView(R.id.iv_right_one)
    ImageView iv_right_one;

    @BindView(R.id.iv_right_two)
    ImageView iv_right_two;

    @BindView(R.id.tv_right_one)
    TextView tv_right_one;

    @BindView(R.id.tv_right_two)
    TextView tv_right_two;

    /**
     * Receives every forwarded click; whichever handler was set last gets all four kinds of tap.
     */
    MethodInTitle methodInTitle;

    /**
     * Set only by the two-argument constructor and passed to T.show by the default handlers below.
     */
    Context mContext;

    public TitleView( Context context) {
        super(context);
    }

    public TitleView( Context context,  AttributeSet attr) {
        super(context, attr);
        mContext = context;
        // With this view as root and attaching on, inflate returns this TitleView, so the bind
        // call below fills this object's annotated fields.
        View view = LayoutInflater.from(mContext).inflate(R.layout.include_title_view,this);
        ButterKnife.bind(view);
        // Default handler, so taps before initMyTitle still have a non-null target to forward to.
        methodInTitle = this;

        // styleable indices: 0 right image one, 1 right text one, 2 right image two, 3 right text two, 4 title text
        TypedArray typedArray = getResources().obtainAttributes(attr, R.styleable.TitleView);
        typedArray.getString(4);
        Drawable drawable_right1 = typedArray.getDrawable(0);
        String right_text_1 = typedArray.getString(1);
        String right_text_2 = typedArray.getString(3);
        Drawable drawable_right2 = typedArray.getDrawable(2);
        // A missing attribute yields null, and then the slot keeps whatever the layout itself
        // supplies.
        if (drawable_right1 != null) {
            iv_right_one.setImageDrawable(drawable_right1);
        }
        if (drawable_right2 != null) {
            iv_right_two.setImageDrawable(drawable_right2);
        }
        if (right_text_1 != null) {
            tv_right_one.setText(right_text_1);
        }
        if (right_text_2 != null) {
            tv_right_two.setText(right_text_2);
        }
    }

    /**
     * Keeps the second right-hand area shown, so initMyTitle("X", h) behaves like initMyTitle("X",
     * h, true).
     */
    public void initMyTitle(String titleName, MethodInTitle methodInTitle) {
        initMyTitle(titleName, methodInTitle, true);
    }

    /**
     * Replaces the handler for every click, including taps already bound in the constructor; a
     * null handler makes later forwarded clicks fail.
     */
    public void initMyTitle(String titleName, MethodInTitle methodInTitle, boolean isShowRightTwo) {
        changeTitleText(titleName);
        this.methodInTitle = methodInTitle;
        showRightTwo(isShowRightTwo);
    }

    @OnClick(R.id.rl_back)
    public void goBack() {
        methodInTitle.setGoBack();
    }

    @OnClick(R.id.tv_title)
    public void clickOnTitle() {
        methodInTitle.onTitleText();
    }

    @OnClick(R.id.rl_right_two)
    public void clickOnRightTwo() {
        methodInTitle.onRightTwo();
    }

    @OnClick(R.id.rl_right_one)
    public void clickOnRightOne() {
        methodInTitle.onRightOne();
    }

    /**
     * GONE, unlike INVISIBLE, also frees the area's space in the bar.
     */
    public void showRightTwo(boolean isShow) {
        if (isShow) {
            rl_right_two.setVisibility(VISIBLE);
        } else {
            rl_right_two.setVisibility(GONE);
        }
    }

    public void changeTitleText(String titleName) {
        tv_title.setText(titleName);
    }

    public void hideTitleTextImage() {
        iv_title_text.setVisibility(GONE);
    }

    public void showTitleTextImage() {
        iv_title_text.setVisibility(VISIBLE);
    }

    /**
     * Reveals the image and sets it in one call; hideImage only hides it and leaves the drawable
     * in place.
     */
    public void showImage(int imageRes) {
        iv_title.setVisibility(VISIBLE);
        iv_title.setImageResource(imageRes);
    }

    public void hideImage() {
        iv_title.setVisibility(GONE);
    }

    /**
     * Toggles the whole ll_title container, while hideTitleTextImage hides only iv_title_text
     * inside the bar.
     */
    public void showTitleText() {
        ll_title.setVisibility(VISIBLE);
    }

    public void hideTitleText() {
        ll_title.setVisibility(GONE);
    }

    public void hideCity() {
        ll_city.setVisibility(GONE);
    }

    public void showCity() {
        ll_city.setVisibility(VISIBLE);
    }

    public void hideBack() {
        ll_back.setVisibility(GONE);
    }

    public void showBack() {
        ll_back.setVisibility(VISIBLE);
    }






    /**
     * Default callbacks used until initMyTitle swaps methodInTitle; each passes mContext and a
     * fixed label to T.show.
     */
    @Override
    public void setGoBack() {
        T.show(mContext,"返回");
    }

    @Override
    public void onRightOne() {
        T.show(mContext,"rightOne");
    }

    @Override
    public void onRightTwo() {
        T.show(mContext,"rightTwo");
    }

    @Override
    public void onTitleText() {
        T.show(mContext,"请不要点击标题");
    }
}
