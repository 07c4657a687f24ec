/*
 * Shows a combined search result as an expandable list, with one group per module in the result
 * JSON, and passes group taps on to the host search activity. initData parses the response passed
 * in the arguments into dataArray and, index for index, into allReslutList, then installs the
 * adapter and expands every group. The adapter reads both structures by group position. Each
 * entry's moduleType gives the group header and the child view type, and the parsed beans give the
 * child rows. The host must be a SearchTheThingActivity, which also supplies the search word shown
 * in each header.
 */
package com.evdelix.app.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdelix.app.R;
import com.evdelix.app.activity.SearchTheThingActivity;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.bean.SearchAllBean;
import com.evdelix.app.bean.SearchResultBean;
import com.evdelix.app.util.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAllFragment extends BaseFragment {
    /**
     * The response's "data" array, where entry i holds group i's moduleType. It stays null unless
     * the response code was "200", which makes the group count zero.
     */
    private JSONArray dataArray;

    @BindView(R.id.expandable_listview)
    ExpandableListView expandableListView;
    private SearchTheThingActivity searchTheThingActivity;
    /**
     * Holds one bean list per dataArray entry, added in the same order, so a group position
     * indexes both structures.
     */
    private List<List<SearchResultBean>> allReslutList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_search_all;
    }

    @Override
    protected void initView() {
        // The cast throws unless the fragment is attached to a SearchTheThingActivity. The adapter
        // and the group listener both use this reference.
        searchTheThingActivity = (SearchTheThingActivity) getActivity();
        List<SearchAllBean> items = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            SearchAllBean searchAllBean = new SearchAllBean();
            searchAllBean.setItemType(i);
            items.add(searchAllBean);
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        String name = bundle.getString("name");
        String search = bundle.getString("searchResult");
        try {
            JSONObject jsonObject = new JSONObject(search);
            // getString throws JSONException when "code" is absent. That skips parsing, but the
            // adapter setup below still runs, with no groups.
            String stateCode = jsonObject.getString("code");
            if ("200".equals(stateCode)) {
                dataArray = jsonObject.optJSONArray("data");
                Gson gson = new Gson();
                Type type = new TypeToken<List<SearchResultBean>>() {
                }.getType();
                // The null test in the loop condition lets a response without a "data" array yield
                // no groups instead of throwing.
                for (int i = 0; dataArray != null && i < dataArray.length(); i++) {
                    // resultDatas holds the group's items as JSON text, which Gson decodes
                    // separately into SearchResultBean objects.
                    String resultDatas = dataArray.optJSONObject(i).optString("resultDatas");
                    List<SearchResultBean> itemList = gson.fromJson(resultDatas, type);
                    allReslutList.add(itemList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        expandableListView.setAdapter(new MyExpandableAdapter());
        expandableListView.setOnGroupClickListener(onGroupClickListener);
        expandableListView.setOnChildClickListener(onChildClickListener);
        // Every group is expanded once the adapter is set. The group click listener returns true,
        // so a tap never collapses a group.
        for (int i = 0; i < allReslutList.size(); i++) {
            expandableListView.expandGroup(i);
        }

    }

    ExpandableListView.OnGroupClickListener onGroupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView expandableListViews, View view, int i, long l) {
            // Maps the tapped group's moduleType to a page index for the host, in the same order
            // getChildType uses: "4"→0, "3"→1, "7"→2, "14"→3, "5"→4. Any other type opens index 0
            // with the all-results label.
            String moduleType = dataArray.optJSONObject(i).optString("moduleType");
            if ("4".equals(moduleType)) {
                searchTheThingActivity.seeMore(0);
                searchTheThingActivity.changeScreenText("商品");
            } else if ("3".equals(moduleType)) {
                searchTheThingActivity.seeMore(1);
                searchTheThingActivity.changeScreenText("找工作");
            } else if ("7".equals(moduleType)) {
                searchTheThingActivity.seeMore(2);
                searchTheThingActivity.changeScreenText("找对象");
            } else if ("14".equals(moduleType)) {
                searchTheThingActivity.seeMore(3);
                searchTheThingActivity.changeScreenText("找供求");
            } else if ("5".equals(moduleType)) {
                searchTheThingActivity.seeMore(4);
                searchTheThingActivity.changeScreenText("小视频");
            } else {
                searchTheThingActivity.seeMore(0);
                searchTheThingActivity.changeScreenText("全部");
            }
            // Returning true marks the click as handled, so the list does not toggle the group's
            // expansion.
            return true;
        }
    };

    ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
            // Child taps are consumed with no action.
            return true;
        }
    };

    class MyExpandableAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // The group count follows dataArray, while children come from allReslutList, so both
            // must have the same length.
            return dataArray == null ? 0 : dataArray.length();
        }

        @Override
        public int getChildrenCount(int choosePosition) {
            // Throws if a group had no parsed list. A null list, which happens when "resultDatas"
            // was missing for that entry, counts as no children.
            List<SearchResultBean> itemList = allReslutList.get(choosePosition);
            return itemList == null ? 0 : itemList.size();
        }

        @Override
        public Object getGroup(int i) {
            // Groups and children are not exposed as objects. The views are built from dataArray
            // and allReslutList directly.
            return null;
        }

        @Override
        public Object getChild(int i, int i1) {
            return null;
        }

        @Override
        public long getGroupId(int i) {
            return 0;
        }

        @Override
        public long getChildId(int i, int i1) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
            // A new header view is inflated on every call, and the recycled view argument is
            // replaced, not reused.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.include_search_type, null);
            view.setMinimumHeight(90);
            view.setBackground(new ColorDrawable(Color.parseColor("#ffffff")));
            TextView mText = view.findViewById(R.id.tv_type);

            // The header reads "<search word>-<module label>". For example, the word "tea" with
            // moduleType "7" gives "tea-找对象", and the span below colors only its first three
            // characters.
            String moduleType = dataArray.optJSONObject(i).optString("moduleType");
            String searchWord = searchTheThingActivity.getSearchWord();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0092DF"));
            SpannableString searchSpan;
            String showText;
            if ("3".equals(moduleType)) {
                showText = searchWord + "-找工作";
                searchSpan = new SpannableString(searchWord + "-找工作");
            } else if ("4".equals(moduleType)) {
                showText = searchWord + "-特卖";
            } else if ("5".equals(moduleType)) {
                showText = searchWord + "-小视频";
            } else if ("7".equals(moduleType)) {
                showText = searchWord + "-找对象";
            } else if ("14".equals(moduleType)) {
                showText = searchWord + "-本地供求";
            } else {
                showText = searchWord + "-其他";
            }

            SpannableString spannableString = new SpannableString(showText);
            // The span covers [0, searchWord.length()), exactly the search word before the hyphen.
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start take the color, but not
            // text inserted at the end.
            spannableString.setSpan(foregroundColorSpan, 0, searchWord.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mText.setText(spannableString);

            return view;
        }

        @Override
        public int getChildTypeCount() {
            // Five view types match the five indexes getChildType can return, 0 to 4.
            return 5;
        }

        @Override
        public int getChildType(int choosePosition, int childPosition) {
            // A moduleType that matches none of the listed modules falls back to 0 and renders
            // like module "4".
            int index = 0;
            String moduleType = dataArray.optJSONObject(choosePosition).optString("moduleType");
            if ("4".equals(moduleType)) {
                index = 0;
            } else if ("3".equals(moduleType)) {
                index = 1;
            } else if ("7".equals(moduleType)) {
                index = 2;
            } else if ("14".equals(moduleType)) {
                index = 3;
            } else if ("5".equals(moduleType)) {
                index = 4;
            }
            return index;
        }

        @Override
        public View getChildView(int choosePosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
            // Types 0 to 3 share the item layout with an image strip, and type 4 gets the video
            // layout.
            if (getChildType(choosePosition, childPosition) == 0 || getChildType(choosePosition, childPosition) == 1 || getChildType(choosePosition, childPosition) == 2 || getChildType(choosePosition, childPosition) == 3) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_goods, null);

                ImageView iv_one = view.findViewById(R.id.iv_one);
                ImageView iv_two = view.findViewById(R.id.iv_two);
                ImageView iv_three = view.findViewById(R.id.iv_three);

                List<ImageView> images = new ArrayList<>();
                images.add(iv_one);
                images.add(iv_two);
                images.add(iv_three);

                // Only the first three image URLs fill the three image views, and any further URLs
                // are not shown. A null or empty array hides the whole strip.
                String[] imageContents = allReslutList.get(choosePosition).get(childPosition).getImageContents();
                if (imageContents == null || imageContents.length == 0) {
                    view.findViewById(R.id.ll_images).setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < imageContents.length; i++) {
                        if (i < 3) {
                            images.get(i).setVisibility(View.VISIBLE);
                            Glide.with(SearchAllFragment.this).load(imageContents[i]).into(images.get(i));
                        }
                    }
                }
            } else if (getChildType(choosePosition, childPosition) == 4) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_video, null);
            } else {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_job, null);
            }

            // Every layout must contain iv_head_portrait, tv_title and tv_content, because these
            // are filled after the branch for all types.
            ImageView iv_head_portrait = view.findViewById(R.id.iv_head_portrait);
            RequestOptions options = new RequestOptions();
            options.transform(new GlideCircleTransform(getActivity()));
            Glide.with(SearchAllFragment.this).load(allReslutList.get(choosePosition).get(childPosition).getPublishPhoto()).apply(options).into(iv_head_portrait);

            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_content);
            String userName = allReslutList.get(choosePosition).get(childPosition).getPublishName();
            String infoDetail = allReslutList.get(choosePosition).get(childPosition).getTitle();
            // tv_title shows the publisher's name and tv_content the item's title.
            tv_title.setText(userName);
            tv_content.setText(infoDetail);
            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }
    }

}
