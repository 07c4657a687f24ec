/*
 * Runs a search screen that first shows five fixed category tags and, once results arrive,
 * replaces them with an expandable list grouped by module. Tapping a tag or a group header opens
 * SearchTheThingActivity with the category's type, its label and the current search text. The
 * search button hands the text to SearchPresenter; results come back through getSearchData as a
 * JSONArray of group objects, which becomes dataArray. MyListAdapter reads everything from
 * dataArray: each group's "moduleType" picks the header label and the child layout, and its
 * "resultDatas" string is parsed with Gson into the SearchResultBean list for that group's
 * children.
 */
package com.evdelix.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdelix.app.R;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.SearchResultBean;
import com.evdelix.app.myInterface.OnItemChildListener;
import com.evdelix.app.presenter.SearchPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements ISearchView, OnItemChildListener {


    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.ll_recomend)
    LinearLayout ll_recomend;
    OnItemChildListener listClick = this;
    /**
     * Built with this activity as its view, so the presenter can report results back through the
     * ISearchView methods.
     */
    SearchPresenter presenter = new SearchPresenter(this);
    /**
     * Filled once by setSearchTags, and each tag's type equals its index; the group click handler
     * relies on this order when it picks a tag by index.
     */
    List<TagBean> tagBeanList = new ArrayList<TagBean>();
    private MyListAdapter myListAdapter;
    @BindView(R.id.expandable_listview)
    ExpandableListView expandableListView;
    /**
     * Holds whichever group's list getChildrenCount parsed last, and its size is what
     * getChildrenCount returns, so it is overwritten on every count request.
     */
    List<SearchResultBean> resultBeanList = new ArrayList<SearchResultBean>();
    /**
     * Starts empty so the adapter reports zero groups until getSearchData replaces it.
     */
    JSONArray dataArray = new JSONArray();


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search;
    }


    @Override
    protected void initView() {
        // Fills tagBeanList before the TagAdapter is built, so the first layout pass already sees
        // all five tags.
        setSearchTags();
        tagFlowLayout.setAdapter(new TagAdapter<TagBean>(tagBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.flow_item, null);
                tv.setTextColor(Color.parseColor("#818181"));
                tv.setBackgroundResource(R.drawable.shape_search_tag);
                tv.setText(s.getTagText());
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener(tagClickListener);
        myListAdapter = new MyListAdapter();
        expandableListView.setAdapter(myListAdapter);
        // Passing null removes the default expand and collapse arrow from group headers.
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(onGroupClickListener);
        expandableListView.setOnChildClickListener(onChildClickListener);
    }

    @Override
    protected void initData() {

    }


    /**
     * Adds five tags with types 0 through 4 in list order, so a tag's list position and its type
     * are the same number.
     */
    private void setSearchTags() {
        TagBean tagBean = new TagBean();
        tagBean.setTagText("商品");
        tagBean.setTagType(0);
        TagBean tagBean1 = new TagBean();
        tagBean1.setTagText("找工作");
        tagBean1.setTagType(1);
        TagBean tagBean2 = new TagBean();
        tagBean2.setTagText("找对象");
        tagBean2.setTagType(2);
        TagBean tagBean3 = new TagBean();
        tagBean3.setTagText("供求");
        tagBean3.setTagType(3);
        TagBean tagBean4 = new TagBean();
        tagBean4.setTagText("小视频");
        tagBean4.setTagType(4);
        tagBeanList.add(tagBean);
        tagBeanList.add(tagBean1);
        tagBeanList.add(tagBean2);
        tagBeanList.add(tagBean3);
        tagBeanList.add(tagBean4);
    }

    /**
     * Both title views share this handler and are told apart by id: back closes the screen, search
     * sends the typed text to the presenter.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void clickOnTitle(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                searchWord();
                break;
        }
    }

    /**
     * Returns the raw text with no trimming, so an empty or all-blank query is passed on as it is.
     */
    private String getSearchWord() {
        return et_content.getText().toString();
    }

    private void searchWord() {
        presenter.setSearchWord(getSearchWord());
    }


    /**
     * Only the avatar view is handled, by showing the clicked position; clicks from any other
     * child view are ignored.
     */
    @Override
    public void ItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.iv_head_portrait:
                Tshow("picture:" + position);
                break;
        }
    }

    /**
     * Pairs a display label with the integer type sent as the "searchType" extra.
     */
    class TagBean {
        private String tagText;
        private int tagType;

        public String getTagText() {
            return tagText;
        }

        public void setTagText(String tagText) {
            this.tagText = tagText;
        }

        public int getTagType() {
            return tagType;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }
    }

    /**
     * 标签点击事件
     */
    TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View v, int position, FlowLayout parent) {
            Intent intent = new Intent(SearchActivity.this, SearchTheThingActivity.class);
            intent.putExtra("searchType", tagBeanList.get(position).getTagType());
            intent.putExtra("searchText", tagBeanList.get(position).getTagText());
            intent.putExtra("searchContent", getSearchWord());
            startActivity(intent);
            return true;
        }
    };

    private void hideTagViews() {
        ll_recomend.setVisibility(View.GONE);
    }


    /**
     * Each group is one JSON object in dataArray, and its children are the entries of that
     * object's "resultDatas" JSON string.
     */
    class MyListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return dataArray.length();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Parses the group's "resultDatas" again on every call. For example, a value holding a
            // two-element JSON array yields a count of 2. If the key is missing, the JSONException
            // is only printed and the size of the previously parsed list is returned.
            try {
                String resultDatas = dataArray.getJSONObject(groupPosition).getString("resultDatas");
                Gson gson = new Gson();
                Type listType = new TypeToken<List<SearchResultBean>>() {
                }.getType();
                List<SearchResultBean> lists = gson.fromJson(resultDatas, listType);
                resultBeanList = lists;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resultBeanList.size();
        }

        /**
         * Groups and children are never fetched as objects here; getGroupView and getChildView
         * read dataArray directly.
         */
        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // All ids are 0 and hasStableIds is false, so the list cannot rely on ids to keep
            // track of rows.
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public int getChildTypeCount() {
            // Must cover every value getChildType can return, which is 0 through 4.
            return 5;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // Maps moduleType "4"→0, "3"→1, "7"→2, "14"→3 and "5"→4. For example, "14" gives 3. A
            // missing key makes optString return "", which matches nothing and keeps the default
            // 0.
            int type = 0;
            String moduleType = dataArray.optJSONObject(groupPosition).optString("moduleType");
            if ("4".equals(moduleType)) {
                type = 0;
            } else if ("3".equals(moduleType)) {
                type = 1;
            } else if ("7".equals(moduleType)) {
                type = 2;
            } else if ("14".equals(moduleType)) {
                type = 3;
            } else if ("5".equals(moduleType)) {
                type = 4;
            }
            return type;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Inflates a new header on every call instead of reusing convertView. A moduleType
            // outside the five known values leaves the label empty.
            View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.include_search_type, null);
            String name = "";
            String moduletype = dataArray.optJSONObject(groupPosition).optString("moduleType");
            if ("3".equals(moduletype)) {
                name = "找工作";
            } else if ("4".equals(moduletype)) {
                name = "特卖";
            } else if ("5".equals(moduletype)) {
                name = "小视频";
            } else if ("7".equals(moduletype)) {
                name = "找对象";
            } else if ("14".equals(moduletype)) {
                name = "本地供求";
            }
            TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_type.setText(name);
            // The minimum height is in pixels, not dp.
            view.setMinimumHeight(90);
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = null;
            // Re-parses the group's "resultDatas" for every child view, so childPosition indexes a
            // fresh list each time.
            JSONObject jsonObject = dataArray.optJSONObject(groupPosition);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<SearchResultBean>>() {
            }.getType();
            List<SearchResultBean> currentList = gson.fromJson(jsonObject.optString("resultDatas"), listType);
            String[] imageResource = currentList.get(childPosition).getImageContents();
            // Types 0 through 3 all get the goods layout with three image slots, and only type 4
            // reaches the else branch.
            if (getChildType(groupPosition, childPosition) == 0 || getChildType(groupPosition, childPosition) == 1 || getChildType(groupPosition, childPosition) == 2 || getChildType(groupPosition, childPosition) == 3) {
                view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_goods, null);
                List<ImageView> images = new ArrayList<ImageView>();
                ImageView iv_one = (ImageView) view.findViewById(R.id.iv_one);
                ImageView iv_two = (ImageView) view.findViewById(R.id.iv_two);
                ImageView iv_three = (ImageView) view.findViewById(R.id.iv_three);
                images.add(iv_one);
                images.add(iv_two);
                images.add(iv_three);
                if (imageResource != null && imageResource.length > 0) {
                    // Loads at most the first three URLs. With five URLs, slots 0 to 2 are filled
                    // and the rest are skipped. Slots without a URL keep the visibility set in the
                    // layout.
                    for (int i = 0; i < imageResource.length; i++) {
                        if (i < 3) {
                            images.get(i).setVisibility(View.VISIBLE);
                            Glide.with(SearchActivity.this).load(imageResource[i]).into(images.get(i));
                        }
                    }
                }
            } else {
                if (getChildType(groupPosition, childPosition) == 1) {
                    view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_job, null);
                } else if (getChildType(groupPosition, childPosition) == 2) {
                    view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_partner, null);
                } else if (getChildType(groupPosition, childPosition) == 3) {
                    view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_native, null);
                } else if (getChildType(groupPosition, childPosition) == 4) {
                    view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_video, null);
                    ImageView iv_video = (ImageView) view.findViewById(R.id.iv_picture);
                    // The first image URL, if any, is shown as the video cover.
                    if (imageResource != null && imageResource.length > 0) {
                        Glide.with(SearchActivity.this).load(imageResource[0]).into(iv_video);
                    }
                } else {
                    view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_goods, null);
                }
            }
            // Every child layout used here must contain tv_title and tv_content: the publisher
            // name goes into the title view and the item title into the content view.
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_title.setText(currentList.get(childPosition).getPublishName());
            tv_content.setText(currentList.get(childPosition).getTitle());
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * listview的组点击事件
     */
    ExpandableListView.OnGroupClickListener onGroupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // Maps moduleType back to a tag index: "4"→0, "3"→1, "7"→2, "14"→3, "5"→4, and any
            // other value→0. Unlike optString, getString throws JSONException when the key is
            // absent, and that exception is only printed, leaving tagBean null.
            TagBean tagBean = null;
            try {
                String moduleType = dataArray.optJSONObject(groupPosition).getString("moduleType");
                if ("4".equals(moduleType)) {
                    tagBean = tagBeanList.get(0);
                } else if ("5".equals(moduleType)) {
                    tagBean = tagBeanList.get(4);
                } else if ("7".equals(moduleType)) {
                    tagBean = tagBeanList.get(2);
                } else if ("14".equals(moduleType)) {
                    tagBean = tagBeanList.get(3);
                } else if ("3".equals(moduleType)) {
                    tagBean = tagBeanList.get(1);
                } else {
                    tagBean = tagBeanList.get(0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(SearchActivity.this, SearchTheThingActivity.class);
            intent.putExtra("searchType", tagBean.getTagType());
            intent.putExtra("searchText", tagBean.getTagText());
            intent.putExtra("searchContent", getSearchWord());
            startActivity(intent);
            // Returning true consumes the click, so ExpandableListView does not run its own expand
            // or collapse for the header.
            return true;
        }
    };


    /**
     * listview的子选项的点击事件
     */
    ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // Shows the group and child positions and consumes the click.
            Tshow("detail position:" + groupPosition + ", " + childPosition);
            return true;
        }
    };

    @Override
    public void getSearchData(JSONArray dataArray, List<SearchResultBean> resultBeanList) {
        hideTagViews();
        this.dataArray = dataArray;
        for (int i = 0; i < dataArray.length(); i++) {
            expandableListView.expandGroup(i);
        }
        myListAdapter.notifyDataSetChanged();
    }
}
