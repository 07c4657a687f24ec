/*
 * Shows logistics tracking steps as a timeline list. Each step's time is split into a date part
 * and a clock part, and phone numbers in the status text become tappable dial links. convert
 * styles the first row as the current step and picks a highlight colour, which it then reuses for
 * the numbers it marks in that row. The stored list size identifies the last row. The inner click
 * span opens the dialer through the base adapter's mContext.
 */
package com.evdelix.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdelix.app.R;
import com.evdelix.app.bean.LogisticBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsRadapter extends BaseQuickAdapter<LogisticBean.ListBean,BaseViewHolder> {
    /**
     * Same list that is passed to the base adapter. Its size is compared with the layout position
     * to find the last row, whose bottom connector is hidden.
     */
    private List data;
    public LogisticsRadapter(@Nullable List<LogisticBean.ListBean> data) {
        super(R.layout.item_logistics, data);
        this.data =data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LogisticBean.ListBean item) {
        // Marks the holder as not recyclable, so the per-position visibility and colour changes
        // below stay with this row's holder.
        helper.setIsRecyclable(false);
        // A time with no space goes wholly into tv_time. Otherwise it is split on spaces, and the
        // first two parts fill tv_date and tv_time, so "A B" shows A as the date and B as the
        // time.
        if(item.getTime().indexOf(" ") == -1){
            helper.setText(R.id.tv_time,item.getTime());
        }else {
            String[] times = item.getTime().split(" ");
            helper.setText(R.id.tv_date,times[0]);
            helper.setText(R.id.tv_time,times[1]);
        }
        // Default highlight colour for matched numbers in every row except the first.
        int textHeightColor = Color.parseColor("#8a000000");
        // The first row hides its top connector. It then takes one colour for its dot, message
        // text and number highlights: #FF3232 when isWrong is true, otherwise #239AFF.
        if(helper.getLayoutPosition()==0){
            helper.setVisible(R.id.top,false);
            if(item.isWrong()){
                helper.setImageResource(R.id.image,R.drawable.circle_red);
                helper.setTextColor(R.id.tv_message,Color.parseColor("#FF3232"));
                textHeightColor = Color.parseColor("#FF3232");

            }else{
                helper.setImageResource(R.id.image,R.drawable.circle_blue);
                helper.setTextColor(R.id.tv_message,Color.parseColor("#239AFF"));
                textHeightColor = Color.parseColor("#239AFF");

            }
        }else if(helper.getLayoutPosition()==data.size()-1){
            helper.setVisible(R.id.bottom,false);

        }

        String logisticsContent = item.getStatus();

        // Matches 11-digit runs that start with 1 followed by 3, 5, 7, 8 or 9.
        Pattern pattern=Pattern.compile("[1][35789]\\d{9}");//正则表达式
        Matcher matcher=pattern.matcher(logisticsContent);
        SpannableString ss = new SpannableString(logisticsContent);
        while (matcher.find()){
            Log.i("prince", String.format("position:%sphone:%s",helper.getLayoutPosition(),matcher.group() ));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textHeightColor);//设置高亮颜色
            MyClickSpan myClickSpan = new MyClickSpan(matcher.group());//设置点击事件
            // Both spans cover 11 characters, starting where the matched number first occurs in
            // the text.
            ss.setSpan(myClickSpan,logisticsContent.indexOf(matcher.group()),logisticsContent.indexOf(matcher.group())+11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorSpan,logisticsContent.indexOf(matcher.group()),logisticsContent.indexOf(matcher.group())+11,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        TextView tv_conten = (TextView) helper.getView(R.id.tv_message);
        // LinkMovementMethod lets the click spans in the text receive taps.
        tv_conten.setMovementMethod(LinkMovementMethod.getInstance());
        tv_conten.setText(ss);
    }
    /**
     * Click span holding one matched number. Tapping it opens the dialer with that number, and it
     * is drawn without an underline.
     */
    class MyClickSpan extends ClickableSpan{
        String phone;
        public MyClickSpan(String group) {
            this.phone = group;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去掉下划线
        }

        @Override
        public void onClick(View widget) {
            // ACTION_DIAL fills the number into the dialer without placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            mContext.startActivity(intent);
        }
    }
}
